package com.drabera.yoyu.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view that keeps an aspect ratio: once setScale(width / height) is given, its height
 * follows its measured width. Without a scale it measures like a plain ImageView.
 */
public class ScaleImageView extends ImageView {

    /**
     * Width divided by height. 0 (unset) or any negative value leaves the plain ImageView
     * measurement.
     */
    private float scale;

    public ScaleImageView(Context context) {
        super(context);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScaleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The width to height ratio, e.g. 1.77 for 16:9.
     */
    public void setScale(float scale) {
        // Skips the layout pass when the ratio is unchanged.
        if (this.scale != scale) {
            this.scale = scale;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (scale > 0) {
            int width = getMeasuredWidth();
            // The height comes from the width that super measured. For example, width 720 with
            // scale 1.77 gives round(406.78) = 407.
            setMeasuredDimension(width, Math.round(width / scale));
        }
    }
}
