/*
 * Image view whose measured height always equals its measured width, so a grid cell 240 pixels
 * wide becomes 240 pixels tall.
 */
package com.drabera.yoyu.view.my.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquaredImageView extends AppCompatImageView {
    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredImageView(Context context) {
        super(context);
    }

    /**
     * super.onMeasure runs first, so the width already reflects the spec and the image before the
     * height is copied from it.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();/*获取宽度*/
        setMeasuredDimension(measuredWidth, measuredWidth);//重新设置高度
    }
}
