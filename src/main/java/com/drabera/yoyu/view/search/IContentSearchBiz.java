/*
 * Content-search biz contract: adds changePraiseState to ISearchBiz, run under
 * @Background(BackgroundType.WORK).
 */
package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;

import sky.Background;
import sky.BackgroundType;

@Impl(ContentSearchBiz.class)
public interface IContentSearchBiz extends ISearchBiz {

    @Background(BackgroundType.WORK)
    void changePraiseState(long id, int collect);

}
