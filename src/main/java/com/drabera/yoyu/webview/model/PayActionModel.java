/*
 * Pay request params: the order id handed to the pay call, plus the base callback that the pay
 * call receives.
 */
package com.drabera.yoyu.webview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayActionModel extends WebBaseModel {
    /*
    * 订单号
    * */
    @Expose
    @SerializedName("orderId")
    public String orderId;
}
