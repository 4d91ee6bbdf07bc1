/*
 * The interest-list business calls are marked with @Background. The two network calls use the HTTP
 * type, and updateQuantity uses the WORK type.
 */
package com.drabera.yoyu.view.home.fragment;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(InterestBiz.class)
public interface IInterestBiz extends SKYIBiz {
    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void updateSubscribe(long sourceId, int type, int status);

    @Background(BackgroundType.WORK)
    void updateQuantity(long sourceId);
}
