/*
 * Logic contract for the message list, bound to MessageBiz. Loading, paging and follow changes are
 * marked for HTTP background work, and delete for WORK. setPosition stores the row that delete
 * later refreshes, and TYPE_CONTENT and TYPE_FOOTER are row type codes.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

/**
 * 消息
 */
@Impl(MessageBiz.class)
public interface IMessageBiz extends SKYIBiz {

    int TYPE_CONTENT = 0;
    int TYPE_FOOTER = 1;

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.WORK)
    void delete(Long id);

    void setPosition(int position);

    @Background(BackgroundType.HTTP)
    void cancelAttention(long id,int position);

    @Background(BackgroundType.HTTP)
    void attention(long id,int position);

    void toTop();

}
