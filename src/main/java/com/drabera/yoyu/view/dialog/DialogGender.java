/*
 * Builds a gender-choice sheet on the current activity and shows it as soon as it is constructed.
 * The man, woman and no-answer options each close the sheet and pass 1, 2 or 0 to the profile info
 * biz. Cancel only closes it. The same dialog object is kept, so show can bring it back after it
 * has been dismissed.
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
import com.drabera.yoyu.view.my.IProfileInfoBiz;

public class DialogGender implements View.OnClickListener {
    private  final AlertDialog dialog;

    public DialogGender() {
        // Inflated with no parent, because the view is added to the dialog window later using the
        // layout params set up below.
        View view = LayoutInflater.from(HNAHelper.screenHelper().getCurrentActivity()).inflate(R.layout.dialog_gender, null);
        TextView tvMan = ButterKnife.findById(view, R.id.tv_man);
        tvMan.setOnClickListener(this);
        TextView tvWoman = ButterKnife.findById(view, R.id.tv_woman);
        tvWoman.setOnClickListener(this);
        TextView tvNo = ButterKnife.findById(view, R.id.tv_no);
        tvNo.setOnClickListener(this);
        TextView cancel = ButterKnife.findById(view, R.id.cancel);
        cancel.setOnClickListener(this);

        // The dialog is shown before its window is set up. Gravity, size, animation and content
        // are all applied to a window that is already showing.
        dialog = new AlertDialog.Builder(HNAHelper.screenHelper().getCurrentActivity(), R.style.Dialog_Fullscreen).create();
        AlertDialog dialog1 = dialog;
        if (dialog1 instanceof AlertDialog) {
            VdsAgent.showDialog(dialog1);
        } else {
            dialog1.show();
        }

        // Tapping outside closes the sheet without telling the profile biz anything.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);  //可设置dialog的位置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.bottomDialogStyle);  //添加动画
        // The same params are used for the content view, so it spans the full width and wraps its
        // own height.
        window.addContentView(view, lp);


    }

    /**
     * Shows the dialog only when it is not already visible, so repeated calls do not stack it.
     */
    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            AlertDialog dialog1 = dialog;
            if (dialog1 instanceof AlertDialog) {
                VdsAgent.showDialog(dialog1);
            } else {
                dialog1.show();
            }
        }
    }


    /**
     * Does nothing if the dialog is already hidden.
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
        // Each branch closes the sheet before reporting the choice. Clicks from views with any
        // other id are ignored.
        switch (v.getId()) {
            case R.id.tv_man:
                dismissDialog();
                HNAHelper.biz(IProfileInfoBiz.class).setGender(1);
                break;
            case R.id.tv_woman:
                dismissDialog();
                HNAHelper.biz(IProfileInfoBiz.class).setGender(2);
                break;

            case R.id.cancel:
                dismissDialog();
                break;
            case R.id.tv_no:
                dismissDialog();
                // The no-answer option sends 0, separate from 1 and 2 for the two named options.
                HNAHelper.biz(IProfileInfoBiz.class).setGender(0);
                break;
        }
    }


}
