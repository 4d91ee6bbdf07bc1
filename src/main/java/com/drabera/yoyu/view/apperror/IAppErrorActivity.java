/*
 * Screen contract for the error page; @Impl names AppErrorActivity as its implementation.
 */
package com.drabera.yoyu.view.apperror;

import jc.sky.core.Impl;

@Impl(AppErrorActivity.class)
interface IAppErrorActivity {
}
