/*
 * getCityData runs under WORK and getLocation under HTTP, taking longitude before latitude; close
 * has no background marking.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(LocationCityBiz.class)
public interface ILocationCityBiz extends SKYIBiz {
    void close();

    @Background(BackgroundType.WORK)
    void getCityData();

    @Background(BackgroundType.HTTP)
    void getLocation(double lon, double lat);
}
