/*
 * Bottom-anchored dialog offering three gender choices plus cancel. Each choice reports a fixed
 * code from IGenderDialogFragment to a listener set through setOnGender. A tap on the outer layout
 * or the back key dismisses it. Taps reach onClick through the binding class, which forwards its
 * five views.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class GenderDialogFragment extends SKYDialogFragment<IGenderBiz> implements IGenderDialogFragment {

    public interface GenderSelectListener {
        void onGenderSelected(int type);
    }

    /**
     * Stays null until setOnGender runs; with no listener, the choice and cancel taps do nothing.
     */
    GenderSelectListener listener;

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.dialog_gender);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected int getSKYStyle() {
        return R.style.Dialog_Fullscreen_Bottom;
    }

    /**
     * Widens the window to full screen width with content height and strips the decor view's
     * default padding, so the bottom sheet spans edge to edge; this is applied before
     * super.onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        assert window != null;
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setOnGender(GenderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyBack() {
        dismissAllowingStateLoss();
        return false;
    }

    @OnClick({R.id.tv_man, R.id.tv_woman, R.id.tv_not, R.id.cancel, R.id.view_layout})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the outer layout dismisses here; the man, woman, not and cancel taps report 1, 2, 3
        // and 4 but leave the dialog open for the listener to close.
        switch (view.getId()) {
            case R.id.view_layout:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_man:
                if (listener != null)
                    listener.onGenderSelected(TYPE_MAN);
                break;
            case R.id.tv_woman:
                if (listener != null)
                    listener.onGenderSelected(TYPE_WOMAN);
                break;
            case R.id.tv_not:
                if (listener != null)
                    listener.onGenderSelected(TYPE_NOT);
                break;
            case R.id.cancel:
                if (listener != null)
                    listener.onGenderSelected(TYPE_CANCEL);
                break;
            default:
                break;
        }
    }
}
