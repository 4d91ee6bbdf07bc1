/*
 * Backs the phone-binding screen. init reads the account data from the bundle and shows it through
 * setHead. sendCode requests an SMS code, and bindPhone submits the number and code together with
 * that account data. Both requests run in the background as IBindBiz declares and report through
 * toasts, the dialog display and the IBindActivity callbacks.
 */
package com.drabera.yoyu.view.login;

import android.os.Bundle;

import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.UserInfoModel;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class BindBiz extends SKYBiz<IBindActivity> implements IBindBiz {

    /**
     * Filled by init and sent with bindPhone, so init must run before bindPhone.
     */
    String openId, userHead, userName;
    int bindType, userGender;

    @Override
    public void init(Bundle savedInstanceState) {
        openId = savedInstanceState.getString(IBindActivity.OPEN_ID);
        bindType = savedInstanceState.getInt(IBindActivity.BIND_TYPE);
        userHead = savedInstanceState.getString(IBindActivity.USER_HEAD);
        userName = savedInstanceState.getString(IBindActivity.USER_NAME);
        userGender = savedInstanceState.getInt(IBindActivity.USER_GENDER);

        ui().setHead(userHead, userName, userGender);
    }

    @Override
    public void bindPhone(String phoneNumber, String code) {
        // The loading dialog is closed on both the error and the success path.
        display(IDialogDisplay.class).loading(R.string.loading_bind);
        UserInfoModel response = httpBody(http(IUserHttp.class).bindPhone(phoneNumber,
                code,userName,openId,bindType,userHead));

        // A non-zero status shows the server message and keeps the user on the screen; status 0
        // stores the returned user, triggers loginNotifyAttention and closes the screen.
        if (response.status.code != 0) {
            HNAHelper.toast().show(response.status.message);
            display(IDialogDisplay.class).close();
        } else {
            UserDBModel user = HNAHelper.getUserManage().convertUserInfo(response.data.userBaseInfo);
            HNAHelper.getUserManage().saveUser(user);

            display(IDialogDisplay.class).close();
            HNAHelper.common(ITrigger.class).loginNotifyAttention();
            ui().close();
        }
    }

    @Override
    public void sendCode(String phoneNumber) {
        // A null or blank number sends nothing and shows no dialog.
        if (!StringUtils.isBlank(phoneNumber)) {
            display(IDialogDisplay.class).loading(R.string.send_code);
            BaseModel response = httpBody(http(
                    IUserHttp.class).sendMessage(phoneNumber));
            // Closed before the status check, so the dialog is gone on both results.
            display(IDialogDisplay.class).close();

            if (response.status.code != 0) {
                HNAHelper.toast().show(response.status.message);
            } else {
                // Only status 0 starts the resend countdown.
                ui().startCountdown();
            }
        }
    }

}
