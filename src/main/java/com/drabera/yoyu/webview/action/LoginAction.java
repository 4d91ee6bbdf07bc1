/*
 * Answers a page that asks for the signed-in user. When a session exists it replies at once
 * through the bridge; otherwise it starts the shared login flow, tagged with this class's name.
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.UserInfoModel;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.LoginActionModel;
import com.drabera.yoyu.webview.model.callback.LoginBackModel;

public class LoginAction extends ActionService<LoginActionModel> {
    public static final String TAG = "LoginAction";

    @Override
    public void execute(LoginActionModel loginActionModel, JsCallback callback) {
        if (HNAHelper.getUserManage().isLoggedIn()) {
            UserDBModel userDBModel = HNAHelper.getUserManage().getUser();
            UserInfoModel.Data.UserInfo m = HNAHelper.getUserManage().toUserInfo(userDBModel);

            // The reply holds the stored user converted to UserInfo, the page's own backUrl echoed
            // back and status "1". It is serialised with Gson and passed to the JS function named
            // in the request's callback.
            LoginBackModel backModel = new LoginBackModel();
            backModel.userInfo = m;
            backModel.backUrl = loginActionModel.backUrl;
            backModel.status = "1";

            String result = new Gson().toJson(backModel);
            callback.callJs(loginActionModel.callback, result);
        } else
            login(loginActionModel, TAG);
    }

    @Override
    public LoginActionModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, LoginActionModel.class);
    }
}
