/*
 * Names AllSearchBiz through @Impl for this biz contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(AllSearchBiz.class)
public interface IAllSearchBiz extends ISearchBiz {
}
