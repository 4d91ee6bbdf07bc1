package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

/**
 * Wires the reload and login clicks to onViewClick; one instance per bound view hierarchy.
 */
public class MyAttentionFragment_ViewBinding implements Unbinder {
    private MyAttentionFragment target;

    private View tvReloadView;
    private View tvLoginView;

    @UiThread
    public MyAttentionFragment_ViewBinding(final MyAttentionFragment target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks tv_reload, so a layout edit that drops it fails at bind time
        // rather than silently.
        view = Utils.findRequiredView(source, R.id.tv_reload, "method 'onViewClick'");
        tvReloadView = view;
        // The debouncing listener drops rapid repeat taps, so one burst of taps starts a single
        // reload.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
        tvLoginView = view;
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
        // unbind may run only once; a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // Listeners are cleared so the views stop holding a reference to the fragment.
        tvReloadView.setOnClickListener(null);
        tvReloadView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
    }
}
