/*
 * Business calls for the theme detail screen, given the launch Bundle through init. KEY_BOOL has
 * the same "isToHome" value as IThemeActivity.KEY_BOOL. isAttention pairs with attention and
 * cancelAttention, and isFav with collect and cancelCollect.
 */
package com.drabera.yoyu.view.play;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ThemeDetailBiz.class)
public interface IThemeDetailBiz extends SKYIBiz {
    String KEY_BOOL = "isToHome";

    void init(Bundle bundle);

    long getUserId();

    @Background(BackgroundType.HTTP)
    void load();

    boolean isAttention();

    @Background(BackgroundType.HTTP)
    void attention();

    @Background(BackgroundType.HTTP)
    void cancelAttention();

    boolean isFav();

    @Background(BackgroundType.HTTP)
    void collect();

    @Background(BackgroundType.HTTP)
    void cancelCollect();
}
