/*
 * Biz interface tied by @Impl to TipBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(TipBiz.class)
public interface ITipBiz extends SKYIBiz {
}
