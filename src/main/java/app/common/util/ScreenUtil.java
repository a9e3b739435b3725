/*
 * Reads screen measures from the resources.
 */
package app.common.util;

import android.content.Context;
import android.content.res.Resources;

public final class ScreenUtil {

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension; if it is missing, the id is 0 and
        // the height returned is 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id != 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
