/*
 * Receives the new theme name from ThemeManager after it has been stored.
 */
package app.theme;

public interface ThemeListener {
    void onThemeChanged(String skin);
}
