/*
 * Lets the login biz close the screen once a bound account's user is saved.
 */
package com.drabera.yoyu.view.login.fragment;

import jc.sky.core.Impl;

@Impl(ThirdPartyLoginFragment.class)
interface IThirdPartyLoginFragment {
    void close();
}
