/*
 * Biz interface tied by @Impl to LongPressBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(LongPressBiz.class)
public interface ILongPressBiz extends SKYIBiz {
}
