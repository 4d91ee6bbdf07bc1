/*
 * Ties BillboardListActivity to its views. The constructor finds the header image and the
 * AppBarLayout for the activity's fields, and wires four clickable views to onViewClick through
 * debouncing listeners. It keeps those views so unbind can remove their listeners. unbind clears
 * the fields and the listeners, and throws if it is called a second time.
 */
package com.drabera.yoyu.view.discover;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;

public class BillboardListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as released.
     */
    private BillboardListActivity target;

    /**
     * These views are held only so unbind can detach their listeners.
     */
    private View viewReload;
    private View viewTitleBack;
    private View viewTitleBackError;
    private View viewToolbar;

    @UiThread
    public BillboardListActivity_ViewBinding(BillboardListActivity target) {
        // Uses the decor view as the root, so the toolbar and the error-layout back button are
        // found along with the content.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public BillboardListActivity_ViewBinding(final BillboardListActivity target, View source) {
        this.target = target;

        View view;
        // Throws if an id is missing or the view has another type. The quoted text names the field
        // in that error.
        target.ivBg         = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ScaleImageView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        view                = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
        viewReload          = view;
        // Drops repeat clicks until the main thread re-enables the listener, so a double tap calls
        // onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view          = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        viewTitleBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view               = Utils.findRequiredView(source, R.id.rl_title_back_error, "method 'onViewClick'");
        viewTitleBackError = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view        = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClick'");
        viewToolbar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BillboardListActivity target = this.target;
        // A second unbind call throws because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivBg         = null;
        target.appBarLayout = null;

        // Removing the listeners releases the anonymous classes' references to the activity.
        viewReload.setOnClickListener(null);
        viewReload = null;
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewTitleBackError.setOnClickListener(null);
        viewTitleBackError = null;
        viewToolbar.setOnClickListener(null);
        viewToolbar = null;
    }
}
