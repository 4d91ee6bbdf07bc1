/*
 * Names SourceSearchBiz through @Impl for this biz contract, adding no members.
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

@Impl(SourceSearchBiz.class)
public interface ISourceSearchBiz extends ISearchBiz {
}
