/*
 * Contract for PerfectThreeBiz: load is marked as WORK background work, and updateAvatar takes a
 * file path without a background mark.
 */
package com.drabera.yoyu.view.login;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(PerfectThreeBiz.class)
public interface IPerfectThreeBiz extends SKYIBiz{
    //重新读取已保存的参数
    @Background(BackgroundType.WORK)
    void load();
    //更新头像
    void updateAvatar(final String path);
}
