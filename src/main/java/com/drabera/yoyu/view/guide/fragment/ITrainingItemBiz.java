/*
 * Business contract for a training page, implemented by TrainingItemBiz; goHome carries a
 * @Background(WORK) mark for the framework.
 */
package com.drabera.yoyu.view.guide.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(TrainingItemBiz.class)
public interface ITrainingItemBiz extends SKYIBiz {


    @Background(BackgroundType.WORK)
    void goHome();

}
