/*
 * Holds a payment order: data.weixinPayData carries the payment parameters, all Strings, the
 * timestamp included, each taken as sent.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * wxpay
 */
public class WxPayModel extends BaseModel{
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data{

        @Expose
        @SerializedName("weixinPayData")
        public WeiXinPay weixinPayData;

    }

    public static class WeiXinPay{

        @Expose
        @SerializedName("appId")
        public String appId;
        @Expose
        @SerializedName("partnerId")
        public String partnerId;
        @Expose
        @SerializedName("nonceStr")
        public String nonceStr;
        @Expose
        @SerializedName("timeStamp")
        public String timeStamp;
        @Expose
        @SerializedName("package")
        public String packageName;
        @Expose
        @SerializedName("sign")
        public String sign;
        @Expose
        @SerializedName("prepayId")
        public String prepayId;
    }
}
