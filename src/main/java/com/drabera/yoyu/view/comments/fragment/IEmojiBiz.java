/*
 * Logic contract for the emoji page. @Impl maps it to EmojiBiz, and it declares nothing beyond
 * SKYIBiz.
 */
package com.drabera.yoyu.view.comments.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(EmojiBiz.class)
public interface IEmojiBiz extends SKYIBiz {
}
