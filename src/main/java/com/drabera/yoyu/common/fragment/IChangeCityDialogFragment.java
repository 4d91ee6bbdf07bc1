/*
 * View side of the change-city dialog: it receives the city list, the current and selected city,
 * the located city id, a location error and the setNotInCity state, and can start a location
 * request.
 */
package com.drabera.yoyu.common.fragment;

import com.drabera.yoyu.hnahelper.modules.file.AppInitModel.CityChangeModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ChangeCityDialogFragment.class)
interface IChangeCityDialogFragment {
    String KEY_NAME = "name";
    String KEY_POSITION = "position";

    void setCityName(String name);

    void setItems(List<CityChangeModel> list);

    void setSelectCityName(long cityId, String cityName, int position);

    void setLocationCityId(long cityId);

    void setLocationError();

    void setNotInCity();

    void requestLocation();
}
