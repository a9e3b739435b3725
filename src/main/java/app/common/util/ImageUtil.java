/*
 * Turns image urls into Glide models and applies the app's default request settings.
 */
package app.common.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import app.R;
import app.basic.common.UrlUtils;
import app.common.glide.GlideRequest;
import core.util.ResourceUtils;

public final class ImageUtil {

    /** What Glide loads for an image url: a path on the app's server becomes its full url. */
    public static Object toModel(String url) {
        // Null passes through unwrapped, since wrap would call contains on it.
        return url == null ? null : UrlUtils.wrap(url);
    }

    public static GlideRequest<Drawable> applyDefaults(GlideRequest<Drawable> request, Context context) {
        // Crops the image to fill the view and shows a grey colour until the image arrives.
        return request.centerCrop().placeholder(new ColorDrawable(ResourceUtils.getColor(context, R.color.colorGray)));
    }
}
