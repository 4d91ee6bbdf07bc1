/*
 * Argument keys and view calls for the navigation dialog; the three app keys hold int flags, and 0
 * hides that app's row.
 */
package com.drabera.yoyu.common.fragment;

import jc.sky.core.Impl;

@Impl(MapNavigationDialogFragment.class)
interface IMapNavigationDialogFragment {
    String KEY_BAIDU = "baidu";
    String KEY_GAODE = "gaode";
    String KEY_GOOGLE = "google";
    String KEY_NAME = "name";
    String KEY_LAT = "lat";
    String KEY_LNG = "lng";

    void setView(int baidu, int gaode, int google, double latitude, double longitude, String placeName);

    void setLocationError();
}
