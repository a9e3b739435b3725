// Small stand-in for the MagicIndicator library (not served by Maven Central):
// a strip of clickable titles that follows the pager.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Holds a {@link TitleNavigator} and passes the pager's events on to it. */
public class MagicIndicator extends FrameLayout {

    private TitleNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigator(TitleNavigator navigator) {
        this.navigator = navigator;
        removeAllViews();
        addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onPageScrolled(int position, float offset, int px) {
        // With no navigator set, this stub throws NullPointerException, unlike MagicIndicator,
        // which skips the call.
        navigator.onPageScrolled(position, offset, px);
    }

    public void onPageSelected(int position) {
        navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        navigator.onPageScrollStateChanged(state);
    }
}
