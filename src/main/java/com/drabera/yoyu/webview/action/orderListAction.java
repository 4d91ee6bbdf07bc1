/*
 * Shows the order list for a signed-in user and otherwise starts login. The class name begins in
 * lower case, and dispatch looks classes up by exact name, so the page must send
 * "orderListAction".
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.webview.WebViewActivity;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.OrderListActionModel;

public class orderListAction extends ActionService<OrderListActionModel> {
    public static final String TAG = "orderListAction";

    @Override
    public void execute(OrderListActionModel orderListActionModel, JsCallback callback) {
        if (HNAHelper.getUserManage().isLoggedIn()) {
            // Goes to the landing screen and selects the my-info tab first, then opens a web view
            // screen over it with 19 and no extra data.
            HNAHelper.screenHelper().toLanding();
            HNAHelper.biz(IHomeBiz.class).setSelectTabMyInfo();
            WebViewActivity.openWithAnimation(19, null);
        } else {
            login(orderListActionModel, TAG);
        }
    }

    @Override
    public OrderListActionModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, OrderListActionModel.class);
    }
}
