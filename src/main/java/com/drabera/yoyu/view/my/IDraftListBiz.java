/*
 * Draft list operations bound to DraftListBiz by @Impl. Each method is tagged with a background
 * pool: WORK for the two loads and SINGLEWORK for delete and resend.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(DraftListBiz.class)
public interface IDraftListBiz extends SKYIBiz {

    @Background(BackgroundType.WORK)
    void load();

    @Background(BackgroundType.WORK)
    void loadDataNext();

    @Background(BackgroundType.SINGLEWORK)
    void deleteItem(long id, int position);

    @Background(BackgroundType.SINGLEWORK)
    void resend(long id);
}
