/*
 * Logic contract for the playing list, bound to PlayingBiz. The first and next page loads are
 * marked for HTTP background work, alongside a scroll-to-top reload and a has-next query.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

/**
 * 玩起
 * <p>
 */
@Impl(PlayingBiz.class)
public interface IPlayingBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    void goTopAndLoad();

    boolean isHasNext();
}
