/*
 * Stateless shared handler for MeFragment's night-mode switch, which the night-mode row also
 * toggles: checked sets the "night" theme and unchecked sets "light".
 */
package app.index.me;

import android.widget.CompoundButton;

import app.theme.ThemeManager;

/**
 * 切换夜间模式
 */
public final class NightModeSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public static final NightModeSwitchListener INSTANCE = new NightModeSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ThemeManager.setTheme("night");
        } else {
            ThemeManager.setTheme("light");
        }
    }

}
