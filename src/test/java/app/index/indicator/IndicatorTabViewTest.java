/*
 * Drives IndicatorTabView's pager-indicator callbacks directly with fractions 0 and 1. It reads
 * the title colour, the icon's filter colour and the shadow container's background to check each
 * end of the blend. It also checks that a newly set icon is tinted and that clicks on the inner
 * container reach the tab's own listener. The host is a bare Activity, so the tab is tested
 * outside MainActivity.
 */
package app.index.indicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.R;
import skin.SkinManager;

@RunWith(RobolectricTestRunner.class)
public class IndicatorTabViewTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final IndicatorTabView tab = new IndicatorTabView(activity);

    /**
     * The casts need the icon to carry a PorterDuffColorFilter and the container a ColorDrawable
     * background; anything else fails with ClassCastException.
     */
    private void assertColours(int title, int icon, int background) {
        assertEquals(title, tab.titleView.getCurrentTextColor());
        assertEquals(icon, ((PorterDuffColorFilter) tab.iconDrawable.getColorFilter()).getColor());
        assertEquals(background, ((ColorDrawable) tab.shadowContainer.getBackground()).getColor());
    }

    @Test
    public void enterAndLeaveBlendFromTheirStartToTheirEndColours() {
        int gray = activity.getColor(R.color.colorGray);
        int black = activity.getColor(R.color.colorBlack);
        int text = activity.getColor(R.color.colorDefaultText);
        int skin = SkinManager.getInstance().getCurrentSkin().getColor(1);
        // Entering goes from a gray title, black icon and 0xFFD8D8D8 background at 0 to a black
        // title, white icon and skin colour 1 at 1. Leaving starts from the default text colour, a
        // skin-coloured icon and white, and ends where entering began.
        tab.onEnter(0, 2, 0f, true);
        assertColours(gray, 0xFF000000, 0xFFD8D8D8);
        tab.onEnter(0, 2, 1f, true);
        assertColours(black, 0xFFFFFFFF, skin);
        tab.onLeave(0, 2, 0f, true);
        assertColours(text, skin, 0xFFFFFFFF);
        tab.onLeave(0, 2, 1f, true);
        assertColours(gray, 0xFF000000, 0xFFD8D8D8);
    }

    @Test
    public void aNewIconTakesTheTint() {
        tab.setIcon(R.drawable.ic_index_bookstore_gender_girl);
        // The filter is read from the image view's current drawable, so this fails if setIcon
        // replaced the drawable without carrying over the tint.
        tab.onEnter(0, 2, 1f, true);
        assertEquals(0xFFFFFFFF, ((PorterDuffColorFilter) tab.iconView.getDrawable().getColorFilter()).getColor());
    }

    @Test
    public void aClickOnTheContainerReachesTheTabsListener() {
        boolean[] clicked = {false};
        tab.setOnClickListener(v -> clicked[0] = true);
        tab.containerView.performClick();
        assertTrue(clicked[0]);
    }
}
