/*
 * Shows a centered prompt on the current activity as soon as it is constructed. It uses its own
 * dialog style and sizes itself to its content. Both the praise and no-praise options close the
 * prompt and ask the setting biz to open the store. tv_no only closes it. The dialog object is
 * kept so show can reopen it.
 */
package com.drabera.yoyu.view.dialog;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.ISettingBiz;

public class DialogPraise implements View.OnClickListener {
    private  final AlertDialog dialog;

    public DialogPraise() {
        View view = LayoutInflater.from(HNAHelper.screenHelper().getCurrentActivity()).inflate(R.layout.dialog_praise, null);
        // The local variables hold the tv_no, no_praise and praise views, in that order, whatever
        // their names suggest.
        TextView tvMan = ButterKnife.findById(view, R.id.tv_no);
        tvMan.setOnClickListener(this);
        TextView tvWoman = ButterKnife.findById(view, R.id.no_praise);
        tvWoman.setOnClickListener(this);
        TextView tvNo = ButterKnife.findById(view, R.id.praise);
        tvNo.setOnClickListener(this);


        // This style is separate from the one the bottom sheets use, and no window animation is
        // set for this prompt.
        dialog = new AlertDialog.Builder(HNAHelper.screenHelper().getCurrentActivity(), R.style.Dialog_Fullscreen_Praise).create();
        AlertDialog dialog1 = dialog;
        if (dialog1 instanceof AlertDialog) {
            VdsAgent.showDialog((AlertDialog) dialog1);
        } else {
            dialog1.show();
        }

        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);  //可设置dialog的位置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        // The window wraps its content in both directions and is centered, instead of spanning the
        // width at the bottom.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;   //宽度
        window.setAttributes(lp);
        window.addContentView(view, lp);


    }

    /**
     * Reopens the prompt only when it is hidden, so repeated calls do not stack it.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            AlertDialog dialog1 = dialog;
            if (dialog1 instanceof AlertDialog) {
                VdsAgent.showDialog((AlertDialog) dialog1);
            } else {
                dialog1.show();
            }
        }
    }


    /**
     * Does nothing if the prompt has already closed.
     */
    private  void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    @Instrumented
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        switch (v.getId()) {
            // Praise and no_praise share one branch, so either choice closes the prompt and leads
            // to the store.
            case R.id.praise:
            case R.id.no_praise:
                dismissDialog();
                HNAHelper.biz(ISettingBiz.class).intentToStore();
                break;
            case R.id.tv_no:
                dismissDialog();
                break;

        }
    }


}
