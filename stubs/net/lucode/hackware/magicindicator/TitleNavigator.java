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
    private float lastScroll;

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

    public void onPageScrolled(int position, float offset, int px) {
        int count = strip.getChildCount();
        boolean leftToRight = position + offset >= lastScroll;
        lastScroll = position + offset;
        if (position < count) {
            ((TitleView) strip.getChildAt(position)).onLeave(position, count, offset, leftToRight);
        }
        if (position + 1 < count) {
            ((TitleView) strip.getChildAt(position + 1)).onEnter(position + 1, count, offset, leftToRight);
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

    public void onPageScrollStateChanged(int state) {
    }

    /** Supplies the titles; {@link #notifyDataSetChanged()} reads it again. */
    public abstract static class Adapter {

        public abstract int getCount();

        public abstract TitleView getTitleView(Context context, int index);
    }
}
