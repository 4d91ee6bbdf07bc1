/*
 * Binds the navigation dialog's three row layouts to its fields and its five tappable views to
 * onViewClick, and reverses both on unbind. The constructor fills the fields first, then wires the
 * clickable rows, cancel and background. unbind nulls the target before clearing the fields and
 * listeners.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MapNavigationDialogFragment_ViewBinding implements Unbinder {

    private MapNavigationDialogFragment target;

    /**
     * Kept so unbind can detach the listeners; they point at the ids with a trailing underscore,
     * not at the row layouts bound to the fragment's fields.
     */
    private View baiduButton;
    private View gaodeButton;
    private View googleButton;
    private View cancelButton;
    private View backgroundButton;

    @UiThread
    public MapNavigationDialogFragment_ViewBinding(final MapNavigationDialogFragment target, View source) {
        this.target = target;

        View view;
        // Fields are null when the layout lacks the id, and setView calls setVisibility on all
        // three, so dialog_navigation needs every row.
        target.rlBaiduLayout = Utils.findOptionalViewAsType(source, R.id.rl_baidu, "field 'rlBaiduLayout'", RelativeLayout.class);
        target.rlGaodeLayout = Utils.findOptionalViewAsType(source, R.id.rl_gaode, "field 'rlGaodeLayout'", RelativeLayout.class);
        target.rlGoogleLayout = Utils.findOptionalViewAsType(source, R.id.rl_google, "field 'rlGoogleLayout'", RelativeLayout.class);
        // A missing clickable id fails here with IllegalStateException naming onViewClick.
        view = Utils.findRequiredView(source, R.id.rl_baidu_, "method 'onViewClick'");
        baiduButton = view;
        // Each listener forwards the tapped view so onViewClick can switch on its id; the
        // debouncing base ignores further clicks until its re-enable runs on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.rl_gaode_, "method 'onViewClick'");
        gaodeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.rl_google_, "method 'onViewClick'");
        googleButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onViewClick'");
        cancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.rl_background, "method 'onViewClick'");
        backgroundButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }

        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // The local copy lets the fragment's fields be cleared after the binding drops its
        // reference; a repeat call throws.
        MapNavigationDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlBaiduLayout = null;
        target.rlGaodeLayout = null;
        target.rlGoogleLayout = null;

        // Removing the listeners before dropping the references stops the views from keeping the
        // fragment reachable.
        baiduButton.setOnClickListener(null);
        baiduButton = null;
        gaodeButton.setOnClickListener(null);
        gaodeButton = null;
        googleButton.setOnClickListener(null);
        googleButton = null;
        cancelButton.setOnClickListener(null);
        cancelButton = null;
        backgroundButton.setOnClickListener(null);
        backgroundButton = null;
    }
}
