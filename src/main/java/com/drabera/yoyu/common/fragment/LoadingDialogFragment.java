package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.drabera.yoyu.R;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

/**
 * 加载框：转圈和提示文字；closeSuccess / closeFailure 显示结果图标和文字，稍后自动关闭
 */
public class LoadingDialogFragment extends SKYDialogFragment<ILoadingBiz> implements ILoadingDialogFragment {

    /**
     * 显示结果后关闭前停留的时间（毫秒）
     */
    private static final long CLOSE_DELAY = 1000;

    @BindView(R.id.iv_progress_spinner)
    ImageView ivProgressSpinner;
    @BindView(R.id.iv_failure)
    ImageView ivFailure;
    @BindView(R.id.iv_success)
    ImageView ivSuccess;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String message;
    private int flag;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_dialog_loading);
        return builder;
    }

    @Override
    protected int getSKYStyle() {
        return R.style.DialogThemeTransparent;
    }

    @Override
    protected void initData(Bundle bundle) {
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        ivProgressSpinner.startAnimation(rotate);
        showMessage();
    }

    /**
     * 提示文字的资源ID
     */
    public void setFlag(int flag) {
        this.flag = flag;
        this.message = null;
        showMessage();
    }

    public void setMessage(String message) {
        this.message = message;
        this.flag = 0;
        showMessage();
    }

    public void closeSuccess(String message) {
        closeWith(ivSuccess, message);
    }

    public void closeFailure(String message) {
        closeWith(ivFailure, message);
    }

    private void showMessage() {
        if (tvMessage == null) {
            return;
        }
        if (message != null) {
            tvMessage.setText(message);
        } else if (flag != 0) {
            tvMessage.setText(flag);
        }
    }

    private void closeWith(ImageView result, String message) {
        if (tvMessage == null) {
            dismissAllowingStateLoss();
            return;
        }
        ivProgressSpinner.clearAnimation();
        ivProgressSpinner.setVisibility(View.GONE);
        result.setVisibility(View.VISIBLE);
        setMessage(message);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    dismissAllowingStateLoss();
                }
            }
        }, CLOSE_DELAY);
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
