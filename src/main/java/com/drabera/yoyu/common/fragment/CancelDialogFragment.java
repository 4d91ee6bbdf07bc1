/*
 * Shows a one-line dialog. Its text is given through setContent before the view is built, and
 * initData copies it into tvOne. Tapping that text reports choice 1 to the listener passed to
 * setOnCancel. Tapping the outer layout or the onKeyBack path dismisses the dialog. The cancelable
 * flag is only stored and read back through setCancel and isCancel.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class CancelDialogFragment extends SKYDialogFragment<ICancelBiz> implements ICancelDialogFragment {
    @BindView(R.id.tv_left)
    TextView tvOne;
    boolean cancelable;
    String content;
    CancelListener cancelListener;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_dialog_cancel);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {
        // content must be set before initData runs; if it is null, TextView shows empty text.
        tvOne.setText(content);
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen;
    }

    @Override
    public void setOnCancel(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public boolean onKeyBack() {
        dismissAllowingStateLoss();
        return false;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setCancel(boolean b) {
        cancelable = b;
    }

    @Override
    public boolean isCancel() {
        return cancelable;
    }

    @OnClick({R.id.tv_left, R.id.layout})
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_left:
                // A tap on the text does not dismiss the dialog, so closing is left to the
                // listener; with no listener the tap does nothing.
                if (cancelListener != null) {
                    cancelListener.onSelect(1);
                }
                break;
            case R.id.layout:
                dismissAllowingStateLoss();
                break;
        }
    }

    public interface CancelListener {
        void onSelect(int which);
    }
}
