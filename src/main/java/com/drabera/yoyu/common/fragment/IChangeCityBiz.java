/*
 * Contract for the change-city logic: bundle input, location lookup, city data loading and the
 * selected city's name and position.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(ChangeCityBiz.class)
public interface IChangeCityBiz extends SKYIBiz {

    void initBundle(Bundle bundle);

    /**
     * Takes longitude before latitude, the reverse of IMapNavigationBiz.getLocation.
     */
    @Background(BackgroundType.HTTP)
    void getLocation(double longitude, double latitude);

    @Background(BackgroundType.WORK)
    void getCityData();

    void setSelectCity(long cityId, String cityName, int position);

    String getCityName();

    int getCityPosition();
}
