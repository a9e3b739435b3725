/*
 * Converts dp to pixels with rounding, and reads colours and drawables from a context.
 */
package core.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

/** Unit conversion and resource lookups. */
public final class ResourceUtils {

    private ResourceUtils() {
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(View view, float dp) {
        return dp2px(view.getContext(), dp);
    }

    /**
     * Both lookups go straight to the context, so the context's theme applies.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
