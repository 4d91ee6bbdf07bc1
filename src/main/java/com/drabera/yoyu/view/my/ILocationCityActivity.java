/*
 * View contract for the city-location screen: it receives the city list and a city name with its
 * id, and has separate calls for no permission, location error and not-in-city states.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(LocationCityActivity.class)
interface ILocationCityActivity {
    void setItems(List<AppInitModel.CityChangeModel> data);

    void setCityName(String cityName, long cityId);

    void setLocationNoPermission();

    void setLocationError();

    void setNotInCity();

    void requestLocation();

    void close();
}
