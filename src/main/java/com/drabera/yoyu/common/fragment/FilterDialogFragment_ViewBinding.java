/*
 * Binds FilterDialogFragment's content list and loading overlay from the inflated layout and sends
 * clicks on four views to its onViewClick. The constructor assigns the two fields and attaches a
 * debouncing listener to each clickable view. unbind undoes this exactly once.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class FilterDialogFragment_ViewBinding implements Unbinder {
    private FilterDialogFragment target;

    private View viewLayoutView;
    private View resetView;
    private View confirmView;
    private View filterLayoutView;

    @UiThread
    public FilterDialogFragment_ViewBinding(final FilterDialogFragment target, View source) {
        this.target = target;

        // Both fields use optional lookups, so they stay null if the layout lacks the id; the four
        // click targets are required, and a missing one throws IllegalStateException.
        target.recyclerViewContent = Utils.findOptionalViewAsType(source, R.id.recyclerViewContent, "field 'recyclerViewContent'", RecyclerView.class);
        target.mLoadingLayout = Utils.findOptionalViewAsType(source, R.id.loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
        viewLayoutView = Utils.findRequiredView(source, R.id.view_layout, "method 'onViewClick'");
        viewLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        resetView = Utils.findRequiredView(source, R.id.reset, "method 'onViewClick'");
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        confirmView = Utils.findRequiredView(source, R.id.confirm, "method 'onViewClick'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
        // filter_layout forwards clicks like the others, but onViewClick has no case for it, so
        // taps on it are taken by this listener without closing the panel.
        filterLayoutView = Utils.findRequiredView(source, R.id.filter_layout, "method 'onViewClick'");
        filterLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterDialogFragment target = this.target;
        // The stored target is cleared first, so a repeat call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewContent = null;
        target.mLoadingLayout = null;

        // Each listener is detached before its reference is dropped, so the views no longer hold
        // the fragment.
        viewLayoutView.setOnClickListener(null);
        viewLayoutView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        filterLayoutView.setOnClickListener(null);
        filterLayoutView = null;
    }
}
