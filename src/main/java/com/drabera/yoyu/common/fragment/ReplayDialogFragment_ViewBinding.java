/*
 * Binds a ReplayDialogFragment to its inflated layout. The constructor looks up four required
 * views by id, stores them on the fragment, and sends confirm-button clicks to onViewClick. unbind
 * reverses this by clearing those fields and the click listener, and may run only once per
 * binding.
 */
package com.drabera.yoyu.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabera.yoyu.R;

public class ReplayDialogFragment_ViewBinding implements Unbinder {
    private ReplayDialogFragment target;

    /**
     * Kept only so unbind can remove the listener set on the confirm button.
     */
    private View viewBtnConfirm;

    @UiThread
    public ReplayDialogFragment_ViewBinding(final ReplayDialogFragment target, View source) {
        this.target = target;

        View view;
        target.etReplay = Utils.findRequiredViewAsType(source, R.id.et_replay, "field 'etReplay'", EditText.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        // Looked up as a plain View first, so one object is both cast into the btnConfirm field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        ReplayDialogFragment target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etReplay = null;
        target.tvConfirm = null;
        target.btnConfirm = null;
        target.line = null;

        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
