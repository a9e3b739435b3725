/*
 * Renders barcode text to a black-and-white bitmap with zxing, and can paint a logo in its centre.
 */
package com.app.base.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

/** Draws barcodes (zxing) as bitmaps. */
public final class QrCodeEncoder {

    public Bitmap encode(String text, BarcodeFormat format, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded, and a margin of 1 keeps a thin quiet zone.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        // Level H can recover about 30% of damaged code, which leaves room for the logo.
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height, hints);
        // Row-major, with one ARGB pixel per matrix cell; matrix.get takes x first, then y.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** Draws the logo over the middle fifth of the code, which its high error correction allows for. */
    public static void addLogo(Bitmap code, Drawable logo) {
        // A 500×500 code gets a 100-pixel logo spanning 200 to 300 on both axes. Drawing changes
        // the given bitmap, which must therefore be mutable.
        int size = Math.min(code.getWidth(), code.getHeight()) / 5;
        int left = (code.getWidth() - size) / 2;
        int top = (code.getHeight() - size) / 2;
        logo.setBounds(left, top, left + size, top + size);
        logo.draw(new Canvas(code));
    }
}
