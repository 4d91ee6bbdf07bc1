package com.drabera.yoyu.common.customview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * A grid whose number of columns is as many as fit columnWidth pixels each in the list's width (at
 * least one), worked out again when the width changes.
 */
public class GridAutofitLayoutManager extends GridLayoutManager {

    private final int columnWidth;
    private int lastWidth;

    public GridAutofitLayoutManager(Context context, int columnWidth) {
        // The width is not known yet, so the grid starts with one column until the first layout.
        super(context, 1);
        this.columnWidth = columnWidth;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // The column count is only recomputed when the usable width changes. It is skipped while
        // the width is still 0. Example: 1080 px with columnWidth 300 gives 3 columns, and 200 px
        // gives 1.
        if (columnWidth > 0 && width > 0 && width != lastWidth) {
            lastWidth = width;
            // The column count is set before super lays out the children, so this pass already
            // uses it.
            setSpanCount(Math.max(1, width / columnWidth));
        }
        super.onLayoutChildren(recycler, state);
    }
}
