/*
 * Binds the four LoadingDialogFragment view fields, the spinner, failure and success images and
 * the message text, from a source view, and clears them on unbind.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class LoadingDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
     */
    private LoadingDialogFragment target;

    @UiThread
    public LoadingDialogFragment_ViewBinding(LoadingDialogFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails binding here rather
        // than later.
        target.ivProgressSpinner = Utils.findRequiredViewAsType(source, R.id.iv_progress_spinner, "field 'ivProgressSpinner'", ImageView.class);
        target.ivFailure = Utils.findRequiredViewAsType(source, R.id.iv_failure, "field 'ivFailure'", ImageView.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    }

    /**
     * Unlike DownloadDialogFragment_ViewBinding there are no click listeners to detach, only
     * fields to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoadingDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivProgressSpinner = null;
        target.ivFailure = null;
        target.ivSuccess = null;
        target.tvMessage = null;
    }
}
