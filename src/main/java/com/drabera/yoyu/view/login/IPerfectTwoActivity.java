/*
 * View contract for showing a chosen sex and name and switching between man and woman displays.
 */
package com.drabera.yoyu.view.login;

import com.drabera.yoyu.db.converter.SexType;

import jc.sky.core.Impl;

@Impl(PerfectTwoActivity.class)
interface IPerfectTwoActivity {

    void setSex(SexType sexType);

    void setName(String name);

    void showMan();

    void showWoman();

}
