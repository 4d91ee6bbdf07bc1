/*
 * Declares the view calls of the special radar list screen, bound to SpecialRadarActivity. A first
 * page replaces the list and later pages are appended, each carrying the load-more state to show.
 */
package com.drabera.yoyu.view.discover;

import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.http.response.SpecialRadarModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(SpecialRadarActivity.class)
interface ISpecialRadarActivity {

    String KEY = "key";

    /**
     * 设置数据
     */
    void setData(List<SpecialRadarModel.RadarContentList> data, LoadMoreEnum state);

    /**
     * 设置更多数据
     */
    void addNextData(List<SpecialRadarModel.RadarContentList> data, LoadMoreEnum state);

    /**
     * 加载数据
     */
    void load();

    /**
     * 设置loadMore状态
     */
    void setLoadMoreState(LoadMoreEnum state);

    /**
     * Shows the empty layout in place of the list and stops the refresh spinner.
     */
    void setEmpty();

    void hideLoading();

}
