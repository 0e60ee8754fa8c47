/*
 * Wraps bitmaps as drawables and blurs a bitmap's pixels in place with two separable box-average
 * passes, first along rows and then along columns.
 */
package com.brarono.green.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * 位图工具
 */
public class BitmapUtil {

    private static final BitmapUtil INSTANCE = new BitmapUtil();

    public static BitmapUtil getInstance() {
        return INSTANCE;
    }

    public Drawable toDrawable(Bitmap bitmap) {
        // The drawable takes its density from the system Resources, not from the app's own.
        return new BitmapDrawable(Resources.getSystem(), bitmap);
    }

    /**
     * 原地模糊：按半径做横向、纵向各一遍均值模糊
     */
    public static void stackBlurInPlace(Bitmap bitmap, int radius) {
        // setPixels writes back into the same bitmap, so the bitmap must be mutable.
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Row pass: lines of length w, step 1 within a line, w between lines. Column pass: lines
        // of length h, step w within a line, 1 between lines.
        blur(pixels, w, h, radius, 1, w);
        blur(pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /** One box-blur pass along lines of the given length; step moves along a line, lineStep to the next line. */
    private static void blur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        // Each line is copied first so that every average reads the values from before this pass,
        // not ones already blurred.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) {
                line[i] = pixels[base + i * step];
            }
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends, so n shrinks near the borders, e.g. radius 2
                // at i = 0 averages 3 pixels. A negative radius leaves n at 0 and the division
                // throws.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    // The unsigned shift keeps alpha in 0 to 255 even though ARGB ints with alpha
                    // ≥ 128 are negative.
                    a += line[k] >>> 24;
                    r += (line[k] >> 16) & 0xff;
                    g += (line[k] >> 8) & 0xff;
                    b += line[k] & 0xff;
                }
                pixels[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
