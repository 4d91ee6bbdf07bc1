/*
 * Binds the float_btn view as a TextView into mFloatBtn, and sends clicks on it and on tv_reload
 * to onViewClick through debouncing listeners. unbind reverses each of these steps.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class HomePageFragment_ViewBinding implements Unbinder {
    private HomePageFragment target;

    private View floatBtnView;

    private View reloadView;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.float_btn, "field 'mFloatBtn' and method 'onViewClick'");
        // castView throws if float_btn is not a TextView.
        target.mFloatBtn = Utils.castView(view, R.id.float_btn, "field 'mFloatBtn'", TextView.class);
        floatBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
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
        // The local copy lets the field be cleared first while the code can still reach the
        // fragment's mFloatBtn.
        HomePageFragment target = this.target;
        // Calling unbind twice throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFloatBtn = null;

        floatBtnView.setOnClickListener(null);
        floatBtnView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
