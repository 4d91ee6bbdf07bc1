/*
 * Empty business contract for the more dialog, bound to MoreDialogBiz through @Impl.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(MoreDialogBiz.class)
public interface IMoreDialogBiz extends SKYIBiz {
}
