/*
 * Starts Glide loads into image views, with requests the caller shapes.
 */
package app.basic.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.common.util.ImageUtil;
import kotlin.jvm.functions.Function1;

public final class ImageLoadUtils {

    /** Loads the image at the url into the view, with the request first shaped by options. */
    public static void load(ImageView view, String url, Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> options) {
        // The request is bound to the view's lifecycle, and a null url gives a null model. Options
        // must return the builder that is loaded.
        options.invoke(Glide.with(view).load(ImageUtil.toModel(url))).into(view);
    }
}
