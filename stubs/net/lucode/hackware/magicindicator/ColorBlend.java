// Small stand-in for the MagicIndicator library (not served by Maven Central):
// a strip of clickable titles that follows the pager.
package net.lucode.hackware.magicindicator;

/** Blends two ARGB colours channel by channel. */
public final class ColorBlend {

    private ColorBlend() {
    }

    /** Returns {@code from} at fraction 0 and {@code to} at fraction 1. */
    public static int blend(float fraction, int from, int to) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int start = (from >>> shift) & 0xFF;
            int end = (to >>> shift) & 0xFF;
            result |= (start + Math.round((end - start) * fraction)) << shift;
        }
        return result;
    }
}
