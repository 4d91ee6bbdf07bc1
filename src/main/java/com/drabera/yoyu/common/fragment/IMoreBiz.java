/*
 * Business contract for the more dialog, with no methods beyond SKYIBiz.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(MoreBiz.class)
public interface IMoreBiz extends SKYIBiz {
}
