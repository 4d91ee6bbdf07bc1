/*
 * A transparent timed message dialog. setContent and setTime store the text and duration, and
 * initData shows the text and starts a countdown. When the countdown ends, the optional callback
 * runs and the dialog dismisses itself. Destroying the view cancels the countdown so it cannot
 * fire afterwards.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;

import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

public class ToastDialogFragment extends SKYDialogFragment<IToastBiz> implements IToastDialogFragment {

    String content;
    long time;
    @BindView(R.id.tv_content)
    TextView tvContent;
    CountDownTimer timer;
    IToastCallBack callBack;

    public interface IToastCallBack {
        void onFinish2();
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        skyBuilder.layoutId(R.layout.fragment_toast);
        return skyBuilder;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.DialogThemeTransparent;
    }

    @Override
    protected boolean isCancel() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvContent.setText(content);
        // The 1000 ms tick interval only drives the empty onTick. With time left at 0, the timer
        // finishes straight from start.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (callBack != null) {
                    callBack.onFinish2();
                }
                // Guards against dismissing a fragment that is no longer attached.
                if (isAdded())
                    dismissAllowingStateLoss();
            }
        };
        timer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (timer != null) {
            timer.cancel();
            // Cleared so that a second onDestroyView skips the cancel.
            timer = null;
        }
    }

    @Override
    public void setContent(String msg) {
        content = msg;
    }

    @Override
    public void setTime(long msec) {
        time = msec;
    }

    @Override public void setCallBack(IToastCallBack callBack) {
        this.callBack = callBack;
    }
}
