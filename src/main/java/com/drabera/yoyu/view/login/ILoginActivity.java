/*
 * Declares what the login screen exposes: a UI listener, a code countdown and closing.
 */
package com.drabera.yoyu.view.login;

import com.tencent.tauth.IUiListener;

import jc.sky.core.Impl;

@Impl(LoginActivity.class)
interface ILoginActivity {

    IUiListener getIUiListener();

    void startCountdown();

    void close();

}
