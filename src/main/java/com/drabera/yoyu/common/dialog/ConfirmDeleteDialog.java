/*
 * Builds a confirmation dialog from view_delete on the current activity and passes it to
 * VdsAgent.showDialog as soon as it is constructed, the same call show() uses. The window is
 * anchored to the bottom edge at full width, with the bottomDialogStyle window animations. The
 * cancel area only dismisses it, while the confirm area dismisses it and then runs the action
 * chosen by dialogType through HNAHelper.biz.
 */
package com.drabera.yoyu.common.dialog;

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
import com.drabera.yoyu.view.my.fragment.IArticleListBiz;
import com.drabera.yoyu.view.my.fragment.ILabelListBiz;
import com.drabera.yoyu.view.my.fragment.ISpecialListBiz;

/**
 * Bottom confirmation dialog. Only dialogType 4 changes the title and button text and logs out on
 * confirm; 2, 3 and 6 take the collected post, special topic or label out of the collection tabs.
 * With any other type, confirming only closes the dialog.
 */
public class ConfirmDeleteDialog implements View.OnClickListener {
    private final AlertDialog dialog;
    private TextView deleteButton;
    private TextView titleView;
    /**
     * For types 2, 3 and 6 this must parse as a decimal long, or Long.valueOf throws
     * NumberFormatException when the user confirms.
     */
    private String message;
    private int dialogType;

    public ConfirmDeleteDialog(String message, int dialogType) {
        this.dialogType = dialogType;
        this.message = message;
        View view = LayoutInflater.from(HNAHelper.screenHelper().getCurrentActivity()).inflate(R.layout.view_delete, null);
        ButterKnife.findById(view, R.id.cancel_layout).setOnClickListener(this);
        ButterKnife.findById(view, R.id.delete_layout).setOnClickListener(this);
        deleteButton = ButterKnife.findById(view, R.id.delete);
        titleView = ButterKnife.findById(view, R.id.tv_title);
        switch (dialogType) {
            case 4: // logout
                titleView.setText(titleView.getResources().getString(R.string.is_logout));
                deleteButton.setText(deleteButton.getResources().getString(R.string.logout_str));
                break;
        }
        dialog = new AlertDialog.Builder(HNAHelper.screenHelper().getCurrentActivity(), R.style.Dialog_Fullscreen).create();
        // The dialog goes to VdsAgent.showDialog before its window is adjusted; gravity, size,
        // animations and content are applied to the window afterwards.
        VdsAgent.showDialog(dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Full width and wrapped height, together with bottom gravity, keep the dialog as a strip
        // along the bottom edge.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.bottomDialogStyle); //添加进入，退出动画
        // The same lp instance also serves as the content view's layout params.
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

    /**
     * VdsAgent.onClick receives every click before the id is checked.
     */
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.cancel_layout:
                dismiss();
                break;
            case R.id.delete_layout:
                // The dialog is dismissed before the business call runs, so it is already closed
                // if that call throws.
                dismiss();
                switch (dialogType) {
                    case 4: // logout
                        HNAHelper.biz(ISettingBiz.class).logout();
                        break;
                    // uncollect from the collection tabs: the message is the collected id
                    case 2:
                        // Long.valueOf throws NumberFormatException for a message that is not a
                        // decimal long.
                        HNAHelper.biz(IArticleListBiz.class).deleteArticle(Long.valueOf(message));
                        break;
                    case 3:
                        HNAHelper.biz(ISpecialListBiz.class).deleteSpecial(Long.valueOf(message));
                        break;
                    case 6:
                        HNAHelper.biz(ILabelListBiz.class).deleteLabel(Long.valueOf(message));
                        break;
                }
                break;
        }
    }
}
