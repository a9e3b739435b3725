/*
 * Opens the login page by its ARouter path, started from the given context.
 */
package app.basic.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;

public final class LoginUtils {

    public static void toLogin(Context context) {
        ARouter.getInstance().build("/user/login").navigation(context);
    }
}
