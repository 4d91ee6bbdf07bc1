/*
 * Glide calls transform with the loaded bitmap. It draws the largest centred circle of that bitmap
 * into a square result, taken from Glide's pool when one of that size is free. It then strokes a
 * border if one is set. borderPaint is shared with RoundedCornersTransformation, and getId carries
 * the border width.
 */
package com.drabera.yoyu.common.customview.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that crops the picture to a centred circle, with an optional light border
 * of setBorderWidth pixels around it (used for user avatars).
 */
public class CropCircleTransformation extends BitmapTransformation {

    /**
     * 0 by default, which means no border is drawn.
     */
    private float borderWidth;

    public CropCircleTransformation(Context context) {
        super(context);
    }

    public CropCircleTransformation setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The side of the square result is the shorter edge; for example, a 300x200 source gives
        // 200.
        int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Shifts the shader so the centre square lines up with the canvas. For 300x200 the source
        // moves 50 px left, cutting 50 px from each side.
        matrix.setTranslate(-(toTransform.getWidth() - size) / 2f, -(toTransform.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float radius = size / 2f;
        // Only the circle is painted, using the shifted source as its fill.
        canvas.drawCircle(radius, radius, radius, paint);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so the radius is pulled in by half the width to
            // keep the whole border inside the bitmap. For example, width 4 on a 100 px result
            // strokes at radius 48.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint(borderWidth));
        }
        return result;
    }

    /** The light border both avatar transformations draw. */
    static Paint borderPaint(float borderWidth) {
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(borderWidth);
        border.setColor(Color.LTGRAY);
        return border;
    }

    @Override
    public String getId() {
        // The border width is part of the id, so Glide's cache keeps results with different
        // borders apart.
        return "CropCircleTransformation(borderWidth=" + borderWidth + ")";
    }
}
