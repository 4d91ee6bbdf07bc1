/*
 * Empty business interface for the training screen, mapped by @Impl to TrainingBiz.
 */
package com.drabera.yoyu.view.guide;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(TrainingBiz.class)
public interface ITrainingBiz extends SKYIBiz {
}
