/*
 * Tints a drawable with a SRC_IN filter after mutate(), so the filter stays on this drawable and
 * not on state it shares with others loaded from the same resource.
 */
package skin;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/** Tints drawables in place. */
public final class SkinTintUtils {

    private SkinTintUtils() {
    }

    /** Sets a SRC_IN colour filter of {@code color} on this same drawable instance. */
    public static void setTint(Drawable drawable, int color) {
        drawable.mutate().setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }
}
