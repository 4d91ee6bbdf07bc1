/*
 * Makes the frame square by setting its measured height equal to its measured width. For example,
 * 300 by 120 becomes 300 by 300.
 */
package com.drabera.yoyu.view.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context) {
        super(context);
    }

    /**
     * Children are measured by super.onMeasure with the original height spec; only this frame's
     * own height is replaced afterwards.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        /*获取宽-单位像素*/
        int measuredWidth = getMeasuredWidth();
        //重新设置高度
        setMeasuredDimension(measuredWidth, measuredWidth);
    }

}
