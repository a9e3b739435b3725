/*
 * Gives the current time in whole seconds. The division truncates, so 5,999 ms gives 5.
 */
package com.app.base.utils;

public final class TimeUtils {

    /** Now, in seconds since the epoch. */
    public static long currentTime() {
        return System.currentTimeMillis() / 1000;
    }
}
