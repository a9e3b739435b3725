/*
 * A Switch with only the attribute constructor, for use in layouts.
 */
package com.junyue.basic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/** A plain on/off switch. */
public class SwitchButton extends Switch {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
