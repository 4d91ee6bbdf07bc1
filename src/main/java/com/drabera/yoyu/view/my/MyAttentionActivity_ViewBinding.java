/*
 * Connects MyAttentionActivity's title field to its view and sends clicks on the back button, the
 * toolbar and the reload view to onViewClick. The lookups throw if a view is missing or has the
 * wrong type. The three click views are kept so that unbind, which may run only once, can detach
 * their listeners.
 */
package com.drabera.yoyu.view.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class MyAttentionActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind. A null value marks the binding as already cleared.
     */
    private MyAttentionActivity target;

    /**
     * References kept only so unbind can remove the listeners.
     */
    private View titleBackView;
    private View toolbarView;
    private View reloadView;

    @UiThread
    public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
        // Without an explicit root, the activity's decor view is searched for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAttentionActivity_ViewBinding(final MyAttentionActivity target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.rl_title_back, "method 'onViewClick'");
        titleBackView = view;
        // Debounced, so quick repeated taps don't trigger onViewClick twice. The toolbar and the
        // reload view get the same listener below.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.toolbar, "method 'onViewClick'");
        toolbarView = view;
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
        MyAttentionActivity target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        toolbarView.setOnClickListener(null);
        toolbarView = null;
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
