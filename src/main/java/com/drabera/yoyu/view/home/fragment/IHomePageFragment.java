/*
 * View contract for a home tab page, bound to HomePageFragment. It takes the first and following
 * pages of content entities, reads and replaces single entries by item id or position, and scrolls
 * to top and reloads. HomeVPFragment.loadIndex calls toTopAndLoad.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.http.response.HomePageModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 首页tab界面
 * <p>
 */

@Impl(HomePageFragment.class)
interface IHomePageFragment {
    String KEY_ID = "key_id";

    void load();

    void setData(List<HomePageModel.ContentEntity> list);

    void addNextData(List<HomePageModel.ContentEntity> items);

    void updateItem(HomePageModel.ContentEntity model, int itemId);

    HomePageModel.ContentEntity getData(int itemId);

    void udpateItem(HomePageModel.ContentEntity model, int position);

    void toTopAndLoad();
}
