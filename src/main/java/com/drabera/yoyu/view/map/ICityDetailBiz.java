/*
 * Business contract for the city detail screen, bound to CityDetailBiz through @Impl. The calls
 * for city info, more city info, location, collect and cancel collect are marked
 * @Background(HTTP). initBundle, getCityName, isFav and startLocation carry no annotation.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import com.drabera.yoyu.view.map.model.CityDetailModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(CityDetailBiz.class)
public interface ICityDetailBiz extends SKYIBiz {

    void initBundle(Bundle bundle);

    @Background(BackgroundType.HTTP)
    void getCityInfo();

    @Background(BackgroundType.HTTP)
    void getMoreCityInfo();

    @Background(BackgroundType.HTTP)
    void getLocation(double lat, double lon);
    @Background(BackgroundType.HTTP)
    void collect();
    @Background(BackgroundType.HTTP)
    void cancelCollect();

    String getCityName();

    boolean isFav();

    void startLocation(CityDetailModel.CityPlay play);
}
