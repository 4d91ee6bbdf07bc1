/*
 * Share request params: title, content, link and image link. It does not extend WebBaseModel, so a
 * share request carries no backUrl or callback.
 */
package com.drabera.yoyu.webview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareActionModel {
    /**
     * 分享标题
     */
    @Expose
    @SerializedName("shareTitle")
    public String shareTitle;

    /**
     * 分享内容
     */
    @Expose
    @SerializedName("shareContent")
    public String shareContent;

    /**
     * 分享链接
     */
    @Expose
    @SerializedName("shareUrl")
    public String shareUrl;

    /**
     * 分享图片链接
     */
    @Expose
    @SerializedName("shareImgUrl")
    public String shareImgUrl;
}
