/*
 * Declares the third-party login calls run by ThirdpPartyLoginBiz, named by @Impl; the type codes
 * must stay numeric strings, since the biz parses them with Integer.parseInt.
 */
package com.drabera.yoyu.view.login.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ThirdpPartyLoginBiz.class)
public interface IThirdPartyLoginBiz extends SKYIBiz {
    String TYPE_WX = "1";
    String TYPE_WB = "3";
    String TYPE_QQ = "2";

    @Background(BackgroundType.HTTP)
    void check(String openid, String name, String headImgUrl, int gender, String type);

    @Background(BackgroundType.HTTP)
    void loadWeiboUserInfo(String uid, String token);
}
