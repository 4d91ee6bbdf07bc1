/*
 * View calls that set an avatar URL and a name.
 */
package com.drabera.yoyu.view.login;

import jc.sky.core.Impl;

@Impl(PerfectThreeActivity.class)
interface IPerfectThreeActivity {

    void setAvatar(String url);

    void setName(String name);
}
