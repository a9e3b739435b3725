/*
 * Reads the app's label through the package manager, from any context.
 */
package com.app.base.utils;

import android.content.Context;

public final class AppUtils {

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
