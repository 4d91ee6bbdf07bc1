/*
 * View contract that the Baidu map business object drives, with BaiduMapActivity named by @Impl as
 * the implementation. It covers the launch bundle keys, a location result or error, the title and
 * day list, the day's stops, and delivery of a loaded marker image.
 */
package com.drabera.yoyu.view.map;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.Marker;
import com.drabera.yoyu.http.response.RouteModel;
import com.drabera.yoyu.view.map.model.LineDayModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(BaiduMapActivity.class)
interface IBaiduMapActivity {

    String KEY_NUM = "key_num";
    String KEY_ID = "key_id";
    String KEY_TITLE = "key_title";

    void setLocationError();

    void setMyLocation(double myLat, double myLon);

    void setInitData(String lineName, List<LineDayModel> models);

    void setMapData(List<RouteModel.DayOfRoute> routes);

    /**
     * Takes the same views, texts and marker as IBaiduMapBiz.getBitMap, with a Bitmap in place of
     * the image string.
     */
    void setBitmap(Bitmap bitmap, ImageView imageView, View mTextView, String want, String checkIn, String title, Marker marker);

}
