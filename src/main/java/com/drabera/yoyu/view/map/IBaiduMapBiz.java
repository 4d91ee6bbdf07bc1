/*
 * Business contract for the Baidu map screen, bound to BaiduMapBiz through @Impl. According to
 * their @Background annotations, getMapData runs on the HTTP pool and getBitMap on the WORK pool.
 * init and getLocation carry no annotation.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.Marker;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(BaiduMapBiz.class)
public interface IBaiduMapBiz extends SKYIBiz {

    void init(Bundle bundle);

    @Background(BackgroundType.HTTP)
    void getMapData(int day);

    void getLocation(double lat, double lon);

    @Background(BackgroundType.WORK)
    void getBitMap(String image, ImageView imageView, View mTextView, String want, String checkIn, String title, Marker marker);
}
