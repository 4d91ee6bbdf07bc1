/*
 * Loads the city list cached in the app init file, finds which entry matches the city name passed
 * to the dialog, and then matches the device location to one of those cities. initBundle reads the
 * arguments and starts getCityData. getCityData fills the fragment's list and then either asks the
 * fragment for a location fix or shows the location error. The fragment later passes coordinates
 * back into getLocation. cityList is shared between these steps, so getLocation can only match a
 * city after getCityData has loaded the list.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import com.drabera.yoyu.hnahelper.modules.file.AppInitModel.CityChangeModel;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.response.CityBaseModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class ChangeCityBiz extends SKYBiz<IChangeCityDialogFragment> implements IChangeCityBiz {

    /**
     * Starts empty, so getLocation loops over nothing if the cached file was missing or had no
     * city list.
     */
    private List<CityChangeModel> cityList = new ArrayList<>();
    private String cityName;
    private int cityPosition;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            cityName = bundle.getString("name");
            cityPosition = bundle.getInt("position");
            // getCityData runs only when arguments are present; without a bundle the list stays
            // empty and no location is requested.
            biz(IChangeCityBiz.class).getCityData();
        }
    }

    @Override
    public String getCityName() {
        return cityName;
    }

    @Override
    public int getCityPosition() {
        return cityPosition;
    }

    @Override
    public void getCityData() {
        AppInitModel app = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        if (app != null && app.data.vcitys != null){
            cityList = app.data.vcitys;
            //筛选出初始的cityPosition
            for (int i = 0; i < cityList.size(); i++) {
                // The loop has no break, so if names repeat the last matching index wins; if no
                // name matches, cityPosition keeps the value from the bundle.
                if (cityName.equals(cityList.get(i).name)) {
                    cityPosition = i;
                }
            }
            ui().setItems(cityList);

            // Without location permission no fix is requested, and the dialog goes straight to its
            // error state.
            if(APPUtils.hasLocationPermission()){
                ui().requestLocation();
            }else {
                ui().setLocationError();
            }
        }
    }

    @Override
    public void getLocation(double latitude, double longitude) {
        // Double.MIN_VALUE is the smallest positive double, not the most negative one. A fix
        // counts as missing only when both coordinates equal it or both are zero, so a point with
        // just one zero coordinate still goes to the lookup.
        if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
            ui().setLocationError();
            return;
        }
        if (latitude == 0 && longitude == 0){
            ui().setLocationError();
            return;
        }
        CityBaseModel cityBaseModel = httpBody(http(IPoiHttp.class).getCityInfo(latitude, longitude));
        if (cityBaseModel.status.code == 0 && cityBaseModel.data.vcityInfo != null){
            long cityId = cityBaseModel.data.vcityInfo.vcityId;
            // setNotInCity runs for each entry before the matching one, and on a match setCityName
            // then replaces that label. The label is left saying "not in" only when no cached city
            // has the returned id. Example: ids [5, 9] and located id 9 give one setNotInCity,
            // then the id and name of city 9.
            for (CityChangeModel cityModel : cityList) {
                if (cityId == cityModel.cityId) {
                    ui().setLocationCityId(cityId);
                    ui().setCityName(cityBaseModel.data.vcityInfo.vcityName);
                    break;
                } else {
                    ui().setNotInCity();
                }
            }
        }else {
            ui().setLocationError();
        }
    }

    @Override
    public void setSelectCity(long cityId, String cityName, int cityPositioin) {
        // Only forwards the pick to the fragment, which holds it until the user confirms.
        ui().setSelectCityName(cityId,cityName, cityPositioin);
    }

    /**
     * Both hooks show the location error and return true, so a failed city lookup ends in the same
     * state as a missing fix.
     */
    @Override
    public boolean interceptHttpError(SKYHttpException skyHttpException) {
        ui().setLocationError();
        return true;
    }

    @Override
    public boolean interceptBizError(Throwable throwable) {
        ui().setLocationError();
        return true;
    }
}
