/*
 * initData and refreshHeadUrl are WORK-marked, updateUserInfo is HTTP-marked and setGender has no
 * marking; CropImageBiz calls refreshHeadUrl after an avatar change.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(ProfileInfoBiz.class)
public interface IProfileInfoBiz extends SKYIBiz {
    @Background(BackgroundType.WORK)
    void initData();

    void setGender(int gender);

    @Background(BackgroundType.HTTP)
    void updateUserInfo(String nickname, int gender, long birthday, String signText);

    @Background(BackgroundType.WORK)
    void refreshHeadUrl();
}
