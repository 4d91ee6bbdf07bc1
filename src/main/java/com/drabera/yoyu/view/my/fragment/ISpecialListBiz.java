/*
 * Contract implemented by SpecialListBiz per @Impl. load, loadNextData and deleteSpecial are
 * marked for background HTTP execution; setPosition is unmarked and runs on the caller's thread.
 */
package com.drabera.yoyu.view.my.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(SpecialListBiz.class)
public interface ISpecialListBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    int TYPE_CONTENT = 0;
    int TYPE_FOOTER = 1;

    @Background(BackgroundType.HTTP)
    void deleteSpecial(Long specialId);

    void setPosition(int position);
}
