/*
 * Biz contract for the scenic detail screen: reading its bundle, opening phone and web intents,
 * loading POI detail, and turning a chosen item or a position into a request.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import com.drabera.yoyu.view.map.model.PoiDetailModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

/**
 * @see IScenicDetailActivity
 */

@Impl(ScenicDetailBiz.class)
public interface IScenicDetailBiz extends SKYIBiz {
    void initBundle(Bundle savedInstanceState);

    void intentPhone(String phoneNumber);

    void intentWeb(String url);

    @Background(BackgroundType.HTTP)
    void getPoiDetail();

    void startLocation(PoiDetailModel.ModelTypeTwo model);

    @Background(BackgroundType.HTTP)
    void getLocation(double latitude, double longitude);
}
