/*
 * Stores the theme name and notifies the registered listeners when it changes.
 */
package app.theme;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.data.LocalStore;

/** The app's theme, "light" or "night", kept in the key-value store; listeners hear of each change. */
public final class ThemeManager {

    /**
     * Copy-on-write, so listeners may add or remove themselves during notification without
     * breaking the loop.
     */
    private static final List<ThemeListener> LISTENERS = new CopyOnWriteArrayList<>();

    public static String getTheme() {
        String theme = LocalStore.Companion.getString("theme");
        return theme != null ? theme : "light";
    }

    public static void setTheme(String theme) {
        // Setting the current theme again writes nothing and notifies no one. Listeners run after
        // the store is written.
        if (!theme.equals(getTheme())) {
            LocalStore.Companion.putString("theme", theme);
            for (ThemeListener listener : LISTENERS) {
                listener.onThemeChanged(theme);
            }
        }
    }

    public static void addListener(Context context, ThemeListener listener) {
        // The context is unused, and adding a listener twice makes it notified twice.
        LISTENERS.add(listener);
    }

    public static void removeListener(Context context, ThemeListener listener) {
        LISTENERS.remove(listener);
    }
}
