/*
 * Drives the city picker. It reads the mode from the launch bundle, fetches the city menu list
 * over HTTP, and matches a latitude and longitude against the cities in that list. Most methods
 * just forward to the ICityListActivity view. loadCityList stores the fetched results in cityList
 * so that a later getLocation can search them.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.http.response.CityListModel;

import java.util.List;

import jc.sky.core.SKYBiz;

class CityListBiz extends SKYBiz<ICityListActivity> implements ICityListBiz {

    private int intentType;
    private List<CityListModel.Result> cityList;

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            // getInt returns 0 for a missing key, and 0 is INTENT_TYPE_LOCATION.
            intentType = bundle.getInt(ICityListActivity.KEY);
            ui().setCityTitle(intentType);
            // Goes through the biz proxy so that the @Background annotation runs the call off the
            // UI thread; both modes show the list, and the locate mode matches its city against it.
            biz(ICityListBiz.class).loadCityList();
        }
    }

    @Override
    public void loadCityList() {
        CityListModel cityListModel = httpBody(http(IPoiHttp.class).getCityList());
        // A status code of 0 means success. Any other code shows the server's message as a toast
        // and leaves cityList as it was.
        if (cityListModel.status.code == 0) {
            // The first result is marked selected both in the view's record and on the item
            // itself, so the results list must hold at least one entry.
            ui().setSelectMenu(cityListModel.data.results.get(0));
            cityListModel.data.results.get(0).select = 1;
            cityList = cityListModel.data.results;
            ui().setItems(cityListModel.data.results);
        } else {
            HNAHelper.toast().show(cityListModel.status.message);
        }
    }

    @Override
    public void setShowCity(List<CityListModel.FirstMenu> list) {
        ui().setCityList(list);
    }

    @Override
    public int getIntentType() {
        return intentType;
    }

    @Override
    public void close() {
        ui().close();
    }

    @Override
    public void updateTitle() {
        ui().setLocationError();
    }

    @Override
    public void recoverLastMenu() {
        ui().recoverLastMenu();
    }

    @Override
    public void updateMenu(CityListModel.Result result, int position) {
        ui().refreshAdapter(result, position);
    }

    @Override
    public void getLocation(double latitude, double longitude) {
        // If both coordinates equal Double.MIN_VALUE, the smallest positive double, the fix counts
        // as no location.
        if (latitude == Double.MIN_VALUE && longitude == Double.MIN_VALUE) {
            ui().setLocationError();
        } else {
            CityBaseModel cityModel = httpBody(http(IPoiHttp.class).getCityInfo(latitude, longitude));
            // If cityList is still null because the list request failed, the fix is reported as a
            // location error instead of being searched.
            if (cityModel.status.code == 0 && cityModel.data.vcityInfo != null && cityList != null) {
                long id = cityModel.data.vcityInfo.vcityId;
                // Only the cities of the first menu of the first result are searched. For example,
                // a located id of 7 that appears only in a later menu ends in setNotInCity.
                for (CityListModel.City city : cityList.get(0).menus.get(0).cities) {
                    if (id == city.id) {
                        ui().setCityName(id, cityModel.data.vcityInfo.vcityName);
                        return;
                    }
                }
                ui().setNotInCity();
            } else {
                ui().setLocationError();
            }
        }
    }
}
