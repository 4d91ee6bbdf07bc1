/*
 * Profile view contract: setInfo fills every field at once, with the birthday as a long, and
 * refreshHeadUrl swaps in a new avatar address.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.db.converter.SexType;

import jc.sky.core.Impl;

@Impl(ProfileInfoActivity.class)
interface IProfileInfoActivity {
    void close();

    void setInfo(String avatar, String nickname, SexType sex, long birthday, String CurCity, String signText);

    void setGender(int color);

    void refreshHeadUrl(String obj);
}
