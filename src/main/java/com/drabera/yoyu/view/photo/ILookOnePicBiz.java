/*
 * Single-picture biz contract bound to LookOnePicBiz, with no methods.
 */
package com.drabera.yoyu.view.photo;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(LookOnePicBiz.class)
public interface ILookOnePicBiz extends SKYIBiz {
}
