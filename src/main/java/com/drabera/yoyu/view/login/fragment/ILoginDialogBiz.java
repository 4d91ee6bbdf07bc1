package com.drabera.yoyu.view.login.fragment;

import com.tencent.tauth.Tencent;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import org.json.JSONObject;

import sky.Background;
import sky.BackgroundType;

@Impl(LoginDialogBiz.class)
public interface ILoginDialogBiz extends SKYIBiz {

    /**
     * thirdParty codes sent with checkOpenID.
     */
    int TYPE_WX = 1;
    int TYPE_QQ = 2;
    int TYPE_WB = 3;

    /**
     * 获取验证码
     *
     * @param phone
     */
    @Background(BackgroundType.HTTP)
    void getMessage(String phone);

    /**
     * 重新获取验证码
     *
     * @param phone
     */
    @Background(BackgroundType.HTTP)
    void resendMessage(String phone);

    /**
     * 登录
     */
    @Background(BackgroundType.HTTP)
    void login(String phone, String code);

    /**
     * QQ登陆
     */
    void qqLogin();

    /**
     * 微信登陆
     */
    void wxLogin();

    /**
     * 微信获取用户信息
     *
     * @param code
     */
    @Background(BackgroundType.HTTP)
    void getWxInfo(String code);

    /**
     * 获取openId
     *
     * @return
     */
    String getOpenId();

    /**
     * qq回调
     *
     * @param tencent tencent
     * @param object  response
     */
    void qqComplete(Tencent tencent, JSONObject object);


    /**
     * 检查openId
     *
     * @param openId
     * @param figureUrl
     * @param nickname
     * @param gender
     */
    @Background(BackgroundType.HTTP)
    void checkOpenID(String openId, String figureUrl, String nickname, int gender, int thirdParty);

    /**
     * 获取微博用户信息
     * @param uid
     * @param accessToken
     */
    @Background(BackgroundType.HTTP)
    void loadWeiboUserInfo(String uid, String accessToken);
}
