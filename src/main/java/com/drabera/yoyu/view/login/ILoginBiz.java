/*
 * Declares the login screen's business calls: sendCode, login and getWxInfo are marked as HTTP
 * background work, while the QQ and WeChat login starters carry no such mark.
 */
package com.drabera.yoyu.view.login;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(LoginBiz.class)
public interface ILoginBiz extends SKYIBiz {

    //发送验证码
    @Background(BackgroundType.HTTP)
    void sendCode(String phone);

    //登录
    @Background(BackgroundType.HTTP)
    void login(String phone,String code);
    //第三方登录信息回调
    @Background(BackgroundType.HTTP)
    void getWxInfo(String code);

    //QQ登录
    void qqLogin();

    //微信登录
    void wxLogin();


}
