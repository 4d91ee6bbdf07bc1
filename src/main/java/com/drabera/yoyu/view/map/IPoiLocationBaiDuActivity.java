/*
 * Calls the biz uses to drive the Baidu POI map screen: store the current position, show the POI,
 * or report a location error.
 */
package com.drabera.yoyu.view.map;

import jc.sky.core.Impl;

/**
 * @see IPoiLocationBaiDuBiz
 */

@Impl(PoiLocationBaiDuActivity.class)
interface IPoiLocationBaiDuActivity {
    /**
     * Bundle keys that openPoiMap writes and the biz's init reads back.
     */
    String KEY_NAME = "name";
    String KEY_LAT = "lat";
    String KEY_LNG = "lng";

    void setCurrentLocation(double latitude, double longitude);

    void setData(String poiName, double poiLatitude, double poiLongitude);

    void setLocationError();
}
