/*
 * Business logic behind GoogleMapActivity. init turns the launch bundle into the title and
 * numbered day labels, then asks for day 1. getMapData requests that day's stops for the stored
 * lineId. For each stop it loads the image through Glide as a 120×120 centre-cropped bitmap and
 * stores it as Base64 in thumbBase64, which the activity's marker snippets carry. It then sends
 * the list to setMapData.
 */
package com.drabera.yoyu.view.map;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IPoiHttp;
import com.drabera.yoyu.http.response.RouteModel;
import com.drabera.yoyu.view.map.model.LineDayModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import jc.sky.core.SKYBiz;

class GoogleMapBiz extends SKYBiz<IGoogleMapActivity> implements IGoogleMapBiz {

    /**
     * Set only by init. While it is 0, getMapData sends no request.
     */
    private long lineId;

    @Override
    public void init(Bundle bundle) {

        if (bundle != null) {
            int numDay = bundle.getInt(IGoogleMapActivity.KEY_NUM);
            String lineName = bundle.getString(IGoogleMapActivity.KEY_TITLE);
            lineId = bundle.getLong(IGoogleMapActivity.KEY_ID);
            List<LineDayModel> days = new ArrayList<>();
            // For example, numDay 3 gives days 1, 2 and 3, each labelled by formatDayLabel. A
            // missing or zero count gives an empty list.
            for (int i = 0; i < numDay; i++) {
                LineDayModel model = new LineDayModel();
                model.day = i + 1;
                model.content = APPUtils.formatDayLabel(i + 1);
                days.add(model);
            }
            ui().setInitData(lineName, days);
            // The call goes through IGoogleMapBiz, where getMapData is marked @Background(HTTP).
            biz(IGoogleMapBiz.class).getMapData(1);
        }
    }

    @Override
    public void getMapData(int day) {

        if (lineId != 0) {
            RouteModel routeModel = httpBody(http(IPoiHttp.class).getRouteInfo(lineId, day));
            if (routeModel.status.code == 0) {
                if (routeModel.data.dayOfRouteList != null) {
                    for (RouteModel.DayOfRoute route : routeModel.data.dayOfRouteList) {
                        Bitmap bitSmall = null;
                        try {
                            // get() blocks until Glide has the bitmap, which is why this runs off
                            // the UI thread. If loading fails, the exception is printed,
                            // thumbBase64 is left unset and the stop is still sent.
                            bitSmall = Glide.with(HNAHelper.getInstance()).load(route.imageUrl).asBitmap().centerCrop().into(120, 120).get();
                            route.thumbBase64 = APPUtils.encodeBitmapToBase64(bitSmall);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                    // Reached only when the status code is 0 and the list is not null. A null list
                    // leaves the map as it was.
                    ui().setMapData(routeModel.data.dayOfRouteList);
                }
            } else {
                HNAHelper.toast().show(R.string.city_request_error);
            }
        }

    }
}
