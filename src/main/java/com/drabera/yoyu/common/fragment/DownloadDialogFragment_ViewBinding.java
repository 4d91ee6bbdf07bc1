/*
 * Wires DownloadDialogFragment's view fields to views found in source and forwards clicks on
 * tv_left and tv_right to its onClick. The constructor binds everything at once; unbind undoes it
 * and may run only once, after which target is null.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class DownloadDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, so a second unbind throws.
     */
    private DownloadDialogFragment target;

    /**
     * Held, like viewTvRight, so unbind can remove the click listener set on it.
     */
    private View viewTvLeft;

    private View viewTvRight;

    @UiThread
    public DownloadDialogFragment_ViewBinding(final DownloadDialogFragment target, View source) {
        this.target = target;

        View view;
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        // Looked up once as a plain View so the same reference serves the cast field, the saved
        // reference and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // The debouncing listener ignores rapid repeat clicks, then hands the view to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.rlCompleted = Utils.findRequiredViewAsType(source, R.id.rl_completed, "field 'rlCompleted'", LinearLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFileSize = null;
        target.progressBar = null;
        target.tvLeft = null;
        target.tvTip = null;
        target.tvRight = null;
        target.viewLine = null;
        target.rlCompleted = null;
        target.rlLoading = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
