/*
 * Gender dialog's business contract; it declares no methods beyond SKYIBiz.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(GenderBiz.class)
public interface IGenderBiz extends SKYIBiz {
}
