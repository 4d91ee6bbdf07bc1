/*
 * Forces its height to half the width it is given, whatever height the parent asks for. For
 * example, 1080 px wide becomes 540 px high.
 */
package com.drabera.yoyu.common.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A layout twice as wide as it is high: its height follows its measured width at 2:1.
 */
public class Width21SquareLayout extends RelativeLayout {

    public Width21SquareLayout(Context context) {
        super(context);
    }

    public Width21SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Width21SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is replaced by an EXACTLY spec of width / 2, so children are measured
        // against that height; odd widths round down.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(width / 2, View.MeasureSpec.EXACTLY));
    }
}
