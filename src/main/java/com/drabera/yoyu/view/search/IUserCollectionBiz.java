/*
 * Names UserCollectionBiz through @Impl for this biz contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(UserCollectionBiz.class)
public interface IUserCollectionBiz extends ISearchBiz {
}
