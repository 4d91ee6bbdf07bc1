/*
 * Wires AppErrorActivity to its layout. The constructor finds the text view and the two panels and
 * stores them in the activity's fields. It then attaches a debouncing click listener to each of
 * the four buttons, which forwards to the activity's onClick. The button views are kept in fields
 * so that unbind can detach those listeners and clear every reference, after which the binding
 * cannot be used again.
 */
package com.drabera.yoyu.view.apperror;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class AppErrorActivity_ViewBinding implements Unbinder {
    private AppErrorActivity target;

    private View btnFeedback;

    private View btnRestart;

    private View btnFeedbackRelease;

    private View btnRestartRelease;

    @UiThread
    public AppErrorActivity_ViewBinding(AppErrorActivity target) {
        // With no view given, lookups run against the window's decor view, so the activity's
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppErrorActivity_ViewBinding(final AppErrorActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing or
        // the view has another type, so the activity is never handed a null view here.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llDebug = Utils.findRequiredViewAsType(source, R.id.ll_debug, "field 'llDebug'", RelativeLayout.class);
        target.llRelease = Utils.findRequiredViewAsType(source, R.id.ll_release, "field 'llRelease'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onClick'");
        btnFeedback = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
        // been handled, which keeps a double tap from running restart or feedback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onClick'");
        btnRestart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback_release, "method 'onClick'");
        btnFeedbackRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restart_release, "method 'onClick'");
        btnRestartRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppErrorActivity target = this.target;
        // A second unbind throws, because target is cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.llDebug = null;
        target.llRelease = null;

        btnFeedback.setOnClickListener(null);
        btnFeedback = null;
        btnRestart.setOnClickListener(null);
        btnRestart = null;
        btnFeedbackRelease.setOnClickListener(null);
        btnFeedbackRelease = null;
        btnRestartRelease.setOnClickListener(null);
        btnRestartRelease = null;
    }
}
