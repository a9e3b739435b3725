/*
 * Gives the abstract platform DrawableWrapper a concrete subclass that adds no behaviour, so any
 * drawable can be wrapped.
 */
package app.basic.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;

/** A plain wrapper that draws the drawable it is given. */
public class WrappedDrawable extends DrawableWrapper {

    public WrappedDrawable(Drawable drawable) {
        super(drawable);
    }
}
