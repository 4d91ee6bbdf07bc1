/*
 * Dynamic list operations bound to MyDynamicListBiz. The loads and both follow calls are tagged
 * for the HTTP pool and delete for the WORK pool, while setPosition carries no tag. delete takes a
 * boxed Long article id.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(MyDynamicListBiz.class)
public interface IMyDynamicListBiz extends SKYIBiz {

    int TYPE_CONTENT = 0;
    int TYPE_FOOTER = 1;

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.WORK)
    void delete(Long articleId);

    void setPosition(int position);

    @Background(BackgroundType.HTTP)
    void attention(long userId, int type);

    @Background(BackgroundType.HTTP)
    void cancelAttention(long userId, int type);
}
