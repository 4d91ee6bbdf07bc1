/*
 * Contract for PerfectTwoBiz: load is marked as WORK background work, and next sends the chosen
 * SexType as HTTP background work.
 */
package com.drabera.yoyu.view.login;

import com.drabera.yoyu.db.converter.SexType;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(PerfectTwoBiz.class)
public interface IPerfectTwoBiz extends SKYIBiz{

    @Background(BackgroundType.WORK)
    void load();

    @Background(BackgroundType.HTTP)
    void next(SexType sexType);

}
