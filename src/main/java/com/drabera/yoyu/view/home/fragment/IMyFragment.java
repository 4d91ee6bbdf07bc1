/*
 * View contract for the personal screen: info text, avatar URL, city name, edit visibility and a
 * point indicator.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;

@Impl(MyFragment.class)
interface IMyFragment {
    void setInfo(String about, String followQuantity);

    void refreshHeadUrl(String url);

    void setCityName(String name);

    void showEdit(boolean show);


    void showPoint();
}
