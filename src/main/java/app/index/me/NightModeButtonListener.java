/*
 * Stateless shared handler that MeFragment attaches to its night-mode checkbox: checked applies
 * the "night" theme and unchecked applies "light" through ThemeManager.
 */
package app.index.me;

import android.widget.CompoundButton;

import app.theme.ThemeManager;

/**
 * 夜间模式
 */
public final class NightModeButtonListener implements CompoundButton.OnCheckedChangeListener {
    public static final NightModeButtonListener INSTANCE = new NightModeButtonListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ThemeManager.setTheme("night");
        } else {
            ThemeManager.setTheme("light");
        }
    }
}
