/*
 * Biz interface tied by @Impl to DeleteDialogBiz; it declares no methods.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(DeleteDialogBiz.class)
public interface IDeleteDialogBiz extends SKYIBiz {
}
