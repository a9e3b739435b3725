/*
 * A FrameLayout with a setter for a solid background colour. Its only constructor takes
 * attributes, as inflation from layouts does.
 */
package com.junyue.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose background colour is set from code. */
public class ShadowContainer extends FrameLayout {

    public ShadowContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBgColor(int color) {
        setBackgroundColor(color);
    }
}
