/*
 * Biz side of the Google POI map: init loads the POI, getLocation handles a position fix, and
 * checkMap offers navigation apps.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

/**
 * @see IPoiLocationGoogleActivity
 */

@Impl(PoiLocationGoogleBiz.class)
public interface IPoiLocationGoogleBiz extends SKYIBiz {
    void init(Bundle savedInstanceState);

    void checkMap();

    void getLocation(double latitude, double longitude);
}
