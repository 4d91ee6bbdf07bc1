/*
 * Biz interface tied by @Impl to CancelBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(CancelBiz.class)
public interface ICancelBiz extends SKYIBiz {
}
