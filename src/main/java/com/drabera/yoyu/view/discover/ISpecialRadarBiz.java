/*
 * Declares the special radar logic, bound to SpecialRadarBiz, which holds the path, path name,
 * city id, price sort and the selected city and path positions as filter state. loadData and
 * loadNextData fetch on the HTTP background pool, and initBundle receives the launch bundle that
 * start fills with the path.
 */
package com.drabera.yoyu.view.discover;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(SpecialRadarBiz.class)
public interface ISpecialRadarBiz extends SKYIBiz {

    String getPath();

    void setPath(String path);

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    long getCityId();

    void setCityId(long cityId);

    /**
     * SpecialRadarActivity.togglePriceSort sends only 1 or 2 here; 0 is never sent.
     */
    void setPriceSort(int sortState);

    void initBundle(Bundle extras);

    String getPathName();

    void setPathName(String name);

    int getSelectCityPosition();

    void setSelectCityPosition(int position);

    int getSelectPathPosition();

    void setSelectPathPosition(int position);
}
