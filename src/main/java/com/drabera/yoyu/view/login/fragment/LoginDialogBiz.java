/*
 * Runs the login dialog's logic: phone-code login or phone binding, plus third-party sign-in
 * through WeChat, QQ and Weibo. The phone login call and checkOpenID each save the returned user
 * and pass its merge and new-user flags to handleLoginResult. handleLoginResult then closes the
 * dialog and may ask about merging subscriptions. initBiz sets loginType from the arguments, and
 * login reads it to decide whether to log in or bind. qqComplete stores openId, and getOpenId
 * reads it later.
 */
package com.drabera.yoyu.view.login.fragment;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IThirdHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.ThirdPartyRegisterModel;
import com.drabera.yoyu.http.response.ThirdWeiboModel;
import com.drabera.yoyu.http.response.UserInfoModel;
import com.drabera.yoyu.http.response.WxInfoModel;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.fragment.IInterestBiz;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.my.IProfileInfoBiz;
import com.drabera.yoyu.view.my.ProfileInfoActivity;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

class LoginDialogBiz extends SKYBiz<ILoginDialogFragment> implements ILoginDialogBiz {

    /**
     * Holds TYPE_LOGIN or TYPE_BIND once initBiz has run; login reads it to choose the request.
     */
    int loginType;

    /**
     * openId
     */
    String openId;

    @Override
    protected void initBiz(Bundle bundle) {
        super.initBiz(bundle);
        // Without arguments the dialog defaults to login; a bundle that lacks the key gives 0 from
        // getInt, which matches neither case, so no init method runs.
        if (bundle == null) {
            loginType = ILoginDialogFragment.TYPE_LOGIN;
        } else {
            loginType = bundle.getInt(ILoginDialogFragment.TYPE);
        }
        switch (loginType) {
            case ILoginDialogFragment.TYPE_BIND: {
                ui().initBind();
            }
            break;
            case ILoginDialogFragment.TYPE_LOGIN: {
                ui().initLogin();
            }
            break;
        }
    }

    @Override
    public void getMessage(String phone) {
        // Blank numbers and numbers shorter than 11 characters are rejected locally before any
        // request; e.g. a 10-digit number shows the size tip.
        if (StringUtils.isBlank(phone)) {
            ui().setTipError(HNAHelper.getInstance().getString(R.string.phone_number_no_empty));
        } else if (phone.length() < 11) {
            ui().setTipError(HNAHelper.getInstance().getString(R.string.phone_number_size));
        } else {
            display(IDialogDisplay.class).loading(R.string.get_message);
            BaseModel data = httpBody(http(IUserHttp.class).sendMessage(phone));
            display(IDialogDisplay.class).close();
            // A status code other than 0 shows the server's message in the tip; 0 moves the view
            // on through changeLoginState.
            if (data.status.code.intValue() != 0) {
                ui().setTipError(data.status.message);
            } else {
                ui().changeLoginState();
            }
        }
    }

    @Override
    public void resendMessage(String phone) {
        // Resets the view to its default login state before resending; a failure shows its message
        // through the login error tip instead.
        ui().changeDefaultLoginState();
        display(IDialogDisplay.class).loading(R.string.get_message);
        BaseModel data = httpBody(http(IUserHttp.class).sendMessage(phone));
        display(IDialogDisplay.class).close();
        if (data.status.code.intValue() != 0) {
            ui().setTipLoginError(data.status.message);
        } else {
            ui().changeDefaultLoginState();
        }
    }

    @Override
    public void login(String phone, String code) {
        // TYPE_LOGIN logs in with the code and stores the returned user, and TYPE_BIND binds the
        // phone to the stored user; any other value does nothing, not even show the loading
        // dialog.
        switch (loginType) {
            case ILoginDialogFragment.TYPE_LOGIN: {
                display(IDialogDisplay.class).loading(R.string.loading_login);
                // On success the loading dialog is closed on a later path such as
                // handleLoginResult. On a failure code setTipLoginError closes it.
                UserInfoModel data = httpBody(http(IUserHttp.class).login(phone, code));
                if (data.status.code.intValue() != 0) {
                    ui().setTipLoginError(data.status.message);
                } else {
                    // The returned user is converted and saved before handleLoginResult runs.
                    UserDBModel userDBModel = HNAHelper.getUserManage().convertUserInfo(data.data.userBaseInfo);
                    HNAHelper.getUserManage().saveUser(userDBModel);
                    handleLoginResult(data.data.isMerge, data.data.userBaseInfo.isNewUser);
                }
            }
            break;
            case ILoginDialogFragment.TYPE_BIND: {
                display(IDialogDisplay.class).loading(R.string.loading_bind);
                UserInfoModel data = httpBody(http(IUserHttp.class).bindPhone(phone, code));
                if (data.status.code.intValue() != 0) {
                    ui().setTipLoginError(data.status.message);
                } else {
                    // Binding keeps the stored user, writes the phone into its signature field and
                    // refreshes the profile biz before closing both dialogs.
                    UserDBModel userDBModel = HNAHelper.getUserManage().getUser();
                    userDBModel.setSignature(phone);
                    HNAHelper.getUserManage().updateUser(userDBModel);
                    biz(IProfileInfoBiz.class).initData();
                    display(IDialogDisplay.class).close();
                    ui().closeYourself();
                }
            }
            break;
        }
    }

