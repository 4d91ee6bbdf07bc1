/*
 * View contract for the city detail screen, implemented by CityDetailActivity. It defines the name
 * and id bundle keys and the calls for setting the full item list, appending paged content,
 * showing the cover and both titles, asking for a location or reporting its failure, and providing
 * share data.
 */
package com.drabera.yoyu.view.map;

import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.map.model.CityDetailModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(CityDetailActivity.class)
interface ICityDetailActivity {

    String KEY_NAME = "key_name";
    String KEY_ID = "key_id";

    void setItems(List<CityDetailModel> models);

    void addNextData(List<HomePageModel.ContentEntity> items);

    void setCoverAndTitle(String cover, String title, String titleCh);

    void requestLocation();

    void setLocationError();

    void setShareData(String title, String text, String url, String imageUrl);
}
