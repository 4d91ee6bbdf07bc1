/*
 * Requests one location fix per call. Each requestLocation builds its own LocationClient with
 * single-shot options. On the first result, its listener unregisters and stops that client, then
 * tells the callback whether the fix succeeded.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：每次请求定位一次，结果回调后停止定位
 */
public class BaiduManage {

    public interface LocationCallback {
        void onLocationReceived(BDLocation bdLocation);

        void onLocationFailed();
    }

    private final Context context;

    public BaiduManage(Context context) {
        this.context = context;
    }

    public void requestLocation(final LocationCallback callback) {
        final LocationClient client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        // 0 只定位一次
        option.setScanSpan(0);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Unregistering and stopping before the callback means this client reports at most
                // once, and it is stopped even if the callback throws.
                client.unRegisterLocationListener(this);
                client.stop();
                // Only GPS, network and offline fixes count as success; a null result or any other
                // type goes to onLocationFailed.
                if (bdLocation != null && (bdLocation.getLocType() == BDLocation.TypeGpsLocation
                        || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation
                        || bdLocation.getLocType() == BDLocation.TypeOffLineLocation)) {
                    callback.onLocationReceived(bdLocation);
                } else {
                    callback.onLocationFailed();
                }
            }
        });
        client.start();
    }
}
