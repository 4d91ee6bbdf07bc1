/*
 * Lets the bridge find the order count action by its class name; fromJson reads the page's params
 * into an OrderCountActionModel, which carries only the base backUrl and callback fields.
 */
package com.drabera.yoyu.webview.action;

import com.google.gson.Gson;
import com.drabera.yoyu.webview.js.ActionService;
import com.drabera.yoyu.webview.js.JsCallback;
import com.drabera.yoyu.webview.model.OrderCountActionModel;

public class OrderCountAction extends ActionService<OrderCountActionModel> {
    public static final String TAG = "OrderCountAction";

    @Override
    public void execute(OrderCountActionModel orderCountActionModel, JsCallback callback) {

    }

    @Override
    public OrderCountActionModel fromJson(String actionJson) {
        return new Gson().fromJson(actionJson, OrderCountActionModel.class);
    }
}
