/*
 * Connects the fragment's reload view to onViewClick through a debouncing click listener and
 * undoes this in unbind.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    private View reloadView;

    @UiThread
    public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no tv_reload view.
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws because target is already cleared. The listener is then removed
        // so the view no longer calls the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
