/*
 * Connects a ViewPager and a tab navigator to a MagicIndicator, so the indicator follows the
 * paging and tab clicks reach the caller.
 */
package app.index.util;

import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

import app.index.indicator.IndicatorTabView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.TitleNavigator;
import net.lucode.hackware.magicindicator.TitleView;

/** Wires a {@link MagicIndicator} to a pager and fills it with title tabs. */
public final class IndicatorHelper {

    /**
     * No instances are made; the class has only static helpers.
     */
    private IndicatorHelper() {
    }

    /** Forwards the pager's page changes to the indicator. */
    public static void bindViewPager(final MagicIndicator indicator, ViewPager viewPager) {
        // Adds a listener on each call and never removes it, so binding twice forwards every event
        // twice.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Each callback passes its arguments on unchanged, keeping the indicator's
                // position in step with the pager.
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Sets a navigator of {@link IndicatorTabView}s on the indicator. Titles are read from the
     * list on every rebuild; a click on tab i calls {@code onClick.invoke(i)}.
     */
    public static TitleNavigator setupTitles(MagicIndicator indicator, final List<String> titles,
            final Function1<Integer, Unit> onClick) {
        TitleNavigator navigator = new TitleNavigator(indicator.getContext());
        navigator.setAdapter(new TitleNavigator.Adapter() {
            @Override
            public int getCount() {
                // Read on each call, so changes to the list show after the navigator rebuilds.
                return titles.size();
            }

            @Override
            public TitleView getTitleView(Context context, final int index) {
                // Makes a new tab on each call, titled from the list at that index.
                IndicatorTabView tab = new IndicatorTabView(context);
                tab.setTitle(titles.get(index));
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured final position, boxed to an Integer for the Kotlin
                        // function.
                        onClick.invoke(index);
                    }
                });
                return tab;
            }
        });
        // Installed before returning, so the caller gets a navigator that is already in use.
        indicator.setNavigator(navigator);
        return navigator;
    }
}
