/*
 * Attaches CityDetailActivity's annotated view fields and click handler to the views in its
 * layout, using ButterKnife's Unbinder contract. The constructor looks up each view under a root
 * view and throws if an id is missing or has the wrong type. It also gives the five clickable
 * views debounced listeners that all forward to target.onClick. unbind reverses this once: it
 * clears the activity's fields, detaches the listeners and drops the stored views, and a second
 * call throws.
 */
package com.drabera.yoyu.view.map;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ScaleImageView;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class CityDetailActivity_ViewBinding implements Unbinder {
    private CityDetailActivity target;

    /**
     * Each clickable view is kept so that unbind can detach its listener without looking it up
     * again.
     */
    private View titleBackView;

    private View shareView;

    private View toolbarView;

    private View titleBackErrorView;

    private View reloadView;

    @UiThread
    public CityDetailActivity_ViewBinding(CityDetailActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CityDetailActivity_ViewBinding(final CityDetailActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view is not of the given class. The quoted text names
        // the field in that error.
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ScaleImageView.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.tvEditUser = Utils.findRequiredViewAsType(source, R.id.editUser, "field 'tvEditUser'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onClick'");
        titleBackView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has
        // handled the current one, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "method 'onClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onClick'");
        toolbarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_title_back_error, "method 'onClick'");
        titleBackErrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
        reloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * A null target means the bindings were already cleared, so a repeated call fails instead of
     * clearing twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        CityDetailActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields lets the views be released. The activity's own code must not touch
        // these fields after unbind.
        target.mAppBarLayout = null;
        target.ivBg = null;
        target.frameLayout = null;
        target.tvTitle = null;
        target.tvEditUser = null;

        // Removing each listener releases the reference it holds to the activity through target.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        titleBackErrorView.setOnClickListener(null);
        titleBackErrorView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
