/*
 * Draws the whole loaded bitmap at its own size through a shader shaped as a rounded rectangle. It
 * then strokes a border along the same shape, using the paint from CropCircleTransformation, when
 * a width is set. The result comes from Glide's pool when one of the right size is free.
 */
package com.drabera.yoyu.common.customview.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that rounds the picture's corners with the given radius in pixels, with an
 * optional light border of setBorderWidth pixels.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private final int radius;
    private float borderWidth;

    public RoundedCornersTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    public RoundedCornersTransformation setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the source's size, so nothing is cropped or scaled.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(0, 0, width, height);
        // The shader has no matrix, so source pixels map one to one; only the corners outside the
        // radius are left unpainted.
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (borderWidth > 0) {
            // Inset by half the stroke so the centred stroke stays inside the bitmap. For example,
            // width 4 on 200x100 draws on a rect from 2,2 to 198,98 with the same corner radius.
            rect.inset(borderWidth / 2f, borderWidth / 2f);
            canvas.drawRoundRect(rect, radius, radius, CropCircleTransformation.borderPaint(borderWidth));
        }
        return result;
    }

    @Override
    public String getId() {
        // Both radius and border width are in the id, so Glide caches each combination separately.
        return "RoundedCornersTransformation(radius=" + radius + ", borderWidth=" + borderWidth + ")";
    }
}
