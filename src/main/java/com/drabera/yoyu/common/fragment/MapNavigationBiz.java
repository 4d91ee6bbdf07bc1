/*
 * Reads the navigation dialog's arguments, hands them to the view and keeps the destination for a
 * later route request. getLocation takes the user's position and either reports a location error
 * or opens a Baidu driving route to the stored destination.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.core.SKYBiz;

class MapNavigationBiz extends SKYBiz<IMapNavigationDialogFragment> implements IMapNavigationBiz {

    double latitude;
    double longitude;
    String placeName;

    @Override
    public void init(Bundle bundle) {
        // With a null bundle nothing is stored, so the destination stays at 0, 0 with a null name.
        if (bundle != null) {
            int baidu = bundle.getInt(IMapNavigationDialogFragment.KEY_BAIDU);
            int gaode = bundle.getInt(IMapNavigationDialogFragment.KEY_GAODE);
            int google = bundle.getInt(IMapNavigationDialogFragment.KEY_GOOGLE);
            latitude = bundle.getDouble(IMapNavigationDialogFragment.KEY_LAT);
            longitude = bundle.getDouble(IMapNavigationDialogFragment.KEY_LNG);
            placeName = bundle.getString(IMapNavigationDialogFragment.KEY_NAME);
            ui().setView(baidu, gaode, google, latitude, longitude, placeName);
        }
    }

    @Override
    public void getLocation(double startLat, double startLon) {
        // Both coordinates equal to Double.MIN_VALUE count as no position; any other pair becomes
        // the route's start.
        if (startLat == Double.MIN_VALUE && startLon == Double.MIN_VALUE) {
            ui().setLocationError();
        } else {
            APPUtils.openBaiduDirection(HNAHelper.getInstance(), startLat, startLon, placeName, latitude, longitude, "mode=driving", "北京");
            HNAHelper.toast().show(R.string.no_baidu);
        }
    }
}
