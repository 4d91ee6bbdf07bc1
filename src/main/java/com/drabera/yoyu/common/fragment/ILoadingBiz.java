/*
 * Biz interface tied by @Impl to LoadingBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(LoadingBiz.class)
public interface ILoadingBiz extends SKYIBiz {
}
