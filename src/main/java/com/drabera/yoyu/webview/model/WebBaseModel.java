/*
 * Shared request fields. callback names the page function a reply goes to, and backUrl is echoed
 * in replies and passed to login.
 */
package com.drabera.yoyu.webview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WebBaseModel {
    /**
     * 目标回传参数
     */
    @Expose
    @SerializedName("backUrl")
    public String backUrl;

    /**
     * 回调
     */
    @Expose
    @SerializedName("callback")
    public String callback;
}
