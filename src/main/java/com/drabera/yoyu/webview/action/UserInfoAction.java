/*
 * Sends a signed-in user to the my-info tab on the home screen; a guest goes through the shared
 * login flow under this class's tag instead. The params need only the base backUrl and callback
 * fields.
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.WebBaseModel;

public class UserInfoAction extends ActionService<WebBaseModel> {
    public static final String TAG = "UserInfoAction";

    @Override
    public void execute(WebBaseModel webBaseModel, JsCallback callback) {
        if (HNAHelper.getUserManage().isLoggedIn()) {
            HNAHelper.biz(IHomeBiz.class).setSelectTabMyInfo();
        } else {
            login(webBaseModel, TAG);
        }
    }

    @Override
    public WebBaseModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, WebBaseModel.class);
    }
}
