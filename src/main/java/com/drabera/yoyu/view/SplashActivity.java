/*
 * Launch screen that starts the init and error upload work once the basic permissions are granted.
 * SplashBiz then decides between a timed start image and a short wait. Each exit goes through
 * gotoHome, which stops any countdown and opens the interest screen while interestConfig is 0,
 * otherwise home, then finishes.
 */
package com.drabera.yoyu.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ResendCountdown;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.permission.PermissionCallback;
import com.drabera.yoyu.view.home.HomeActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class SplashActivity extends SKYActivity<ISplashBiz> implements ResendCountdown.CountDownListener, PermissionCallback, ISplashActivity {

    @BindView(R.id.iv_splash)
    ImageView ivSplash;
    @BindView(R.id.iv_slogan)
    ImageView ivSlogan;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Null until the start image loads and again once stopped; exits stop it first so it cannot
     * call gotoHome a second time.
     */
    private ResendCountdown countDownTimer;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_splash);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // 不为根activity则关闭此界面
        if (!isTaskRoot()) {
            // Returning here skips the permission request, so none of onGranted's startup work
            // runs for this extra instance.
            finish();
            return;
        }

        // Startup continues in onGranted, the callback passed as the second argument.
        HNAHelper.getPermissionManage().requestBasicPermissions(SplashActivity.this, SplashActivity.this);
    }

    @Override
    public void close() {
        finish();
    }

    @OnClick({R.id.iv_splash, R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_splash:
                // Tapping the image goes home through lookDeviceStart, which first stores where
                // the start page points.
                biz().lookDeviceStart();
                break;
            case R.id.tv_time:
                countDownTimer.stopCountdown();
                countDownTimer = null;
                gotoHome();
                break;
        }
    }

    @Override
    public void gotoHome() {
        if (countDownTimer != null) {
            countDownTimer.stopCountdown();
            countDownTimer = null;
        }
        // InterestingTagActivity stores 1 on skip, back or a sent choice, after which this branch
        // opens home directly.
        if (HNAHelper.getFileManage().interestConfig == 0) {
            //打开兴趣界面
            InterestingTagActivity.start();
        } else {
            //打开首页
            HomeActivity.launch();
        }
        close();
    }

    @Override
    public void showImg(String url) {
        ivSlogan.setVisibility(View.GONE);
        Glide.with(this).load(url).asBitmap()
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> glideAnimation) {
                        ivSplash.setImageBitmap(resource);
                        // tvTime is nulled by the binding's unbind, so the bitmap can arrive after
                        // the views were released.
                        if (tvTime != null) {
                            tvTime.setVisibility(View.VISIBLE);
                        }
                        // The countdown is created only here, once the bitmap is set; when it
                        // ends, onCountdownFinish takes the user home.
                        countDownTimer = new ResendCountdown(4000, tvTime, "s", "跳过 ", R.string.splash_time_finish);
                        countDownTimer.setCountDownListener(SplashActivity.this);
                        countDownTimer.start();
                    }
                });
    }

    @Override
    public void onGranted() {
        display(IYoYuDisplay.class).startInitAppConfig();
        display(IYoYuDisplay.class).startUploadError();
        HNAHelper.getThirdPartManage().init();
        HNAHelper.common(ICommon.class).loadDeviceStartPage();
        biz().delayedIntent();
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
    }

    @Override
    public void onCountdownFinish() {
        if (countDownTimer != null) {
            countDownTimer.stopCountdown();
            countDownTimer = null;
        }
        gotoHome();
    }
}
