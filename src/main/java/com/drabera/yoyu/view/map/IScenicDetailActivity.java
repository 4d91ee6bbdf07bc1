/*
 * Calls the scenic detail biz uses to drive its screen: fill the item list, set cover and title,
 * set share data, report a location error or ask for a location request.
 */
package com.drabera.yoyu.view.map;

import com.drabera.yoyu.view.map.model.PoiDetailModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * @see IScenicDetailBiz
 */

@Impl(ScenicDetailActivity.class)
interface IScenicDetailActivity {
    String KEY_ID = "id";
    String KEY_LAT = "lat";
    String KEY_LNG = "lng";

    void setItems(List<PoiDetailModel> moduleTypes);

    void setLocationError();

    void requestLocation();

    void setCoverAndTitle(String title, String type, String typeId);

    void setShareData(String xcx, String scheme, String url, String name);
}
