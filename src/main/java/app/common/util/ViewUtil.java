/*
 * Changes a view's top margin and height through its layout params.
 */
package app.common.util;

import android.view.View;
import android.view.ViewGroup;

public final class ViewUtil {

    /** The view's top margin. */
    public static int getTopOffset(View view) {
        // The params must be MarginLayoutParams, or the cast throws.
        return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
    }

    public static void setTopOffset(View view, int offset) {
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = offset;
        // Edits made in place to the params need this call to take effect.
        view.requestLayout();
    }

    public static void setHeight(View view, int height) {
        view.getLayoutParams().height = height;
        view.requestLayout();
    }
}
