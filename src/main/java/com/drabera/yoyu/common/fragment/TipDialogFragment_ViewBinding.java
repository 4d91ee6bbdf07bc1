/*
 * Binds a TipDialogFragment to its layout. The title and content text views are looked up and
 * stored. The left and right buttons are both stored and wired to the fragment's onClick, which
 * tells them apart by id. unbind nulls all four fields and detaches both listeners, throwing if
 * called a second time.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class TipDialogFragment_ViewBinding implements Unbinder {
    private TipDialogFragment target;

    private View viewTvLeft;
    private View viewTvRight;

    @UiThread
    public TipDialogFragment_ViewBinding(final TipDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        // Looked up as a View and then cast, so one lookup serves both the tvLeft field and the
        // click listener. A view at this id that is not a TextView fails the cast with an
        // exception.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TipDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The views nulled here are the ones initData dereferences, so initData can only run while
        // the fragment is bound.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvLeft = null;
        target.tvRight = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
