/*
 * Feeds BaiduMapActivity through ui(). init turns a bundle into day labels and a route id,
 * getMapData fetches a day's stops for that route, getLocation screens the coordinates and
 * getBitMap loads a marker image. routeId, set in init, is the only state and gates getMapData.
 */
package com.drabera.yoyu.view.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mapapi.map.Marker;
import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.response.RouteModel;
import com.drabera.yoyu.view.map.model.LineDayModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class BaiduMapBiz extends SKYBiz<IBaiduMapActivity> implements IBaiduMapBiz {

    /**
     * 0 means unset, and getMapData then makes no request.
     */
    private long routeId;

    @Override
    public void init(Bundle savedInstanceState) {
        // A null bundle does nothing: no labels, no route id, no fetch.
        if(savedInstanceState != null){
            int num = savedInstanceState.getInt("key_num");
            String name = savedInstanceState.getString("key_title");
            routeId = savedInstanceState.getLong("key_id");
            List<LineDayModel> data = new ArrayList<>();
            // num 3 gives days 1, 2 and 3, each with formatDayLabel of its day; num 0 or less
            // gives an empty list.
            for (int i = 0; i < num; i++) {
                LineDayModel dayModel = new LineDayModel();
                dayModel.day = i + 1;
                dayModel.content = APPUtils.formatDayLabel(i + 1);
                data.add(dayModel);
            }
            ui().setInitData(name, data);
            biz(IBaiduMapBiz.class).getMapData(1);
        }
    }

    @Override
    public void getBitMap(String temp, final ImageView marker_bg, final View view, final String id, final String name, final String content, final Marker marker) {
        try {
            // Null or blank URLs become "" before loading.
            if(StringUtils.isBlank(temp)){
                temp = "";
            }
            // get() blocks until a 120 by 120 centre-cropped bitmap is ready, so this must run off
            // the main thread. Any failure is printed and setBitmap is skipped, so no info window
            // opens.
            Bitmap bitmap = Glide.with(marker_bg.getContext()).load(temp).asBitmap().centerCrop().into(120, 120).get();
            ui().setBitmap(bitmap, marker_bg, view, id, name, content, marker);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getLocation(double lat, double lng) {
        // Only both coordinates equal to Double.MIN_VALUE count as no location; any other pair is
        // shown.
        if(lat == Double.MIN_VALUE && lng == Double.MIN_VALUE){
            //没有定位权限
            ui().setLocationError();
        }else {
            ui().setMyLocation(lat, lng);
        }
    }

    @Override
    public void getMapData(int type) {
        if(routeId != 0){
            RouteModel model = httpBody(http(IPoiHttp.class).getRouteInfo(routeId, type));
            // Status 0 with a null list changes nothing on screen; any other status shows a
            // request error toast.
            if(model.status.code == 0){
                if(model.data.dayOfRouteList != null){
                    ui().setMapData(model.data.dayOfRouteList);
                }
            }else {
                HNAHelper.toast().show(R.string.city_request_error);
            }
        }
    }
}
