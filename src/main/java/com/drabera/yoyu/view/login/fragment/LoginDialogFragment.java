/*
 * Runs a bottom dialog for phone-number sign-in or number binding, using two panels that swap in
 * place. The message panel takes the number and requests an SMS code, and the login panel takes a
 * second input, counts down the resend button and submits. The factory methods store key_type 1 or
 * 2, and initLogin or initBind set the titles and show or hide the third-party row. Clicks pass
 * through onViewClicked to the ILoginDialogBiz from biz(), while the public state, tip and close
 * methods move between panels or leave the dialog. The resend countdown in resendTimer is shared
 * by the panel switches and detach, and each path stops the old timer before dropping or replacing
 * it.
 */
package com.drabera.yoyu.view.login.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClearEditText;
import com.drabera.yoyu.common.view.ResendCountdown;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.login.utils.CloseCallBack;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Calendar;

import jc.sky.common.utils.SKYKeyboardUtils;
import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYDialogFragment;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * The fragment is its own listener for alert cancel buttons, the countdown, Weibo auth and QQ UI
 * callbacks, so all these results arrive here and can reach biz() directly.
 */
public class LoginDialogFragment extends SKYDialogFragment<ILoginDialogBiz> implements DialogInterface.OnClickListener, ResendCountdown.CountDownListener, ILoginDialogFragment, WeiboAuthListener, IUiListener {
    /**
     * Builds the dialog in login mode by storing key_type 1; it differs from newBindInstance only
     * in this value.
     */
    public static LoginDialogFragment newLoginInstance() {
        LoginDialogFragment dialog = new LoginDialogFragment();
        Bundle arg = new Bundle();
        arg.putInt("key_type", 1);
        dialog.setArguments(arg);
        return dialog;
    }

