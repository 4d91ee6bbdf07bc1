/*
 * Package-private view contract that the login biz drives: it sets up login or bind mode, moves
 * between code-sending states, shows errors, toggles buttons and closes in several ways. The key
 * and the two mode values below select the mode.
 */
package com.drabera.yoyu.view.login.fragment;

import android.widget.TextView;

import jc.sky.core.Impl;

@Impl(LoginDialogFragment.class)
interface ILoginDialogFragment {

    /**
     * Bundle key whose value, TYPE_LOGIN or TYPE_BIND, the biz reads to choose the mode.
     */
    String TYPE = "key_type";

    int TYPE_LOGIN = 1;
    int TYPE_BIND = 2;

    /**
     * 登陆
     */
    void initLogin();

    /**
     * 绑定
     */
    void initBind();

    /**
     * 发送验证码提示
     */
    void changeLoginState();

    /**
     * 关闭
     */
    void close();

    /**
     * 错误提示
     *
     * @param content
     */
    void setTipError(String content);

    /**
     * 登录错误提示
     * @param content
     */
    void setTipLoginError(String content);

    /**
     * 重新发送验证码
     */
    void changeDefaultLoginState();

    /**
     * 初始状态
     */
    void changeDefaultState();

    /**
     * 改变按钮状态
     * @param enable 激活
     */
    void changeButtonStatus(TextView view, boolean enable);

    /**
     * 绑定界面关闭
     */
    void closeYourself();

    /**
     * 关闭页面但是不提示
     */
    void closeNotNotify();
}
