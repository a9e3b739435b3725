/*
 * Glide listener that acts when a cover bitmap arrives for its model: it shrinks the bitmap,
 * box-blurs it in place a set number of times and sets it as the background of an attached view.
 * It is made with of, configured with setOptions and attachTo, then added to the cover request.
 * Both callbacks return false, so Glide still delivers the result to the request's own target.
 */
package app.common.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Rides on a cover's request: once the cover of its model is loaded, paints a blurred copy of it behind the cover.
 */
public final class CoverBackgroundListener<T> implements RequestListener<T> {

    private final Object model;
    /**
     * All three default to 1, which gives a 3×3 box, no shrinking and one pass.
     */
    private int radius = 1;
    private int sampling = 1;
    private int passes = 1;
    /**
     * Null until attachTo; while it is null, a loaded cover is ignored.
     */
    private View target;

    private CoverBackgroundListener(Object model) {
        this.model = model;
    }

    public static CoverBackgroundListener<Drawable> of(Object model) {
        return new CoverBackgroundListener<>(model);
    }

    /** Blur radius in pixels of the shrunk copy, how much it is shrunk, and how often the blur runs. */
    public void setOptions(int radius, int sampling, int passes) {
        this.radius = radius;
        this.sampling = sampling;
        this.passes = passes;
    }

    public void attachTo(View view) {
        target = view;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        // Results for other models and drawables that are not bitmaps are skipped.
        if (this.target != null && this.model.equals(model) && resource instanceof BitmapDrawable) {
            Bitmap cover = ((BitmapDrawable) resource).getBitmap();
            // Integer division floored at 1 pixel: a 300×450 cover with sampling 4 becomes 75×112.
            // The copy is mutable so blur can write its pixels.
            Bitmap small = Bitmap.createScaledBitmap(cover, Math.max(1, cover.getWidth() / sampling),
                    Math.max(1, cover.getHeight() / sampling), true).copy(Bitmap.Config.ARGB_8888, true);
            for (int i = 0; i < passes; i++) {
                blur(small);
            }
            this.target.setBackground(new BitmapDrawable(this.target.getResources(), small));
        }
        return false;
    }

    /** A box blur: each pixel becomes the mean of the square of pixels around it. */
    private void blur(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The bounds clip the box at the edges, so n is smaller there: with radius 1 a
                // corner pixel averages 4 pixels and an inner one 9.
                for (int dy = Math.max(0, y - radius); dy <= Math.min(h - 1, y + radius); dy++) {
                    for (int dx = Math.max(0, x - radius); dx <= Math.min(w - 1, x + radius); dx++) {
                        int c = in[dy * w + dx];
                        // The unsigned shift keeps alpha in 0..255 instead of sign-extending it.
                        a += c >>> 24;
                        r += (c >> 16) & 0xFF;
                        g += (c >> 8) & 0xFF;
                        b += c & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        bitmap.setPixels(out, 0, w, 0, 0, w, h);
    }
}
