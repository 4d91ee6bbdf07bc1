/*
 * Completes a third-party login. bindAndLogin asks IUserHttp whether the openid and type are bound
 * to a phone, then either opens BindActivity or saves the returned user and closes the login
 * screen. check opens the loading dialog and goes straight to that lookup. loadWeiboUserInfo first
 * fetches the Weibo profile with the token and maps its gender letter. Every outcome shown closes
 * the loading dialog.
 */
package com.drabera.yoyu.view.login.fragment;

import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IThirdHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BindPhoneModel;
import com.drabera.yoyu.http.response.ThirdWeiboModel;
import com.drabera.yoyu.view.login.BindActivity;

import jc.sky.core.SKYBiz;

class ThirdpPartyLoginBiz extends SKYBiz<IThirdPartyLoginFragment> implements IThirdPartyLoginBiz {
    @Override
    public void check(String openid, String name, String headImgUrl, int gender, String type) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        bindAndLogin(openid, name, headImgUrl, gender, type);
    }

    private void bindAndLogin(String openid, String name, String headImgUrl, int gender, String type) {
        BindPhoneModel bindPhoneModel = httpBody(http(IUserHttp.class).isBindPhone(openid, type));
        // The bound flag is read before the status code, so an unbound reply launches BindActivity
        // whatever its code.
        if (!bindPhoneModel.data.bound) {
            // Integer.parseInt needs a numeric type string; the TYPE_ constants all are.
            BindActivity.launch(openid, Integer.parseInt(type), name, headImgUrl, gender);
            display(IDialogDisplay.class).close();
        } else {
            if (bindPhoneModel.status.code != 0) {
                HNAHelper.toast().show(bindPhoneModel.status.message);
                display(IDialogDisplay.class).close();

            } else {
                BindPhoneModel.Data.UserInfo info = bindPhoneModel.data.userBaseInfo;
                // The user is stored and loginNotifyAttention fired before the screen closes.
                UserDBModel dbModel = HNAHelper.getUserManage().convertUserInfo(info);
                HNAHelper.getUserManage().saveUser(dbModel);
                HNAHelper.common(ITrigger.class).loginNotifyAttention();
                display(IDialogDisplay.class).close();
                ui().close();
            }
        }
    }

    @Override
    public void loadWeiboUserInfo(String uid, String token) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        ThirdWeiboModel weiboModel = httpBody(http(IThirdHttp.class).getWeiboUserInfo(token, uid));
        // A null body closes the loading dialog opened above and shows a generic error.
        if (weiboModel == null) {
            display(IDialogDisplay.class).close();
            HNAHelper.toast().show(R.string.error);
        } else {
            // m gives 1 and f gives 2; n or any other letter keeps 0.
            int gender = 0;
            switch (weiboModel.gender) {
                case "m":
                    gender = 1;
                    break;
                case "f":
                    gender = 2;
                    break;
                case "n":
                    gender = 0;
                    break;
            }
            // The Weibo uid serves as the openid, with TYPE_WB as the type.
            bindAndLogin(uid, weiboModel.profileImageUrl, weiboModel.screenName, gender, TYPE_WB);
        }
    }
}
