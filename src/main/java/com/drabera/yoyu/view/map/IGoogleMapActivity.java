/*
 * View contract that GoogleMapBiz drives through ui(). Its keys are the bundle names that
 * GoogleMapActivity.launch writes and GoogleMapBiz.init reads. setInitData receives the title and
 * day labels, and setMapData receives one day's stops.
 */
package com.drabera.yoyu.view.map;

import com.drabera.yoyu.http.response.RouteModel;
import com.drabera.yoyu.view.map.model.LineDayModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(GoogleMapActivity.class)
interface IGoogleMapActivity {

    String KEY_NUM = "key_num";
    String KEY_ID = "key_id";
    String KEY_TITLE = "key_title";

    void setInitData(String lineName, List<LineDayModel> models);

    void setMapData(List<RouteModel.DayOfRoute> routes);

}
