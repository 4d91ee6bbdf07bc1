/*
 * Business calls for the theme screen. ThemeActivity calls init with its launch Bundle, loadData
 * on refresh, and loadNextData at the list bottom only while isHasNext is true. isFav chooses
 * between cancelCollect and collect.
 */
package com.drabera.yoyu.view.play;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ThemeBiz.class)
public interface IThemeBiz extends SKYIBiz {
    void init(Bundle bundle);

    long getTid();

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    boolean isHasNext();

    void refresh();

    boolean isFav();

    @Background(BackgroundType.HTTP)
    void collect();

    @Background(BackgroundType.HTTP)
    void cancelCollect();
}
