/*
 * Shows an error screen: it makes the release panel visible, puts the exception message from the
 * bundle into a text view and gives a background highlight to each match of the app's package name
 * in that message. The restart and feedback buttons in both the debug and release panels share one
 * click handler. That handler either relaunches the app in a fresh task or opens the feedback
 * screen.
 */
package com.drabera.yoyu.view.apperror;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.comments.model.IllegalWord;
import com.drabera.yoyu.view.my.FeedBackActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jc.sky.common.model.SKYExceptionData;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * 程序异常页
 */
public class AppErrorActivity extends SKYActivity<IAppErrorBiz> implements IAppErrorActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_debug)
    RelativeLayout llDebug;
    @BindView(R.id.ll_release)
    LinearLayout llRelease;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_app_error);
        return builder;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        // 0 显示调试布局，1 显示正式版布局
        switch (1) {
            // The switch value is fixed at 1, so this branch is not taken and only llRelease is
            // made visible.
            case 0:
                llDebug.setVisibility(View.VISIBLE);
                break;
            case 1:
                llRelease.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // The exception data is read from the bundle passed to initData. When it is absent, the
        // message text and highlights are left untouched.
        final SKYExceptionData exceptionData = savedInstanceState.getParcelable("recovery_exception_data");
        if (exceptionData != null) {
            tvContent.setText(exceptionData.getMsg());
            final Spannable spannable = new SpannableString(exceptionData.getMsg());
            // All matches are collected as IllegalWord offsets before any span is set. For
            // example, the 16-character package name found at offsets 10 and 60 gives the ranges
            // 10–26 and 60–76.
            Pattern pattern = Pattern.compile("com.drabera.yoyu");
            final Matcher matcher = pattern.matcher(spannable);
            List<IllegalWord> illegalWordList = new ArrayList<IllegalWord>();
            int illegalWordStart;
            int illegalWordEnd;
            while (matcher.find()) {
                illegalWordStart = matcher.start();
                illegalWordEnd = matcher.end();
                IllegalWord illegalWord = new IllegalWord("com.drabera.yoyu", illegalWordStart, illegalWordEnd);
                illegalWordList.add(illegalWord);
            }
            Iterator<IllegalWord> it = illegalWordList.iterator();

            while (it.hasNext()) {
                IllegalWord illegalWord = it.next();
                // Each pass copies tvContent's current text together with the spans from earlier
                // passes and sets it back, so the highlights build up across matches.
                SpannableStringBuilder builder = new SpannableStringBuilder(tvContent.getText());
                BackgroundColorSpan bgSpan = new BackgroundColorSpan(
                        Color.parseColor("#FFB2B2"));
                builder.setSpan(bgSpan, illegalWord.start, illegalWord.end,
                        1);
                tvContent.setText(builder);
            }
        }

    }

    @OnClick({R.id.tv_feedback, R.id.tv_restart, R.id.tv_restart_release, R.id.tv_feedback_release})
    @Instrumented
    public void onClick(View v) {
        // Passes the click to VdsAgent before the action is dispatched.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Each restart id and each feedback id, debug or release, falls through to the same
            // call.
            case R.id.tv_restart:
            case R.id.tv_restart_release:
                restartApp();
                break;
            case R.id.tv_feedback:
            case R.id.tv_feedback_release:
                FeedBackActivity.intent(v);
                break;
        }
    }

    private void restartApp() {
        // Uses the package's own launch intent. CLEAR_TASK with NEW_TASK drops the current task so
        // the app starts again from its entry activity, and overridePendingTransition(0, 0) turns
        // off the switch animation.
        Intent intent = getApplication().getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        // finish runs even when no launch intent was found, so this screen closes either way.
        finish();
    }

}
