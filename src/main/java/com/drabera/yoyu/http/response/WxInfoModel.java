/*
 * Reads an open id, user name, image url and gender, held flat in data; gender is an int, so it
 * reads 0 when absent.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 获取Openid／用户名／头像
 */
/**
 * 微信登录 响应
 */
public class WxInfoModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("openId")
        public String openId;
        @Expose
        @SerializedName("userName")
        public String userName;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
        @Expose
        @SerializedName("gender")
        public int gender;
    }
}
