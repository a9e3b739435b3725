/*
 * Keeps a stack of activities so that code with no context of its own can reach the one it is
 * working for. Calls to begin and end must be paired around the work. current gives the most
 * recent scope that has not ended.
 */
package com.app.base.scope;

import android.app.Activity;

import java.util.ArrayDeque;
import java.util.Deque;

/** The activity that the work in hand runs for; scopes nest. */
public final class ActivityScope {

    private static final Deque<Activity> SCOPES = new ArrayDeque<>();

    public static void begin(Activity activity) {
        SCOPES.push(activity);
    }

    public static void end(Activity activity) {
        // This removes the first matching entry wherever it sits, so scopes that end out of order
        // still drop their own activity.
        SCOPES.remove(activity);
    }

    /** The innermost scope's activity, or null outside any scope. */
    public static Activity current() {
        return SCOPES.peek();
    }
}
