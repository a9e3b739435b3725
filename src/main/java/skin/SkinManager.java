/*
 * Keeps one eagerly created SkinManager holding a single Skin. Skin.getColor resolves a colour
 * resource through the App context on each call, where index 0 or 1 picks one of two colour ids
 * and any other index throws ArrayIndexOutOfBoundsException. isDarkStatusBar is always true.
 */
package skin;

import com.junyue.basic.app.App;

import app.R;
import core.util.ResourceUtils;

/** Holds the current skin; there is a single default skin. */
public final class SkinManager {

    private static final SkinManager INSTANCE = new SkinManager();

    private final Skin currentSkin = new Skin();

    private SkinManager() {
    }

    public static SkinManager getInstance() {
        return INSTANCE;
    }

    public Skin getCurrentSkin() {
        return currentSkin;
    }

    /** The default skin: colour 0 is colorMainForeground, colour 1 colorMainForegroundDark. */
    public static class Skin {

        private static final int[] COLORS = {R.color.colorMainForeground, R.color.colorMainForegroundDark};

        public int getColor(int index) {
            return ResourceUtils.getColor(App.getContext(), COLORS[index]);
        }

        public boolean isDarkStatusBar() {
            return true;
        }
    }
}
