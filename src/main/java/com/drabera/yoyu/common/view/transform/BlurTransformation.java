/*
 * Blurs a bitmap for Glide by averaging pixels in software. transform copies the pixels into an
 * int array, runs a blur across the rows and then down the columns twice through a scratch array,
 * and writes the result into a bitmap of the same size, taken from the pool when the pool has one.
 * The radius is part of getId, so cached results with different radii do not mix.
 */
package com.drabera.yoyu.common.view.transform;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that blurs the picture: a box blur over radius pixels (at least 1), run
 * twice across and down.
 */
public class BlurTransformation extends BitmapTransformation {

    private int radius = 1;

    public BlurTransformation(Context context) {
        super(context);
    }

    public BlurTransformation setRadius(float radius) {
        // Rounded and kept at 1 or more: 2.4 becomes 2 and 0.3 becomes 1.
        this.radius = Math.max(1, Math.round(radius));
        return this;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int w = toTransform.getWidth();
        int h = toTransform.getHeight();
        int[] pixels = new int[w * h];
        toTransform.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            blur(pixels, tmp, w, h, true);
            // Each pass goes from pixels to tmp across the rows and back down the columns, so the
            // final image is in pixels after the loop.
            blur(tmp, pixels, w, h, false);
        }
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each pixel with its neighbours within radius along rows or columns. */
    private void blur(int[] in, int[] out, int w, int h, boolean rows) {
        int lines = rows ? h : w;
        int len = rows ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges, so pixels near a border average fewer
                // neighbours: with radius 2 the first pixel averages indices 0 to 2, so n = 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = rows ? in[line * w + k] : in[k * w + line];
                    // The unsigned shift makes an alpha of 255 add 255, not -1.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                int idx = rows ? line * w + i : i * w + line;
                out[idx] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}
