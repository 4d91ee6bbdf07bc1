/*
 * Biz interface tied by @Impl to PayBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(PayBiz.class)
public interface IPayBiz extends SKYIBiz {
}
