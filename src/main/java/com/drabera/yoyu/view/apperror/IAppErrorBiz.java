/*
 * Business-layer contract for the error page, whose @Impl names AppErrorBiz.
 */
package com.drabera.yoyu.view.apperror;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(AppErrorBiz.class)
public interface IAppErrorBiz extends SKYIBiz{
}
