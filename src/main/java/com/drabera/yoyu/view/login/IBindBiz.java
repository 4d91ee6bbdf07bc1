/*
 * Declares the bind logic; the @Background annotations mark bindPhone and sendCode to run off the
 * UI thread with the HTTP background type.
 */
package com.drabera.yoyu.view.login;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(BindBiz.class)
public interface IBindBiz extends SKYIBiz {

    void init(Bundle savedInstanceState);

    @Background(BackgroundType.HTTP)
    void bindPhone(String phoneNumber, String code);

    @Background(BackgroundType.HTTP)
    void sendCode(String phoneNumber);

}
