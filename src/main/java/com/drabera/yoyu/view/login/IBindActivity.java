/*
 * Declares the bundle keys and screen callbacks that the bind logic uses; BindActivity implements
 * it.
 */
package com.drabera.yoyu.view.login;

import jc.sky.core.Impl;

@Impl(BindActivity.class)
interface IBindActivity {
    String OPEN_ID = "open_id";
    String BIND_TYPE = "bind_type";
    String USER_HEAD = "user_head";
    String USER_NAME = "user_name";
    String USER_GENDER = "user_gender";

    void startCountdown();

    void close();

    void setHead(String avatar, String name, int gender);

}
