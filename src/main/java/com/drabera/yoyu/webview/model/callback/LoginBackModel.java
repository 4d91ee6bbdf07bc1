package com.drabera.yoyu.webview.model.callback;

import com.drabera.yoyu.http.response.UserInfoModel;

/**
 * What the login action hands back to the page's callback, as JSON: status "1" when logged in,
 * the page's backUrl, and the user.
 */
public class LoginBackModel {
    /**
     * The text "1" when logged in; a string, not a number, in the JSON.
     */
    public String status;
    public String backUrl;
    public UserInfoModel.Data.UserInfo userInfo;
}
