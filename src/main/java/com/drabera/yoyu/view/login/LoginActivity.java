/*
 * Runs the phone-number login screen and receives QQ authorization results. Text-change callbacks
 * enable the send-code button only for an 11-character phone while no countdown runs. They enable
 * submit only for an 11-character phone, a non-blank 6-character code and iconState ok. Clicks
 * hand the inputs to ILoginBiz, which calls back startCountdown after a code is sent and close
 * after an existing user logs in. For QQ, onActivityResult routes the result to Tencent,
 * onComplete stores the token and openId, and a second listener fetches the profile and hands it
 * to IThirdPartyLoginBiz.check.
 */
package com.drabera.yoyu.view.login;

import android.content.Intent;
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
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClearEditText;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.login.fragment.IThirdPartyLoginBiz;
import com.drabera.yoyu.view.login.utils.CloseCallBack;
import com.drabera.yoyu.common.view.ResendCountdown;
import com.drabera.yoyu.webview.WebViewActivity;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class LoginActivity extends SKYActivity<ILoginBiz> implements ILoginActivity, ResendCountdown.CountDownListener,
        IUiListener {
    @BindView(R.id.edit_phone_number)
    public ClearEditText editPhoneNumber;
    @BindView(R.id.edit_phone_number_code)
    ClearEditText editPhoneNumberCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_goto_yoyu)
    Button btnGotoYoyu;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    /**
     * Toggled by taps on iv_icon or tv_text; submit stays disabled unless this is ok, which
     * initViews sets as the start value.
     */
    IconState iconState;

    /**
     * Null when no countdown exists; a non-null one may already have finished, so the checks also
     * call isCounting.
     */
    private ResendCountdown countdown;
    private Tencent tencent;
    //获取用户信息
    private IUiListener qqListener;
    //QQ的openId 用于第三方登录检查
    private String openId;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    /**
     * Opens this screen through the IYoYuDisplay intent helper, so callers need no Context.
     */
    public static void start() {
        HNAHelper.display(IYoYuDisplay.class).intent(LoginActivity.class);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {
        return skyBuilder.layoutId(R.layout.activity_login);
    }

    @Override
    protected void initData(Bundle saveState) {
        // Fetched before initViews so onComplete can later set the openId and token on it.
        tencent = HNAHelper.getThirdPartManage().getTencentManage().getTencent();
        initViews();
    }

    private void initViews() {
        iconState = IconState.ok;
        // Only the enabled flag changes here, so the submit button keeps its layout look until
        // updateSubmitButton first runs.
        btnGotoYoyu.setEnabled(false);//默认提交按钮为false
        // Uses whatever the phone field already holds; an empty field has length 0, so the send
        // button starts gray and disabled.
        setButtonState(tvSendCode, editPhoneNumber.getText().length() == 11);//设置获取验证码按钮状态
        editPhoneNumber.setOnEditChange(new ClearEditText.OnEditChange() {

            @Override
            public void onVisible(boolean visible) {

                // While a countdown runs, the send button is left disabled so typing cannot
                // re-enable it early; the submit check still runs.
                if (countdown == null || !countdown.isCounting()) {
                    setButtonState(tvSendCode, editPhoneNumber.getText().length() == 11);//设置获取验证码按钮状态

                }
                updateSubmitButton();

            }
        });
        editPhoneNumberCode.setDefaultLen(6);
        editPhoneNumberCode.setOnEditChange(new ClearEditText.OnEditChange() {
            @Override
            public void onVisible(boolean visible) {
                updateSubmitButton();
            }

        });
        // Opens the keyboard on the phone field so the user can type at once.
        SKYKeyboardUtils.showSoftInputDelay(this, editPhoneNumber);

    }

    /**
     * All four must hold: phone length 11, code length 6, code not blank, and iconState ok. For
     * example, six spaces have length 6 but fail isNotBlank, so submit stays off.
     */
    private void updateSubmitButton() {
        if (editPhoneNumber.getText().length() == 11 && editPhoneNumberCode.getText().length() == 6 && StringUtils
                .isNotBlank(editPhoneNumberCode.getText()) && iconState == IconState.ok) {
            setButtonState(btnGotoYoyu, true);
        } else {
            setButtonState(btnGotoYoyu, false);

        }

    }

    /**
     * Button extends TextView, so both tvSendCode and btnGotoYoyu get the text colour change as
     * well as the background and the enabled flag.
     */
    private void setButtonState(View v, boolean isEnabled) {
        if (isEnabled) {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(this, R.color.font));
            }
            v.setBackgroundResource(R.drawable.shape_btn_yellow_default);
        } else {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(this, R.color.font_light));
            }
            v.setBackgroundResource(R.drawable.shape_btn_gray);
        }

        v.setEnabled(isEnabled);
    }

    /**
     * Handles six views; iv_icon and tv_text share one branch.
     */
    @OnClick({R.id.tv_send_code, R.id.btn_goto_yoyu, R.id.iv_icon, R.id.rl_title_back, R.id.tv_agreement, R.id.tv_text})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.rl_title_back:
                SKYKeyboardUtils.hideSoftInput(this);
                finish();
                break;
            case R.id.tv_send_code:
                // Ignores taps while a countdown runs, on top of the disabled state that
                // startCountdown sets.
                if (countdown == null || !countdown.isCounting()) {
                    biz().sendCode(editPhoneNumber.getText().toString());
                }
                break;
            case R.id.btn_goto_yoyu:
                // Sends the raw field text; the length checks exist only in updateSubmitButton,
                // which gates this button.
                biz().login(editPhoneNumber.getText().toString(), editPhoneNumberCode.getText().toString());
                break;
            case R.id.tv_agreement:
                WebViewActivity.openWithAnimation(18, view);
                break;
            case R.id.iv_icon:
            case R.id.tv_text:
                // Flips between ok and no and swaps the icon image, then re-runs the submit check,
                // which depends on iconState.
                switch (iconState) {
                    case ok:
                        iconState = IconState.no;
                        ivIcon.setImageResource(R.mipmap.ic_setcover_default);
                        break;
                    case no:
                        iconState = IconState.ok;
                        ivIcon.setImageResource(R.mipmap.ic_setcover);
                        break;
                }
                updateSubmitButton();
                break;
        }
    }

    @Override
    protected void detach() {
        super.detach();
        // Stops a running countdown when the screen detaches and clears the reference, so later
        // checks see no countdown.
        if (countdown != null) {
            countdown.stopCountdown();
            countdown = null;
        }
    }

    @Override
    public void startCountdown() {
        // Stops any earlier countdown first, so two countdowns do not both drive tvSendCode.
        if (countdown != null) {
            countdown.stopCountdown();
            countdown = null;
        }
        countdown = new ResendCountdown(tvSendCode, getString(R.string.second), R.string.code_again);
        countdown.setCountDownListener(this);
        countdown.start();
        // Disables sending until onCountdownFinish re-enables it, then moves the keyboard to the
        // code field.
        setButtonState(tvSendCode, false);
        SKYKeyboardUtils.showSoftInputDelay(this, editPhoneNumberCode);

    }

    @Override
    public void onCountdownTick(long millisUntilFinished) {
    }


    @Override
    public void onCountdownFinish() {
        setButtonState(tvSendCode, true);
    }

    /**
     * Receives the QQ authorization result, both as the listener that LoginBiz.qqLogin passes to
     * Tencent.login and through onActivityResult. It reads openid, access_token and expires_in,
     * gives them to Tencent, then requests the profile with a freshly built qqListener. A missing
     * key or a non-JSONObject response throws, and the exception is only printed, so the flow
     * stops there.
     */
    @Override
    public void onComplete(Object response) {
        //登录成功
        JSONObject jsonResponse = (JSONObject) response;
        try {
            // Kept in a field because the profile listener needs it later, when it calls check.
            openId = jsonResponse.getString("openid").toString();
            String accessToken = jsonResponse.getString("access_token");
            String expires = jsonResponse.getString("expires_in");
            tencent.setOpenId(openId);
            tencent.setAccessToken(accessToken, expires);
            createQqListener();
            UserInfo userInfo = new UserInfo(
                    this, tencent.getQQToken());
            userInfo.getUserInfo(qqListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(UiError uiError) {
        HNAHelper.toast().show(uiError.errorMessage);

    }

    @Override
    public void onCancel() {
        HNAHelper.toast().show(R.string.cancel);
    }


    /**
     * Called by LoginBiz after an existing user logs in. It notifies ITrigger, returns to the
     * landing screen, and moves forward with a CloseCallBack.
     */
    @Override
    public void close() {
        HNAHelper.common(ITrigger.class).loginNotify();
        HNAHelper.screenHelper().toLanding();
        HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
    }

    /**
     * LoginBiz.qqLogin passes this activity to Tencent.login as its listener.
     */
    @Override
    public IUiListener getIUiListener() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ登录回调
        if (requestCode == 11101) {
            // Only this request code is routed to Tencent; every result, matching or not, still
            // goes to super and then to the Weibo handler.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
        HNAHelper.getThirdPartManage().getWeiboManage().onAuthActivityResult(requestCode, resultCode, data);
    }

    /**
     * Replaces qqListener on every successful authorization. Its onError and onCancel do nothing,
     * so a failed profile fetch leaves this screen unchanged.
     */
    private void createQqListener() {

        qqListener = new IUiListener() {

            @Override
            public void onComplete(Object response) {
                //获取用户信息成功

                if (response != null) {
                    // Runs only for a non-null response.
                    try {
                        JSONObject jo = (JSONObject) response;
                        String name = jo.getString("nickname");
                        String genderStr = jo.getString("gender");
                        String figureUrl = jo.getString("figureurl_qq_2");
                        // Maps the gender text: 男 gives 1, 女 gives 2, and anything else gives 0.
                        // The check then receives "2", where the WeChat path in LoginBiz passes
                        // "1".
                        int genderType;
                        if (genderStr.equals("男")) {
                            genderType = 1;
                        } else if (genderStr.equals("女")) {
                            genderType = 2;
                        } else {
                            genderType = 0;
                        }
                        //执行第三方登录检查
                        biz(IThirdPartyLoginBiz.class).check(openId, figureUrl, name, genderType, "2");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }
        };
    }

    /**
     * Two-value state for the toggle icon; only ok lets submit enable.
     */
    enum IconState {
        ok, no
    }
}
