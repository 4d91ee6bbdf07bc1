/*
 * Settings view contract for showing the cache size text, opening the store and logging out.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;

@Impl(SettingActivity.class)
interface ISettingActivity {

    void setCacheSize(String message);

    void intentToStore();

    void logout();
}
