/*
 * A frame layout forced square. It measures normally, then sets its height to the measured width,
 * so a 300 px wide layout ends up 300 by 300 px whatever height its parent offered.
 */
package com.drabera.yoyu.view.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int widthMeasureSpec2) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec2);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
