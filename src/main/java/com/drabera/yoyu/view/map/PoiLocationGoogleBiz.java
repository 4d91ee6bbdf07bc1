/*
 * Holds the POI for the Google map screen and decides what that screen shows. init copies name and
 * coordinates out of a bundle, getLocation turns a fix into either map loading or a location
 * error, and checkMap builds the navigation-app choice from what is installed.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;

import jc.sky.core.SKYBiz;

/**
 * @see IPoiLocationGoogleActivity
 */

class PoiLocationGoogleBiz extends SKYBiz<IPoiLocationGoogleActivity> implements IPoiLocationGoogleBiz {

    String poiName;
    double poiLatitude, poiLongitude;

    @Override
    public void init(Bundle savedInstanceState) {
        // With a null bundle the name stays null and both coordinates stay 0.0.
        if (savedInstanceState != null) {
            poiName = savedInstanceState.getString(IPoiLocationGoogleActivity.KEY_NAME);
            poiLatitude = savedInstanceState.getDouble(IPoiLocationGoogleActivity.KEY_LAT);
            poiLongitude = savedInstanceState.getDouble(IPoiLocationGoogleActivity.KEY_LNG);
        }
    }

    @Override
    public void checkMap() {
        // Each flag is 1 when that map app's package is installed and 0 otherwise, and is passed
        // with the POI to the dialog.
        int bd = APPUtils.isPackageInstalled(HNAHelper.getInstance(),"com.baidu.BaiduMap") ? 1 : 0;
        int gd = APPUtils.isPackageInstalled(HNAHelper.getInstance(),"com.autonavi.minimap") ? 1 : 0;
        int gg = APPUtils.isPackageInstalled(HNAHelper.getInstance(),"com.google.android.apps.maps") ? 1 : 0;
        display(IDialogDisplay.class).showMapNavDialog(bd,gd,gg,poiLatitude,poiLongitude,poiName);
    }

    @Override
    public void getLocation(double latitude, double longitude) {
        // The fix counts as failed only when both coordinates equal Double.MIN_VALUE; one such
        // value alone still loads the map. setCurrentLocation must come first because the distance
        // label reads the stored position.
        if(latitude!=Double.MIN_VALUE||longitude!=Double.MIN_VALUE){
            ui().setCurrentLocation(latitude,longitude);
            ui().setData(poiName, poiLatitude, poiLongitude);
        }else{
            ui().setLocationError();
        }
    }
}
