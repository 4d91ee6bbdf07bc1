/*
 * View contract that HotelsBiz drives: setData replaces the list with the first page, and
 * addNextData adds a later page.
 */
package com.drabera.yoyu.view.map;

import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(HotelsActivity.class)
interface IHotelsActivity {

    String KEY_NAME = "key_name";

    void setData(List<HotelModel> items);
    void addNextData(List<HotelModel> items);
}
