package com.drabera.yoyu.common.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * An image view whose picture fills its width. Its height follows setScale (width / height), or
 * else the picture's own ratio. useMatrixScale scales the picture to the view's width and shows
 * it from the top; useCenterCrop and useFitXY use the ImageView scale types of those names.
 */
public class FitWidthImageView extends ScaleImageView {

    private boolean matrixScale;

    public FitWidthImageView(Context context) {
        super(context);
    }

    public FitWidthImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitWidthImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void useCenterCrop() {
        matrixScale = false;
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void useFitXY() {
        matrixScale = false;
        setScaleType(ScaleType.FIT_XY);
    }

    public void useMatrixScale() {
        matrixScale = true;
        setScaleType(ScaleType.MATRIX);
        fitWidth();
    }

    private boolean scaleSet;

    @Override
    public void setScale(float scale) {
        scaleSet = scale > 0;
        super.setScale(scale);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (!scaleSet && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth());
        }
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        fitWidth();
        return changed;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitWidth();
    }

    private void fitWidth() {
        Drawable drawable = getDrawable();
        if (!matrixScale || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() <= 0) {
            return;
        }
        float ratio = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(ratio, ratio);
        setImageMatrix(matrix);
    }
}
