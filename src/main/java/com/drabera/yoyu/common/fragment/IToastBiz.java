/*
 * Biz interface tied by @Impl to ToastBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(ToastBiz.class)
public interface IToastBiz extends SKYIBiz {
}
