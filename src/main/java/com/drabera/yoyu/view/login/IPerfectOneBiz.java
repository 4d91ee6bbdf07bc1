/*
 * Contract whose single call, next, submits the entered alias as HTTP background work.
 */
package com.drabera.yoyu.view.login;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(PerfectOneBiz.class)
public interface IPerfectOneBiz extends SKYIBiz{

    @Background(BackgroundType.HTTP)
    void next(String alias);

}
