/*
 * Wires PlayingFragment's frame field and its two click handlers to views inside the given root
 * view, and undoes this in unbind. Both buttons use debouncing listeners, so quick repeated taps
 * lead to one call. A second unbind throws IllegalStateException, because target is cleared on the
 * first call.
 */
package com.drabera.yoyu.view.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNAFrameLayout;

public class PlayingFragment_ViewBinding implements Unbinder {
    private PlayingFragment target;

    private View reloadView;
    private View searchView;

    @UiThread
    public PlayingFragment_ViewBinding(final PlayingFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws at bind time if hnaFrame is missing or has a different
        // type, so the field is set whenever binding succeeds.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.hnaFrame, "field 'frameLayout'", HNAFrameLayout.class);
        reloadView = Utils.findRequiredView(source, R.id.tv_reload, "method 'onClick'");
        reloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // onSearch takes no argument, so the listener calls it without passing the clicked view.
        searchView = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearch'");
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PlayingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frameLayout = null;

        // Listeners are removed before the view fields are nulled, which drops the anonymous
        // listeners' references to the fragment.
        reloadView.setOnClickListener(null);
        reloadView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
