/*
 * Names SubscribeSearchBiz through @Impl for this biz contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(SubscribeSearchBiz.class)
public interface ISubscribeSearchBiz extends ISearchBiz {
}