    @Override
    public void loadWeiboUserInfo(String uid, String accessToken) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        // Fetches the Weibo profile for the token and uid, then turns its gender letter into the
        // numeric code that checkOpenID takes.
        ThirdWeiboModel data = httpBody(http(IThirdHttp.class).getWeiboUserInfo(accessToken, uid));
        // A null response closes the loading dialog and ends the call.
        if (data == null) {
            display(IDialogDisplay.class).close();
            HNAHelper.getToast().show(R.string.error);
            return;
        }
        int sex = 0; //性别标记
        // m maps to 1 and f to 2; n and any other string leave 0.
        switch (data.gender) {
            case "m"://男
                sex = 1;
                break;
            case "f"://女
                sex = 2;
                break;
            case "n"://未知
                sex = 0;
                break;
        }
        // The Weibo uid serves as the open id, with TYPE_WB as the platform code, and the loading
        // dialog stays open for checkOpenID to close.
        checkOpenID(uid, data.profileImageUrl, data.screenName, sex, ILoginDialogBiz.TYPE_WB);
    }

    @Override
    public void qqLogin() {
        // Starts QQ sign-in with scope all on the current activity; this listener leaves
        // completion empty and only toasts on error or cancel, while qqComplete takes a response
        // JSON.
        HNAHelper.getThirdPartManage().getTencentManage().getTencent().login(HNAHelper.screenHelper().getCurrentActivity(), "all", new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError e) {
                HNAHelper.getToast().show("登录失败");
            }

            @Override
            public void onCancel() {
                HNAHelper.getToast().show("登录取消");
            }
        });
    }

    @Override
    public void wxLogin() {
        // When WeChat is installed, sends an authorization request with the user-info scope and
        // closes the loading dialog; otherwise it only shows the not-installed toast.
        if (APPUtils.isWeChatInstalled(HNAHelper.getInstance())) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_long_123";
            HNAHelper.getThirdPartManage().getTencentManage().getWxApi().sendReq(req);
            display(IDialogDisplay.class).close();
        } else {
            HNAHelper.getToast().show(R.string.not_installed_wx);
        }
    }

    @Override
    public void getWxInfo(String code) {
        // A blank code is ignored before the loading dialog is shown.
        if (StringUtils.isBlank(code)) {
            return;
        }
        display(IDialogDisplay.class).loading(R.string.loading_login);
        WxInfoModel wxInfoModel = httpBody(http(IUserHttp.class).getWxInfo(code));
        // A null body closes the loading dialog without a message; a non-zero status closes it and
        // toasts the server's message.
        if (wxInfoModel == null) {
            display(IDialogDisplay.class).close();
            return;
        }
        if (wxInfoModel.status.code.intValue() != 0) {
            display(IDialogDisplay.class).close();
            HNAHelper.getToast().show(wxInfoModel.status.message);
        } else {
            // A null open id, image URL or user name is replaced with an empty string, and the
            // loading dialog stays open for checkOpenID.
            checkOpenID(wxInfoModel.data.openId == null ? "" : wxInfoModel.data.openId, wxInfoModel.data.imgUrl == null ? "" : wxInfoModel.data.imgUrl, wxInfoModel.data.userName == null ? "" : wxInfoModel.data.userName, wxInfoModel.data.gender, ILoginDialogBiz.TYPE_WX);
        }
    }

    @Override
    public String getOpenId() {
        return openId;
    }

    @Override
    public void qqComplete(Tencent tencent, JSONObject object) {
        // A null response is ignored.
        if (object == null) {
            return;
        }
        try {
            JSONObject jo = object;
            // Reads openid, access_token and expires_in; if any key is missing, getString throws
            // JSONException, the catch below only prints it, and nothing further happens.
            openId = jo.getString("openid").toString();
            String access_token = jo.getString("access_token");
            String expires_in = jo.getString("expires_in");
            // The open id and token are set on the Tencent instance first, because the UserInfo
            // request below is built from its QQ token.
            tencent.setOpenId(openId);
            tencent.setAccessToken(access_token, expires_in);
            UserInfo qzone = new UserInfo(HNAHelper.getInstance(), tencent.getQQToken());
            IUiListener listener = new IUiListener() {
                @Override
                public void onComplete(Object v) {
                    try {
                        JSONObject json = (JSONObject) v;
                        String nickname = json.getString("nickname");
                        String sex = json.getString("gender");
                        String figureUrl = json.getString("figureurl_qq_2");
                        int s = 0;
                        // Gender text 男 maps to 1 and 女 to 2; anything else leaves 0.
                        if (sex.equals("男")) {
                            s = 1;
                        } else if (sex.equals("女")) {
                            s = 2;
                        }
                        display(IDialogDisplay.class).loading(R.string.loading_login);
                        // Called through biz(ILoginDialogBiz.class) rather than directly; the
                        // interface marks checkOpenID as a background HTTP method.
                        biz(ILoginDialogBiz.class).checkOpenID(openId, figureUrl, nickname, s, ILoginDialogBiz.TYPE_QQ);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                @Override
                public void onError(UiError uiError) {
                    HNAHelper.getToast().show(uiError.errorMessage);
                }

                @Override
                public void onCancel() {
                    HNAHelper.getToast().show(R.string.login_cancel);
                }
            };
            qzone.getUserInfo(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkOpenID(String openId, String figureUrl, String nickname, int gender, int thirdParty) {
        // Expects the loading dialog to be open already, since each shown caller opens it before
        // reaching here; a non-zero status toasts the message and closes it.
        ThirdPartyRegisterModel data = httpBody(http(IUserHttp.class).thirdPartyRegister(openId, thirdParty, nickname, figureUrl, gender));
        if (data.status.code.intValue() != 0) {
            HNAHelper.getToast().show(data.status.message);
            display(IDialogDisplay.class).close();
        } else {
            ThirdPartyRegisterModel.Data.UserInfo userInfo = data.data.userBaseInfo;
            UserDBModel userDBModel = HNAHelper.getUserManage().convertUserInfo(userInfo);
            HNAHelper.getUserManage().saveUser(userDBModel);
            handleLoginResult(data.data.isMerge, data.data.userBaseInfo.isNewUser);
        }
    }

    private void handleLoginResult(int isMerge, int isNewUser) {
        // When isMerge is 0, both dialogs close quietly and a tip dialog asks about merging
        // subscriptions; any other value opens profile info for a new user and then closes.
        if (isMerge == 0) {
            display(IDialogDisplay.class).close();
            ui().closeNotNotify();
            display(IDialogDisplay.class).showTipDialog("", HNAHelper.getInstance().getString(R.string.isSub), HNAHelper.getInstance().getString(R.string.no), HNAHelper.getInstance().getString(R.string.yes), 0, true, new TipDialogFragment.ITip() {
                @Override
                public void onButtonClick(int which) {
                    // Button 2 merges subscriptions, passing 1 and the new-user flag; button 1
                    // hides the tip, opens profile info for a new user and reloads the my and
                    // interest bizzes; other values do nothing.
                    switch (which) {
                        case 2: {
                            biz(IHomeBiz.class).mergeSubscribe(1, isNewUser);
                            display(IDialogDisplay.class).hideTipDialog();
                            ui().closeNotNotify();
                        }
                        break;
                        case 1: {
                            display(IDialogDisplay.class).hideTipDialog();
                            if (isNewUser == 1) { //新用户才会进入基本信息
                                ProfileInfoActivity.intent(null);
                            }
                            // Each reload runs only when HNAHelper reports that the biz exists.
                            if (HNAHelper.isExist(IMyBiz.class)) {
                                HNAHelper.biz(IMyBiz.class).load();
                            }
                            if (HNAHelper.isExist(IInterestBiz.class)) {
                                HNAHelper.biz(IInterestBiz.class).loadData();
                            }
                            ui().close();
                        }
                        break;
                    }
                }
            });
        } else {
            if (isNewUser == 1) { //新用户才会进入基本信息
                ProfileInfoActivity.intent(null);
            }
            display(IDialogDisplay.class).close();
            ui().close();
        }
    }

}
