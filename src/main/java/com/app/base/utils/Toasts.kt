/*
 * Shows short toasts. The context is the innermost activity scope when there is one, and the app
 * otherwise.
 */
package com.app.base.utils

import android.widget.Toast
import com.app.base.scope.ActivityScope
import com.junyue.basic.app.App

/** Shows a short toast from the current activity scope, or from the app outside one. */
fun showToast(text: CharSequence) {
    Toast.makeText(ActivityScope.current() ?: App.getContext(), text, Toast.LENGTH_SHORT).show()
}

/**
 * The text is looked up through the app context, not through the scope's activity.
 */
fun showToast(resId: Int) = showToast(App.getContext().getText(resId))
