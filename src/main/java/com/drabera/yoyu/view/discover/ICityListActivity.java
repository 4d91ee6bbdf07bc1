/*
 * Lists the calls CityListBiz makes on the city picker screen, bound to CityListActivity, along
 * with KEY, the bundle key that holds the intent type.
 */
package com.drabera.yoyu.view.discover;

import com.drabera.yoyu.http.response.CityListModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(CityListActivity.class)
interface ICityListActivity {

    String KEY = "key";

    void setItems(List<CityListModel.Result> list);

    void setCityList(List<CityListModel.FirstMenu> list);

    /**
     * Records result and position as the new selected menu and redraws that row; recoverLastMenu
     * must run first to clear the previous one.
     */
    void refreshAdapter(CityListModel.Result result, int position);

    void recoverLastMenu();

    void setSelectMenu(CityListModel.Result result);

    void setCityName(long cityId, String cityName);

    void requestLocation();

    void setLocationError();

    void close();

    void setCityTitle(int titleType);

    void setNotInCity();
}
