/*
 * An image view forced square. After the normal AppCompatImageView measure, the height is replaced
 * by the measured width, so a 240 px wide view becomes 240 by 240 whatever the image's
 * proportions.
 */
package com.drabera.yoyu.view.photo.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int widthMeasureSpec2) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec2);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
