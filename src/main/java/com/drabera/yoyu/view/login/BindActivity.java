/*
 * Lets a user known by an open id bind a phone number with an SMS code. launch packs the open id,
 * bind type, avatar, name and gender into a bundle, and biz().init reads those keys and calls
 * setHead. The send-code and submit buttons turn on and off as the fields change. A successful
 * send calls startCountdown, which locks the send button until onCountdownFinish. A successful
 * bind calls close. detach stops any countdown that is still running.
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

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClearEditText;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.utils.CloseCallBack;
import com.drabera.yoyu.common.view.ResendCountdown;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class BindActivity extends SKYActivity<IBindBiz> implements IBindActivity, ResendCountdown.CountDownListener {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.edit_phone_number)
    ClearEditText editPhoneNumber;
    @BindView(R.id.edit_phone_number_code)
    ClearEditText editPhoneNumberCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_goto_yoyu)
    Button btnGotoYoyu;

    /**
     * Null until the first successful send and again after detach; while it is counting, edits do
     * not re-enable the send button and taps on it are ignored.
     */
    private ResendCountdown countdown;

    /**
     * Uses the keys from IBindActivity, the same ones BindBiz.init reads back.
     */
    public static void launch(String openId, int bindType, String userHead, String userName, int userGender) {
        Bundle bundle = new Bundle();
        bundle.putString(OPEN_ID, openId);
        bundle.putInt(BIND_TYPE, bindType);
        bundle.putString(USER_HEAD, userHead);
        bundle.putString(USER_NAME, userName);
        bundle.putInt(USER_GENDER, userGender);

        HNAHelper.display(IYoYuDisplay.class).intent(BindActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder build) {
        build.layoutId(R.layout.activity_bind);
        return build;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        biz().init(savedInstanceState);

        // Submit stays disabled until refreshSubmitState finds both fields filled.
        btnGotoYoyu.setEnabled(false);
        // The send button is enabled only for exactly 11 characters; for example, 10 or 12
        // characters leave it gray and disabled.
        applyButtonStyle(tvSendCode, editPhoneNumber.getText().length() == 11);
        editPhoneNumber.setOnEditChange(new ClearEditText.OnEditChange() {
            @Override
            public void onVisible(boolean isVisible) {
                // Edits during a countdown leave the send button alone, so it cannot be re-enabled
                // before the countdown ends.
                if (countdown == null || !countdown.isCounting()) {
                    applyButtonStyle(tvSendCode, editPhoneNumber.getText().length() == 11);
                }
                refreshSubmitState();
            }
        });

        editPhoneNumberCode.setOnEditChange(new ClearEditText.OnEditChange() {
            @Override
            public void onVisible(boolean isVisible) {
                refreshSubmitState();
            }
        });
        editPhoneNumberCode.setDefaultLen(6);

        // Puts focus on the phone field and opens the keyboard after a delay.
        SKYKeyboardUtils.showSoftInputDelay(this, editPhoneNumber);
    }

    /**
     * 检查手机号码及validateCode是否为空
     */
    private void refreshSubmitState() {
        // Needs exactly 11 phone characters and a code that isn't blank; a code of only spaces
        // still leaves submit disabled.
        if (editPhoneNumber.getText().length() == 11 && StringUtils.isNotBlank(editPhoneNumberCode.getText())) {
            applyButtonStyle(btnGotoYoyu, true);
        } else {
            applyButtonStyle(btnGotoYoyu, false);
        }
    }

    /**
     * 根据状态设置按钮样式及是否可用
     */
    private void applyButtonStyle(View view, boolean isInput) {
        // Text color is applied only to TextView and its subclasses such as Button, while the
        // background and enabled state apply to any view.
        if (isInput) {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColor(this, R.color.font));
            }

            view.setBackgroundResource(R.drawable.shape_btn_yellow_default);
        } else {
            if (view instanceof TextView) {
                ((TextView) view).setTextColor(ContextCompat.getColor(this, R.color.font_light));
            }

            view.setBackgroundResource(R.drawable.shape_btn_gray);
        }

        // Disabling blocks clicks, so the style and clickability always change together.
        view.setEnabled(isInput);
    }

    @Override
    protected void detach() {
        super.detach();
        // Stops the countdown when the screen is torn down so it no longer updates tvSendCode.
        if (countdown != null) {
            countdown.stopCountdown();
            countdown = null;
        }
    }

    @Override
    public void startCountdown() {
        // Any running countdown is stopped first, so repeated successful sends never leave two
        // timers updating tvSendCode.
        if (countdown != null) {
            countdown.stopCountdown();
            countdown = null;
        }

        countdown = new ResendCountdown(tvSendCode, getString(R.string.second),
                R.string.code_again);
        countdown.setCountDownListener(this);
        countdown.start();
        // The send button is disabled at once, and focus then moves to the code field.
        applyButtonStyle(tvSendCode, false);
        SKYKeyboardUtils.showSoftInputDelay(this, editPhoneNumberCode);
    }

    @Override
    public void close() {
        // Goes to the landing screen first, then moves forward with a CloseCallBack.
        HNAHelper.screenHelper().toLanding();
        HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
    }

    @Override
    public void setHead(String avatar, String name, int gender) {
        tvName.setText(name);

        // The avatar is cropped to a circle with border width 1.0, and the default header image
        // shows while loading and on error.
        Glide.with(this)
                .load(avatar)
                .placeholder(R.mipmap.ic_userheader_lg)
                .error(R.mipmap.ic_userheader_lg)
                .bitmapTransform(new CropCircleTransformation(this).setBorderWidth(
                        1.0f))
                .into(ivAvatar);

        // Gender 0 hides the icon; values other than 0, 1 and 2 leave it as it was.
        switch (gender) {
            case 0:     // NULL
                ivGender.setVisibility(View.GONE);
                break;
            case 1:     // Male
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.mipmap.ic_persona_male);
                break;
            case 2:     // Female
                ivGender.setVisibility(View.VISIBLE);
                ivGender.setImageResource(R.mipmap.ic_persona_female);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.rl_title_back, R.id.tv_send_code, R.id.btn_goto_yoyu})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Taps during a countdown return at once; otherwise the raw phone text goes to
                // biz, which skips blank numbers.
                if (countdown != null && countdown.isCounting()) {
                    return;
                } else {
                    biz().sendCode(editPhoneNumber.getText().toString());
                }
                break;
            case R.id.btn_goto_yoyu:
                // Both field texts go to biz unchanged, without trimming.
                biz().bindPhone(editPhoneNumber.getText()
                        .toString(), editPhoneNumberCode.getText().toString());
                break;
            case R.id.rl_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {

    }

    @Override
    public void onCountdownFinish() {
        // Re-enables and restyles the send button when the countdown ends.
        applyButtonStyle(tvSendCode, true);
    }

}
