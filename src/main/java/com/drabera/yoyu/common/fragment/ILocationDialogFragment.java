/*
 * Argument keys for the location dialog, and the setter that shows those values.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(LocationDialogFragment.class)
interface ILocationDialogFragment {
    String KEY_CITY_ID = "city_id";
    String KEY_CITY_NAME = "city_name";
    String KEY_CITY_IMG = "city_img";

    void setValue(String imgUrl, String location, long cityId);
}
