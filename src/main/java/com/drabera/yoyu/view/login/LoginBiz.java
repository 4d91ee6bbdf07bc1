/*
 * Carries out the login screen's work behind ILoginBiz and reports back to ILoginActivity through
 * ui(). Phone login takes two calls: sendCode requests a code and, on status 0, starts the
 * screen's countdown. login then checks the code, saves the user, and either opens
 * PerfectOneActivity for a new user or closes the screen. WeChat and QQ logins start the SDK flow
 * here, WeChat's code is exchanged in getWxInfo, and both paths end in IThirdPartyLoginBiz.check.
 */
package com.drabera.yoyu.view.login;

import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.UserInfoModel;
import com.drabera.yoyu.http.response.WxInfoModel;
import com.drabera.yoyu.view.login.fragment.IThirdPartyLoginBiz;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class LoginBiz extends SKYBiz<ILoginActivity> implements ILoginBiz {
    @Override
    public void sendCode(String phone) {
        // A blank phone does nothing: no dialog and no request.
        if (!StringUtils.isBlank(phone)) {
            display(IDialogDisplay.class).loading(R.string.send_code);
            BaseModel baseModel = httpBody(http(IUserHttp.class).sendMessage(phone));
            display(IDialogDisplay.class).close();

            // Status code 0 means success; any other code shows the server message and leaves the
            // send button as it is.
            if (baseModel.status.code.intValue() != 0) {
                HNAHelper.toast().show(baseModel.status.message);

            } else {
                ui().startCountdown();

            }
        }
    }

    @Override
    public void login(String phone, String code) {
        display(IDialogDisplay.class).loading(R.string.loading_login);
        UserInfoModel userInfoModel = httpBody(http(IUserHttp.class).login(phone, code));
        // A nonzero status shows the message through showToast (with 2000 as its duration
        // argument) and closes the dialog, leaving the screen open for another try.
        if (userInfoModel.status.code.intValue() != 0) {
            display(IDialogDisplay.class).showToast(userInfoModel.status.message, 2000, null);
            display(IDialogDisplay.class).close();
        } else {
            //保存用户数据
            UserDBModel userDBModel = HNAHelper.getUserManage().convertUserInfo(userInfoModel.data.userBaseInfo);
            // The user is converted and saved before the dialog closes and the attention trigger
            // fires.
            HNAHelper.getUserManage().saveUser(userDBModel);
            display(IDialogDisplay.class).close();
            HNAHelper.common(ITrigger.class).loginNotifyAttention();//刷新关注直播间
            //关闭本页面
            if (userInfoModel.data.userBaseInfo.isNewUser == 1) {//完善资料
                // Reached when isNewUser is 1; unlike the else branch, the login screen is not
                // closed here.
                PerfectOneActivity.start();
            } else {
                ui().close();
            }


        }
    }

    @Override
    public void getWxInfo(String code) {
        // A blank code is ignored.
        if (!StringUtils.isBlank(code)) {
            display(IDialogDisplay.class).loading(R.string.loading_handle);

            WxInfoModel wxInfoModel = httpBody(http(IUserHttp.class).getWxInfo(code));
            display(IDialogDisplay.class).close();

            if (wxInfoModel.status.code.intValue() != 0) {
                HNAHelper.toast().show(wxInfoModel.status.message);

            } else {//检查是否可以登录
                if (wxInfoModel != null) {
                    // Null openId, imgUrl and userName become empty strings before the check;
                    // gender is passed as it is.
                    String weChatOpenId = wxInfoModel.data.openId == null ? "" : wxInfoModel.data.openId;
                    String headImageUrl = wxInfoModel.data.imgUrl == null ? "" : wxInfoModel.data.imgUrl;
                    String nickName = wxInfoModel.data.userName == null ? "" : wxInfoModel.data.userName;
                    int sexCode = wxInfoModel.data.gender;
                    biz(IThirdPartyLoginBiz.class).check(weChatOpenId, headImageUrl, nickName, sexCode, "1");
                }
            }
        }

    }

    @Override
    public void qqLogin() {
        Tencent tencent = HNAHelper.getThirdPartManage().getTencentManage().getTencent();
        // Requests scope "all" with the LoginActivity itself as listener, so the result arrives in
        // its onComplete.
        tencent.login(
                HNAHelper.screenHelper().getCurrentActivity(),
                "all", ui().getIUiListener());
    }

    @Override
    public void wxLogin() {
        // Without WeChat installed, only a toast is shown.
        if (APPUtils.isWeChatInstalled(HNAHelper.getInstance())) {
            SendAuth.Req req = new SendAuth.Req();//请求体
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_long_123";
            HNAHelper.getThirdPartManage().getTencentManage().getWxApi().sendReq(req);
            // Closes any loading dialog once the request has been sent.
            display(IDialogDisplay.class).close();

        } else {
            HNAHelper.toast().show(R.string.not_installed_wx);
        }

    }


    /**
     * Shows a generic error toast for every HTTP failure, then returns whatever the base class
     * decides.
     */
    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        //请求出错时提示
        HNAHelper.toast().show(R.string.http_error);
        return super.interceptHttpError(e);
    }

}
