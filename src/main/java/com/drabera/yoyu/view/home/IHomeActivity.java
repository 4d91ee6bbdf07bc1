/*
 * Lists the home screen operations HomeBiz calls: tab selection, tab badge text, default loading
 * and clearing intent data.
 */
package com.drabera.yoyu.view.home;

import jc.sky.core.Impl;

@Impl(HomeActivity.class)
interface IHomeActivity {

    String NEW = "new";

    void setSelectTab(int index);


    void setTabCount(long count, int index);

    void setTabCount(String count, int index);

    void loadDefault();

    void setIntentDataNull();

}
