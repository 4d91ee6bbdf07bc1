/*
 * Declares the city picker logic, bound to CityListBiz, with the two intent-type values the screen
 * can be opened with.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;

import com.drabera.yoyu.http.response.CityListModel;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(CityListBiz.class)
public interface ICityListBiz extends SKYIBiz {

    // The single worker runs loadCityList before getLocation, which reads the list that it keeps.
    @Background(BackgroundType.SINGLEWORK)
    void loadCityList();

    void updateTitle();

    void setShowCity(List<CityListModel.FirstMenu> list);

    void initBundle(Bundle bundle);

    int getIntentType();

    /**
     * Call recoverLastMenu before this, because updateMenu overwrites the remembered item and the
     * old one could no longer be cleared.
     */
    void updateMenu(CityListModel.Result result, int position);

    void recoverLastMenu();

    @Background(BackgroundType.SINGLEWORK)
    void getLocation(double latitude, double longitude);

    void close();

    /**
     * initBundle stores one of these values from the bundle, and setCityTitle compares against
     * them; 0 selects the locate mode with its header row.
     */
    int INTENT_TYPE_LOCATION = 0;
    int INTENT_TYPE_CITYLIST = 1;

}
