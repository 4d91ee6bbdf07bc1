/*
 * Lets the user pick a gender as the second step of the profile flow. The choice lives in the sex
 * field. showMan and showWoman set that field, restyle both options and enable next, and setSex
 * lets the biz preselect the stored value on load. Next hands the current choice to the biz, skip
 * jumps to the last step without saving, and back finishes the screen.
 */
package com.drabera.yoyu.view.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class PerfectTwoActivity extends SKYActivity<IPerfectTwoBiz> implements IPerfectTwoActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.iv_man_ok)
    ImageView ivManOk;
    @BindView(R.id.tv_woman)
    TextView tvWoman;
    @BindView(R.id.iv_woman_ok)
    ImageView ivWomanOk;
    @BindView(R.id.btn_next)
    Button btnNext;

    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(PerfectTwoActivity.class);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_perfect_two);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String title = getResources().getString(R.string.perfect_title);
        // The perfect_title string is formatted with the arguments 2 and 3.
        tvTitle.setText(String.format(title, 2, 3));
        tvTitleRight.setText(R.string.skip);
        // The button stays disabled until a gender is chosen, which makes sure sex is set by the
        // time next can be clicked.
        btnNext.setEnabled(false);

        biz().load();
    }

    @OnClick({R.id.rl_title_back, R.id.rl_title_right, R.id.btn_next, R.id.rl_man, R.id.rl_woman})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
                finish();
                break;
            // Skip opens the third step directly and leaves the stored gender unchanged.
            case R.id.rl_title_right:
                PerfectThreeActivity.start();
                break;
            case R.id.btn_next:
                // sex is set here, because btnNext is enabled only by showMan or showWoman and
                // both of them assign sex.
                biz().next(sex);
                break;
            case R.id.rl_man:
                showMan();
                break;
            case R.id.rl_woman:
                showWoman();
                break;
            default:
                break;
        }
    }

    /**
     * Null until the user picks a gender or setSex preselects one.
     */
    SexType sex;

    /**
     * Styles the next button as active (font colour, yellow background) or inactive (light font
     * colour, plain background); the TextView check lets any View be passed, and a Button passes
     * it.
     */
    private void styleNextButton(View btn, boolean enable) {
        if (enable) {
            if (btn instanceof TextView) {
                ((TextView) btn).setTextColor(ContextCompat.getColor(PerfectTwoActivity.this, R.color.font));
            }
            btn.setBackgroundResource(R.drawable.shape_btn_next_yellow);
        } else {
            if (btn instanceof TextView) {
                ((TextView) btn).setTextColor(ContextCompat.getColor(PerfectTwoActivity.this, R.color.font_light));
            }
            btn.setBackgroundResource(R.drawable.shape_btn_next);
        }
    }

    /**
     * Two-state styling for a gender option: selected gives the font colour and a yellow
     * background, unselected gives the light font colour and a gray background.
     */
    private void styleOptionView(View v, boolean selected) {
        if (selected) {
            if (v instanceof TextView)
                ((TextView) v).setTextColor(ContextCompat.getColor(PerfectTwoActivity.this, R.color.font));
            v.setBackgroundResource(R.drawable.shape_btn_yellow_default);
        } else {
            if (v instanceof TextView)
                ((TextView) v).setTextColor(ContextCompat.getColor(PerfectTwoActivity.this, R.color.font_light));
            v.setBackgroundResource(R.drawable.shape_btn_gray);
        }
    }

    /**
     * Each call restyles both options and both tick icons, so exactly one option shows as selected
     * whatever was selected before.
     */
    @Override
    public void showMan() {
        sex = SexType.man;
        btnNext.setEnabled(true);
        styleNextButton(btnNext, true);
        styleOptionView(tvMan, true);
        ivManOk.setVisibility(View.VISIBLE);
        styleOptionView(tvWoman, false);
        ivWomanOk.setVisibility(View.GONE);
    }

    @Override
    public void showWoman() {
        sex = SexType.woman;
        btnNext.setEnabled(true);
        styleNextButton(btnNext, true);
        styleOptionView(tvMan, false);
        ivManOk.setVisibility(View.GONE);
        styleOptionView(tvWoman, true);
        ivWomanOk.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSex(SexType sex) {
        // A value other than man or woman selects nothing, so next stays disabled until the user
        // taps an option.
        switch (sex) {
            case man:
                showMan();
                break;
            case woman:
                showWoman();
                break;
        }
    }

    @Override
    public void setName(String name) {
        tvName.setText(name);
    }
}
