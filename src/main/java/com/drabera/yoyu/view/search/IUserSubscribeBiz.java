/*
 * Names UserSubscribeBiz through @Impl for this biz contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(UserSubscribeBiz.class)
public interface IUserSubscribeBiz extends ISearchBiz {
}
