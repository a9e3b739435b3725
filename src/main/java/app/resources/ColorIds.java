/*
 * Re-exports two colour ids of the app's R class as constants.
 */
package app.resources;

import app.R;

/** Resource ids of colours. */
public final class ColorIds {
    public static final int colorMainForeground = R.color.colorMainForeground;
    public static final int colorMainForegroundDark = R.color.colorMainForegroundDark;
}
