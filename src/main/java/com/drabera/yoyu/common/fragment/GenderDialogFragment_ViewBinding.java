/*
 * Connects the gender dialog's five tappable views to its onClick and undoes that wiring on
 * unbind. The constructor looks up each view in the inflated source, keeps a reference to it and
 * installs a debouncing listener that forwards the tapped view. unbind clears the target, then
 * removes each listener and reference.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class GenderDialogFragment_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks the bindings as released.
     */
    private GenderDialogFragment target;

    private View manView;
    private View womanView;
    private View notView;
    private View cancelView;
    private View layoutView;

    @UiThread
    public GenderDialogFragment_ViewBinding(final GenderDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the view and the onClick method if
        // the id is absent from the layout, so every id listed in the fragment's @OnClick must
        // exist in dialog_gender.
        view = Utils.findRequiredView(source, R.id.tv_man, "method 'onClick'");
        manView = view;
        // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the
        // main thread runs, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "method 'onClick'");
        womanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.tv_not, "method 'onClick'");
        notView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = Utils.findRequiredView(source, R.id.view_layout, "method 'onClick'");
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        manView.setOnClickListener(null);
        manView = null;
        womanView.setOnClickListener(null);
        womanView = null;
        notView.setOnClickListener(null);
        notView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
