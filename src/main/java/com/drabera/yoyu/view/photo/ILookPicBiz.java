package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

/**
 * Business-layer interface bound to LookPicBiz by the Impl annotation.
 */
@Impl(LookPicBiz.class)
public interface ILookPicBiz extends SKYIBiz {
}
