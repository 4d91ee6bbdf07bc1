/*
 * Pull-to-refresh header made of one centred TextView, full width and 36dp tall, whose visibility
 * follows the PtrUIHandler callbacks. The tip is hidden at rest, shown once the frame prepares to
 * refresh and while it refreshes, and hidden again only on reset. Refresh completion and position
 * changes leave it as it is.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.drabera.yoyu.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * Pull-down header of the discover feed that shows a one-line tip (how many new items came in)
 * while the header is open; the caller sets the text through getTip().
 */
public class HNADiscoverHeader extends FrameLayout implements PtrUIHandler {

    private final TextView tip;

    public HNADiscoverHeader(Context context) {
        this(context, null);
    }

    public HNADiscoverHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        tip = new TextView(context);
        tip.setGravity(Gravity.CENTER);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tip.setTextColor(ContextCompat.getColor(context, R.color.orange));
        tip.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg));
        // Converts 36dp to pixels. For example, density 3.0 gives 108, and because the int cast
        // truncates, density 1.33 gives 47 rather than 48.
        int height = (int) (36 * getResources().getDisplayMetrics().density);
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        // INVISIBLE rather than GONE keeps the 36dp slot in the layout, so the header height does
        // not change when the tip appears.
        tip.setVisibility(INVISIBLE);
    }

    public TextView getTip() {
        return tip;
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        tip.setVisibility(INVISIBLE);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        tip.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        tip.setVisibility(VISIBLE);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
    }
}
