/*
 * Supplies LocationCityActivity with its city grid and with the result of locating the device.
 * getCityData fills cityList from the cached app-init file, and getLocation later matches the
 * server's city against that same list. Every outcome is reported back through one of the
 * activity's state setters.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.response.CityBaseModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class LocationCityBiz extends SKYBiz<ILocationCityActivity> implements ILocationCityBiz {

    /**
     * Starts empty. It is replaced only when the cache holds a city list, and getLocation matches
     * against it.
     */
    private List<AppInitModel.CityChangeModel> cityList = new ArrayList<>();

    @Override
    public void getCityData() {
        // Reads the cached app-init object. A missing file or a missing city list leaves the grid
        // empty.
        AppInitModel appInitModel = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        if (appInitModel == null) return;
        if (appInitModel.data.vcitys == null) return;
        this.cityList = appInitModel.data.vcitys;
        for (AppInitModel.CityChangeModel cityChangeModel : cityList) {
            // Marks the city that matches the file manager's current cityId, so the grid can
            // highlight the current choice.
            if(HNAHelper.getFileManage().cityId == cityChangeModel.cityId){
                cityChangeModel.selected = 1;
            }
        }
        ui().setItems(cityList);
    }

    @Override
    public void close() {
        ui().close();
    }

    @Override
    public void getLocation(double latitude, double longitude) {
        // A pair of Double.MIN_VALUE, the smallest positive double, or a pair of zeros is treated
        // as no fix, and no request is sent.
        if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
            ui().setLocationError();
            return;
        }
        if (latitude == 0 && longitude == 0) {
            ui().setLocationError();
            return;
        }
        CityBaseModel cityBaseModel = httpBody(http(IPoiHttp.class).getCityInfo(latitude, longitude));
        // Success needs status code 0 and a city object in the response. Anything else shows the
        // location-error state.
        if (cityBaseModel.status.code == 0 && cityBaseModel.data.vcityInfo != null) {
            long cityId = cityBaseModel.data.vcityInfo.vcityId;
            // A match shows the city and returns. If no city matches, the last pass ends in the
            // not-in-city state. With an empty cityList neither state is set.
            for (AppInitModel.CityChangeModel cityChangeModel : cityList) {
                if (cityId == cityChangeModel.cityId) {
                    ui().setCityName(cityBaseModel.data.vcityInfo.vcityName, cityBaseModel.data.vcityInfo.vcityId);
                    return;
                } else {
                    ui().setNotInCity();
                }
            }
        } else {
            ui().setLocationError();
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        this.ui().setLocationError();
        return true;
    }
}
