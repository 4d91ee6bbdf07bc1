package com.drabera.yoyu.common.view;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 倒计时文字：每秒在 TextView 上显示 前缀 + 剩余秒数 + 后缀，结束时显示结束文字
 */
public class ResendCountdown {

    /**
     * 验证码重发的默认倒计时（毫秒）
     */
    private static final long DEFAULT_MILLIS = 60 * 1000;

    public interface CountDownListener {
        void onCountdownTick(long millisUntilFinished);

        void onCountdownFinish();
    }

    private final long millis;
    private final TextView textView;
    private final String suffix;
    private final String prefix;
    private final int finishText;
    private CountDownTimer timer;
    private CountDownListener listener;
    private boolean counting;

    public ResendCountdown(TextView textView, String suffix, int finishText) {
        this(DEFAULT_MILLIS, textView, suffix, "", finishText);
    }

    public ResendCountdown(long millis, TextView textView, String suffix, String prefix, int finishText) {
        this.millis = millis;
        this.textView = textView;
        this.suffix = suffix;
        this.prefix = prefix;
        this.finishText = finishText;
    }

    public void setCountDownListener(CountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        stopCountdown();
        counting = true;
        showSeconds(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                showSeconds(millisUntilFinished);
                if (listener != null) {
                    listener.onCountdownTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                counting = false;
                timer = null;
                if (textView != null) {
                    textView.setText(finishText);
                }
                if (listener != null) {
                    listener.onCountdownFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * 停止倒计时，不回调结束
     */
    public void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        counting = false;
    }

    public boolean isCounting() {
        return counting;
    }

    private void showSeconds(long millisUntilFinished) {
        if (textView != null) {
            // 向上取整：3999 毫秒显示 4
            textView.setText(prefix + ((millisUntilFinished + 999) / 1000) + suffix);
        }
    }
}