    public static LoginDialogFragment newBindInstance() {
        LoginDialogFragment dialog = new LoginDialogFragment();
        Bundle arg = new Bundle();
        arg.putInt("key_type", 2);
        dialog.setArguments(arg);
        return dialog;
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_login)
    TextView tvTitleLogin;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.edit_phone_number)
    ClearEditText editPhoneNumber;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.tv_get_message)
    TextView tvGetMessage;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_qq)
    LinearLayout llQq;
    @BindView(R.id.ll_weibo)
    LinearLayout llWeibo;
    @BindView(R.id.edit_phone_number_login)
    ClearEditText editPhoneNumberLogin;
    @BindView(R.id.tv_time_login)
    TextView tvTimeLogin;
    @BindView(R.id.ll_input_login)
    LinearLayout llInputLogin;
    @BindView(R.id.tv_tip_login)
    TextView tvTipLogin;
    @BindView(R.id.tv_tip_login_message)
    TextView tvTipLoginMessage;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;
    @BindView(R.id.ll_third)
    LinearLayout llThird;
    @BindView(R.id.message)
    ConstraintLayout message;
    @BindView(R.id.login)
    ConstraintLayout login;
    /**
     * The only countdown that writes tvTimeLogin, or null when none is kept. Both methods that
     * create one stop and clear the old one first, so two timers never write the same view.
     */
    private ResendCountdown resendTimer;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_dialog_login);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both action buttons start disabled; the watchers below enable them as input arrives.
        changeButtonStatus(tvGetMessage, false);
        editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The get-message button is enabled at 11 or more characters: with 10 typed it
                // stays disabled, the 11th enables it, and deleting back to 10 disables it again.
                // There is no upper bound or digit check here.
                if (editPhoneNumber.getText().length() < 11) {
                    changeButtonStatus(tvGetMessage, false);
                } else {
                    changeButtonStatus(tvGetMessage, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        changeButtonStatus(tvLogin, false);
        editPhoneNumberLogin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isBlank treats whitespace-only input as empty, so typing only spaces keeps the
                // submit button disabled.
                if (StringUtils.isBlank(s.toString())) {
                    changeButtonStatus(tvLogin, false);
                } else {
                    changeButtonStatus(tvLogin, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initLogin() {
        tvTitle.setText(getString(R.string.login));
        tvLogin.setText(getString(R.string.login));
        tvTitleLogin.setText(getString(R.string.login));
        llThird.setVisibility(View.VISIBLE);
        // Only login mode shows the third-party row, so only it prepares Weibo SSO with the host
        // activity; in bind mode the row is GONE and the Weibo confirm that calls authorizeSso
        // cannot be reached.
        HNAHelper.getThirdPartManage().getWeiboManage().initSso(getActivity());
    }

    @Override
    public void initBind() {
        tvTitle.setText(getString(R.string.bind_number));
        tvLogin.setText(getString(R.string.bind));
        tvTitleLogin.setText(getString(R.string.bind_number));
        llThird.setVisibility(View.GONE);
    }

    @Override
    protected int getSKYStyle() {
        return R.style.BOTTOM_1;
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    public boolean onKeyBack() {
        // Closed without login: the step deferred to after login is dropped.
        HNAHelper.screenHelper().setNextStep(null);
        // Returning true marks the back key as handled. The two close icons also come through
        // here, so every close drops the pending step the same way.
        dismissAllowingStateLoss();
        return true;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A framework cancel clears the pending step just as onKeyBack does, so both ways out
        // leave screenHelper in the same state.
        HNAHelper.screenHelper().setNextStep(null);
    }

    @Override
    protected boolean isCancel() {
        return true;
    }

    @OnClick({R.id.iv_close, R.id.iv_close_login, R.id.tv_get_message, R.id.ll_wechat, R.id.ll_qq, R.id.ll_weibo, R.id.tv_login, R.id.tv_time_login, R.id.tv_back_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.iv_close_login:
                onKeyBack();
                break;
            case R.id.tv_get_message:
                // The keyboard is hidden before the request; the number is sent with no check
                // beyond the 11-character gate on this button.
                SKYKeyboardUtils.hideSoftInput(getActivity());
                biz().getMessage(editPhoneNumber.getText().toString());
                break;
            case R.id.ll_wechat:
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("“游鱼”想要打开“微信”");
                builder.setNegativeButton(R.string.cancel, this);
                builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        long timeNow = Calendar.getInstance().getTimeInMillis();
                        // Drops a second WeChat confirm within 2000 ms of the last accepted one.
                        // If one is accepted at 10000, a confirm at 11500 (gap 1500) is ignored,
                        // and one at 12100 (gap 2100) goes through and becomes the new mark. The
                        // field starts at 0, so the first confirm passes.
                        if (timeNow - lastWeChatClickTime > 2000) {
                            lastWeChatClickTime = timeNow;
                            biz().wxLogin();
                        }
                    }
                });
                builder.setCancelable(true);
                builder.show();
                break;
            case R.id.ll_qq:
                AlertDialog.Builder builderTwo = new AlertDialog.Builder(getContext());
                builderTwo.setMessage("“游鱼”想要打开“QQ”");
                builderTwo.setNegativeButton(R.string.cancel, this);
                builderTwo.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        long timeNow = Calendar.getInstance().getTimeInMillis();
                        // Same 2000 ms window as WeChat but with its own timestamp, so a recent
                        // WeChat confirm does not block QQ.
                        if (timeNow - lastQqClickTime > 2000) {
                            lastQqClickTime = timeNow;
                            // qqApi is stored before login because onComplete(Object) later hands
                            // this same instance to biz().qqComplete once the result returns
                            // through onActivityResult.
                            qqApi = HNAHelper.getThirdPartManage().getTencentManage().getTencent();
                            qqApi.login(getActivity(), "", LoginDialogFragment.this);
                        }
                    }
                });
                builderTwo.setCancelable(true);
                builderTwo.show();
                break;
            case R.id.ll_weibo:
                AlertDialog.Builder builderThree = new AlertDialog.Builder(getContext());
                builderThree.setMessage("“游鱼”想要打开“微博”");
                builderThree.setNegativeButton(R.string.cancel, this);
                builderThree.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        dialog.dismiss();
                        // Weibo has no repeat window; its result comes back to this fragment's
                        // WeiboAuthListener methods.
                        HNAHelper.getThirdPartManage().getWeiboManage().authorizeSso(LoginDialogFragment.this);
                    }
                });
                builderThree.setCancelable(true);
                builderThree.show();
                break;
            case R.id.tv_login:
                // Sends the number from the first panel together with the second panel's input;
                // the button is enabled only while that input is not blank.
                biz().login(editPhoneNumber.getText().toString(), editPhoneNumberLogin.getText().toString());
                break;
            case R.id.tv_time_login:
                // While the countdown runs, a click does nothing, on top of the disabled style set
                // by setTimeButtonStyle. With no timer kept, the code is requested again.
                if (resendTimer != null && resendTimer.isCounting()) {
                    return;
                } else {
                    biz().resendMessage(editPhoneNumber.getText().toString());
                }
                break;
            case R.id.tv_back_default:
                changeDefaultState();
                break;
        }
    }

    /**
     * Moves from the number panel to the second panel. It swaps visibility with slide animations,
     * clears both tips, focuses the second input, disables resend and starts a fresh countdown.
     */
    public void changeLoginState() {
        message.setVisibility(View.GONE);
        message.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_out));
        login.setVisibility(View.VISIBLE);
        login.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_in));

        setTipError("");
        // An empty error rebuilds the masked-number hint from editPhoneNumber, so this needs the
        // number typed on the first panel.
        setTipLoginError("");
        SKYKeyboardUtils.showSoftInputDelay(getActivity(), editPhoneNumberLogin);
        setTimeButtonStyle(tvTimeLogin, true);
        // The running countdown is stopped before it is replaced, so an old timer cannot keep
        // writing tvTimeLogin.
        if (resendTimer != null) {
            resendTimer.stopCountdown();
            resendTimer = null;
        }
        resendTimer = new ResendCountdown(tvTimeLogin, "", R.string.resend);
        resendTimer.setCountDownListener(this);
        resendTimer.start();
    }

    /**
     * Returns to the number panel and stops and discards the countdown without restyling
     * tvTimeLogin; the next changeLoginState restyles it and starts a new one.
     */
    public void changeDefaultState() {
        message.setVisibility(View.VISIBLE);
        message.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_left_in));
        login.setVisibility(View.GONE);
        login.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_right_out));
        if (resendTimer != null) {
            resendTimer.stopCountdown();
            resendTimer = null;
        }
    }

    /**
     * Full exit in this order: go to landing, move forward with a CloseCallBack, clear the pending
     * step, reload the discover page when its biz is registered, send loginNotify, and dismiss.
     * dismissAllowingStateLoss does not throw if the host state was already saved.
     */
    public void close() {
        HNAHelper.screenHelper().toLanding();
        HNAHelper.screenHelper().moveForward(new CloseCallBack(), false);
        HNAHelper.screenHelper().setNextStep(null);
        if (HNAHelper.isExist(IDiscoverVPBiz.class)) {
            HNAHelper.biz(IDiscoverVPBiz.class).loadDefault();
        }
        HNAHelper.common(ITrigger.class).loginNotify();
        dismissAllowingStateLoss();
    }

    /**
     * Goes to landing and dismisses, without loginNotify and without clearing the pending step.
     */
    public void closeNotNotify() {
        HNAHelper.screenHelper().toLanding();
        dismissAllowingStateLoss();
    }

    /**
     * Sends loginNotify and dismisses, but leaves navigation and the pending step unchanged.
     */
    public void closeYourself() {
        HNAHelper.common(ITrigger.class).loginNotify();
        dismissAllowingStateLoss();
    }

    public void setTipError(String error) {
        // Each call first closes the IDialogDisplay. A null, empty or whitespace error clears the
        // tip and restores the black outline, and any other text is shown with the
        // shape_bg_edit_stoke_rad outline.
        HNAHelper.display(IDialogDisplay.class).close();
        if (StringUtils.isBlank(error)) {
            // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when
            // an error appears.
            tvTipLoginMessage.setVisibility(View.INVISIBLE);
            tvTipLoginMessage.setText("");
            llInput.setBackgroundResource(R.drawable.shape_bg_edit_stoke_black);
        } else {
            tvTipLoginMessage.setVisibility(View.VISIBLE);
            tvTipLoginMessage.setText(error);
            llInput.setBackgroundResource(R.drawable.shape_bg_edit_stoke_rad);
        }
    }

    public void setTipLoginError(String error) {
        // A blank error puts back the masked-number hint in the normal color, and other text
        // replaces it in color rad.
        HNAHelper.display(IDialogDisplay.class).close();
        if (StringUtils.isBlank(error)) {
            tvTipLogin.setTextColor(ContextCompat.getColor(getContext(), R.color.font_black_2));
            String original = editPhoneNumber.getText().toString();
            // Keeps the first three characters and everything from the eighth on, so 13812345678
            // becomes 138****5678. The number needs at least seven characters, which the
            // 11-character gate on the get-message button provides.
            String show = original.substring(0, 3) + "****" + original.substring(7, original.length());
            tvTipLogin.setText(getString(R.string.message_code_tip, show));
            llInputLogin.setBackgroundResource(R.drawable.shape_bg_edit_stoke_black);
        } else {
            tvTipLogin.setTextColor(ContextCompat.getColor(getContext(), R.color.rad));
            tvTipLogin.setText(error);
            llInputLogin.setBackgroundResource(R.drawable.shape_bg_edit_stoke_rad);
        }
    }

    /**
     * Same reset as changeLoginState, but without switching panels or clearing the number panel's
     * tip; the countdown restarts from the beginning.
     */
    public void changeDefaultLoginState() {
        setTipLoginError("");
        SKYKeyboardUtils.showSoftInputDelay(getActivity(), editPhoneNumberLogin);
        setTimeButtonStyle(tvTimeLogin, true);
        if (resendTimer != null) {
            resendTimer.stopCountdown();
            resendTimer = null;
        }
        resendTimer = new ResendCountdown(tvTimeLogin, "", R.string.resend);
        resendTimer.setCountDownListener(this);
        resendTimer.start();
    }

    /**
     * Background and enabled state always change together, so a disabled button also looks
     * disabled.
     */
    public void changeButtonStatus(TextView button, boolean isOpen) {
        if (isOpen) {
            button.setBackgroundResource(R.drawable.shape_btn_black);
        } else {
            button.setBackgroundResource(R.drawable.shape_btn_black_2);
        }
        button.setEnabled(isOpen);
    }

    @Override
    public void onCountdownTick(long l) {

    }

    @Override
    public void onCountdownFinish() {
        // When the countdown ends, the resend button turns enabled and black again.
        setTimeButtonStyle(tvTimeLogin, false);
    }

    /**
     * on=true is the counting state: grey text, white background, disabled. on=false means white
     * text, black background, enabled. Any View is accepted, and only the color step is limited to
     * TextView.
     */
    private void setTimeButtonStyle(View v, boolean on) {
        if (on) {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.font_black_2));
            }
            v.setBackgroundResource(R.drawable.shape_bg_edit_right_white);
            v.setEnabled(false);
        } else {
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            v.setBackgroundResource(R.drawable.shape_bg_edit_right_black);
            v.setEnabled(true);
        }
    }

    @Override
    protected void detach() {
        super.detach();
        // Stops the countdown on detach so it cannot keep ticking against views that are being
        // released.
        if (resendTimer != null) {
            resendTimer.stopCountdown();
            resendTimer = null;
        }
    }

    /**
     * Epoch milliseconds of the last accepted WeChat and QQ confirms, each read by its own 2000 ms
     * repeat check.
     */
    private long lastWeChatClickTime = 0;
    private long lastQqClickTime = 0;
    /**
     * Set on each accepted QQ confirm and read by onComplete(Object); it is null until the first
     * one.
     */
    Tencent qqApi;

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
        // Shared cancel listener of the three confirm alerts; it only dismisses, so cancelling
        // starts no sign-in.
        dialog.dismiss();
    }

    @Override
    public void onComplete(android.os.Bundle bundle){
        // The token is read from the bundle. Only a valid session goes on to loadWeiboUserInfo
        // with uid and token, and otherwise a generic login error is shown.
        Oauth2AccessToken mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
        if (mAccessToken.isSessionValid()) {
            biz().loadWeiboUserInfo(mAccessToken.getUid(), mAccessToken.getToken());
        } else {
            HNAHelper.getToast().show(R.string.login_error);
        }
    }

    @Override
    public void onWeiboException(WeiboException e) {
        // Every Weibo exception shows the not-installed message, whatever its cause.
        HNAHelper.getToast().show(R.string.not_installed_weibo);
    }

    @Override
    public void onComplete(Object result) {
        // The QQ result is cast to JSONObject and passed along with the qqApi stored when QQ was
        // confirmed.
        biz().qqComplete(qqApi,(JSONObject) result);
    }

    @Override
    public void onError(UiError error) {
        // QQ failure, like cancel below, only shows a toast; nothing is sent to biz.
        HNAHelper.getToast().show(R.string.login_error);
    }

    @Override
    public void onCancel() {
        HNAHelper.getToast().show(R.string.login_cancel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ login request code
        if (requestCode == 11101) {
            // Hands the QQ result to this listener, which ends in onComplete(Object), onError or
            // onCancel.
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also passed to the Weibo manager.
        HNAHelper.getThirdPartManage().getWeiboManage().onAuthActivityResult(requestCode, resultCode, data);
    }
}
