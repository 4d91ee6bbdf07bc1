/*
 * Builds a centred prompt from dialog_praise on the current activity and passes it to
 * VdsAgent.showDialog as soon as it is constructed, the same call show() uses. tv_no only
 * dismisses it, while no_praise and praise both fall through to one branch that dismisses it and
 * then calls ISettingBiz.intentToStore, so both choices lead to the same place.
 */
package com.drabera.yoyu.common.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.ISettingBiz;

public class DialogPraise implements View.OnClickListener {
    private final AlertDialog dialog;

    public DialogPraise() {
        View view = LayoutInflater.from(HNAHelper.screenHelper().getCurrentActivity()).inflate(R.layout.dialog_praise, null);
        ButterKnife.findById(view, R.id.tv_no).setOnClickListener(this);
        ButterKnife.findById(view, R.id.no_praise).setOnClickListener(this);
        ButterKnife.findById(view, R.id.praise).setOnClickListener(this);
        dialog = new AlertDialog.Builder(HNAHelper.screenHelper().getCurrentActivity(), R.style.Dialog_Fullscreen_Praise).create();
        VdsAgent.showDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Centre gravity with wrap-content width and height keeps the dialog at the inflated
        // view's own size rather than the full screen.
        window.setGravity(Gravity.CENTER);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.addContentView(view, lp);
    }

    /**
     * Does nothing while the dialog is already showing, so repeated calls do not show it twice.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            VdsAgent.showDialog(dialog);
        }
    }

    private void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_no:
                dismiss();
                break;
            case R.id.no_praise:
            case R.id.praise:
                // The dialog closes before intentToStore runs, so it is already dismissed if that
                // call throws or leaves the screen.
                dismiss();
                HNAHelper.biz(ISettingBiz.class).intentToStore();
                break;
        }
    }
}
