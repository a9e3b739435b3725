/*
 * A TextView with only the attribute constructor, for use in layouts.
 */
package com.junyue.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A plain TextView. */
public class SimpleTextView extends TextView {

    public SimpleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
