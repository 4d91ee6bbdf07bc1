/*
 * Builds a bottom action sheet with edit, delete and cancel on the current activity and shows it
 * as soon as it is constructed. Edit asks the article detail biz to edit the article, and delete
 * asks it to show its delete prompt. Both close the sheet first, while cancel only closes it. The
 * dialog object is kept so show can reopen it.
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
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;

public class DialogMore implements View.OnClickListener {
    private  final AlertDialog dialog;

    public DialogMore() {
        // Inflated with no parent. The view is added to the dialog window below with full width
        // and wrapped height.
        View view = LayoutInflater.from(HNAHelper.screenHelper().getCurrentActivity()).inflate(R.layout.dialog_more, null);
        TextView cancel = ButterKnife.findById(view, R.id.cancel);
        cancel.setOnClickListener(this);
        TextView delete = ButterKnife.findById(view, R.id.delete);
        delete.setOnClickListener(this);
        TextView edit = ButterKnife.findById(view, R.id.edit);
        edit.setOnClickListener(this);

        // The dialog is shown right away, and its window is set up afterwards.
        dialog = new AlertDialog.Builder(HNAHelper.screenHelper().getCurrentActivity(), R.style.Dialog_Fullscreen).create();
        AlertDialog dialog1 = dialog;
        if (dialog1 instanceof AlertDialog) {
            VdsAgent.showDialog((AlertDialog) dialog1);
        } else {
            dialog1.show();
        }

        // Closing by tapping outside does not reach the article biz.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);  //可设置dialog的位置
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;   //宽度
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.bottomDialogStyle);  //添加动画
        // Adding the content last puts the options into the window that is already showing,
        // positioned at the bottom.
        window.addContentView(view, lp);


    }

    /**
     * Reopens the sheet only if it is not showing, so a second call while open does nothing.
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
     * Safe to call when the sheet is already closed, because it only dismisses a dialog that is
     * showing.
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
            case R.id.edit:
                dismissDialog();
                HNAHelper.biz(INewArticleDetailBiz.class).editArticle();
                break;
            case R.id.delete:
                dismissDialog();
                // Delete does not remove anything here. It only asks the biz to show its own
                // delete prompt after this sheet closes.
                HNAHelper.biz(INewArticleDetailBiz.class).showDelDialog();
                break;
            case R.id.cancel:
                dismissDialog();
                break;
        }
    }


}
