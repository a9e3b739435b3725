// Small stand-in for the MagicIndicator library (not served by Maven Central):
// a strip of clickable titles that follows the pager.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/** A horizontally scrolling row of the adapter's title views. */
public class TitleNavigator extends HorizontalScrollView {

    private final LinearLayout strip;
    private Adapter adapter;
    private int selected;

    public TitleNavigator(Context context) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        notifyDataSetChanged();
    }

    /** Rebuilds the strip from the adapter and re-applies the selected index. */
    public void notifyDataSetChanged() {
        strip.removeAllViews();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            strip.addView((View) adapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    /**
     * Between pages position and position + 1: the selected one of the two leaves and the other enters, by how far
     * the pager has moved away from the selected one.
     */
    public void onPageScrolled(int position, float offset, int px) {
        int count = strip.getChildCount();
        if (offset == 0f || position + 1 >= count) {
            return;
        }
        TitleView left = (TitleView) strip.getChildAt(position);
        TitleView right = (TitleView) strip.getChildAt(position + 1);
        if (selected == position) {
            left.onLeave(position, count, offset, true);
            right.onEnter(position + 1, count, offset, true);
        } else {
            left.onEnter(position, count, 1f - offset, false);
            right.onLeave(position + 1, count, 1f - offset, false);
        }
    }

    public void onPageSelected(int position) {
        selected = position;
        int count = strip.getChildCount();
        for (int i = 0; i < count; i++) {
            TitleView title = (TitleView) strip.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, true);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, true);
            }
        }
        if (position < count) {
            View child = strip.getChildAt(position);
            smoothScrollTo(child.getLeft() - (getWidth() - child.getWidth()) / 2, 0);
        }
    }

    /** At rest the titles show the selection again. */
    public void onPageScrollStateChanged(int state) {
        if (state == 0) {
            onPageSelected(selected);
        }
    }

    /** Supplies the titles; {@link #notifyDataSetChanged()} reads it again. */
    public abstract static class Adapter {

        public abstract int getCount();

        public abstract TitleView getTitleView(Context context, int index);
    }
}
