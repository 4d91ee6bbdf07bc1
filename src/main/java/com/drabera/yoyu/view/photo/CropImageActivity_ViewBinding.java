/*
 * Wires the crop screen's clip view and its two buttons. The constructor finds each required view
 * and routes both button clicks to onClick; unbind reverses this. After unbind the target is null,
 * so a second call fails rather than passing silently.
 */
package com.drabera.yoyu.view.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClipImageView;

/**
 * Binds the views and click listeners of {@link CropImageActivity} and releases them on unbind.
 *
 * @see CropImageActivity
 */
public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;

    private View rlCancelView;
    private View rlCompleteView;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        // With no explicit root given, views are searched in the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView calls throw if the id is absent from the layout, so a missing view
        // fails at bind time.
        target.pvHead = Utils.findRequiredViewAsType(source, R.id.pv_head, "field 'pvHead'", ClipImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_cancel, "method 'onClick'");
        rlCancelView = view;
        // Debouncing ignores a click that follows another before the next frame is posted.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_complete, "method 'onClick'");
        rlCompleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CropImageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pvHead = null;

        rlCancelView.setOnClickListener(null);
        rlCancelView = null;
        rlCompleteView.setOnClickListener(null);
        rlCompleteView = null;
    }
}
