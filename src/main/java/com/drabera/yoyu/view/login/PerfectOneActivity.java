/*
 * Collects a name on a screen that LoginBiz opens for new users. Next is enabled only while the
 * field holds non-blank text, and pressing it sends the text to IPerfectOneBiz.next. Skip opens
 * PerfectTwoActivity directly, and back returns to the landing screen through a CloseCallBack. The
 * name field gets an emoji length filter and the keyboard when the screen opens.
 */
package com.drabera.yoyu.view.login;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClearEditText;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiInputFilter;
import com.drabera.yoyu.view.login.utils.CloseCallBack;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class PerfectOneActivity extends SKYActivity<IPerfectOneBiz> implements IPerfectOneActivity{

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.edit_name)
    ClearEditText editName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;

    /**
     * Launched by LoginBiz.login when the server marks the user as new.
     */
    public static void start(){
        HNAHelper.display(IYoYuDisplay.class).intent(PerfectOneActivity.class);
    }


    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        return skyBuilder.layoutId(R.layout.activity_perfect_one);
    }

    @Override
    protected void initData(Bundle bundle) {
        String str = getResources().getString(R.string.perfect_title);
        // Fills the perfect_title pattern with the numbers 1 and 3.
        tvTitle.setText(String.format(str,1,3));
        tvTitleRight.setText(R.string.skip);

        // Only the enabled flag is set, so the button keeps its layout look until the first text
        // change.
        btnNext.setEnabled(false);

        // The visible flag is ignored; every callback just re-checks the text.
        editName.setOnEditChange(new ClearEditText.OnEditChange() {
            @Override
            public void onVisible(boolean visible) {
                updateNextButton();
            }
        });

        APPUtils.applyEmojiLengthFilter(editName,20,new EmojiInputFilter());
        SKYKeyboardUtils.showSoftInputDelay(this,editName);
    }

    @OnClick({R.id.btn_next, R.id.rl_title_back, R.id.rl_title_right})
    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.rl_title_back:
                // Leaves the same way LoginActivity.close does, but without the login
                // notification.
                HNAHelper.screenHelper().toLanding();
                HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
                break;
            case R.id.btn_next:
              // Sends the raw text, so leading or trailing spaces reach next unchanged.
              biz().next(editName.getText().toString());
                break;
            case R.id.rl_title_right:
                // Skip bypasses next and its request entirely.
                PerfectTwoActivity.start();
                break;
        }
    }

    private void updateNextButton() {
        // isNotBlank rejects empty and whitespace-only text; for example, two spaces keep Next
        // disabled.
        if (StringUtils.isNotBlank(editName.getText())) {
           setButtonState(btnNext, true);
        } else {
            setButtonState(btnNext, false);
        }

    }

    /**
     * Same shape as LoginActivity's helper but with the next-button drawables; Button is a
     * TextView, so its text colour changes too.
     */
    private void setButtonState(View v, boolean isEnabled) {
        if (isEnabled) {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(this, R.color.font));
            }
            v.setBackgroundResource(R.drawable.shape_btn_next_yellow);
        } else {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(this, R.color.font_light));
            }
            v.setBackgroundResource(R.drawable.shape_btn_next);
        }

        v.setEnabled(isEnabled);
    }

}
