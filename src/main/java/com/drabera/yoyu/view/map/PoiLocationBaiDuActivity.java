/*
 * Shows one point of interest on a Baidu map with a pin, the user's own location dot, and an info
 * window giving the distance to it. openPoiMap packs the name and coordinates into a bundle and
 * starts the screen; initData has the biz load that bundle, then asks the Baidu location service
 * for a fix. The fix goes to the biz, which calls setCurrentLocation and then setData, so the
 * current coordinates are stored before showPoiOnMap draws. A tap on the info window asks the biz
 * to list installed navigation apps; a failed fix opens a tip dialog whose buttons come back to
 * onButtonClick.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.utils.DistanceUtil;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

/**
 * @see IPoiLocationBaiDuBiz
 */

public class PoiLocationBaiDuActivity extends SKYActivity<IPoiLocationBaiDuBiz> implements
        TipDialogFragment.ITip, IPoiLocationBaiDuActivity {

    @BindView(R.id.map) MapView mMapView;
    @BindView(R.id.tv_title) TextView mTvTitle;

    /**
     * Assigned in showPoiOnMap and read by showDistanceInfoWindow to anchor the info window, so
     * the marker must be added first.
     */
    private Marker poiMarker;

    /**
     * Filled by setCurrentLocation before setData runs; they stay 0.0 until a fix arrives.
     */
    private double currentLatitude, currentLongitude;
    private BaiduMap baiduMap;
    /**
     * Kept so showDistanceInfoWindow can label the window.
     */
    private String poiName;

    /**
     * Static entry point; the bundle keys match what the biz's init reads.
     */
    public static void openPoiMap(String poiName, double poiLatitude, double poiLongitude) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, poiName);
        bundle.putDouble(KEY_LAT, poiLatitude);
        bundle.putDouble(KEY_LNG, poiLongitude);
        HNAHelper.display(IYoYuDisplay.class).intent(PoiLocationBaiDuActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_poi_baidu_map);
        builder.tintIs(true);
        builder.tintFitsSystem(true);
        builder.tintColor(R.color.toolbar_black);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_for_map_lines);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The biz must hold the POI before the fix arrives, because its getLocation passes the
        // stored POI straight to setData.
        biz().init(savedInstanceState);
        startLocating();
    }

    private void startLocating() {
        // The map is drawn only after a location fix arrives; on failure only the location error
        // dialog is shown, so the map stays empty if there is no fix.
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                double lat = bdLocation.getLatitude();
                double lon = bdLocation.getLongitude();
                // The biz decides between drawing the map and showing the location error.
                biz().getLocation(lat, lon);
            }

            @Override
            public void onLocationFailed() {
                setLocationError();
            }
        });
    }

    @Override
    public void setData(String poiName, double poiLatitude, double poiLongitude) {
        this.poiName = poiName;
        mTvTitle.setText(poiName);
        showPoiOnMap(poiLatitude, poiLongitude);
    }

    @Override
    public void setCurrentLocation(double latitude, double longitude) {
        currentLatitude = latitude;
        currentLongitude = longitude;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Baidu MapView needs the host's lifecycle calls forwarded; onResume and onPause below
        // forward the same way.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @OnClick(R.id.rl_title_back)
    public  void onViewClick(){
        finish();
    }

    private void showPoiOnMap(double poiLatitude, double poiLongitude) {
        // Map is kept in a field because showDistanceInfoWindow uses it right after.
        baiduMap = mMapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        LatLng point = new LatLng(poiLatitude, poiLongitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.point);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        poiMarker = (Marker) baiduMap.addOverlay(option);

        // Centres the camera on the POI at zoom level 15.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(point).zoom(15).build());
        baiduMap.setMapStatus(u);

        // Reads poiMarker, which was assigned just above.
        showDistanceInfoWindow(poiLatitude, poiLongitude);

        // The my-location dot uses the coordinates stored by setCurrentLocation;
        // setMyLocationEnabled above lets it show.
        MyLocationData.Builder builder = new MyLocationData.Builder();
        builder.latitude(currentLatitude);
        builder.longitude(currentLongitude);
        MyLocationData locationData = builder.build();
        baiduMap.setMyLocationData(locationData);
    }

    private void showDistanceInfoWindow(double poiLatitude, double poiLongitude) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map_location, null);
        TextView mTvName = ButterKnife.findById(view, R.id.name);
        TextView mTvDistance = ButterKnife.findById(view, R.id.distance);
        LatLng currentPoi = new LatLng(currentLatitude, currentLongitude);
        LatLng poiPoi = new LatLng(poiLatitude, poiLongitude);
        // DistanceUtil gives metres, so dividing by 1000 gives kilometres for the 公里 label.
        double distance = DistanceUtil.getDistance(currentPoi, poiPoi) / 1000;
        // Locale.US fixes '.' as the separator so parseDouble can read the text back in any device
        // locale; at most one decimal is kept. Example: 12345.0 m gives 12.345, formatted "12.3",
        // shown as 距离12.3公里.
        DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        distance = Double.parseDouble(format.format(distance));
        PlanNode startPoint = PlanNode.withLocation(currentPoi);
        PlanNode endPoint = PlanNode.withLocation(poiPoi);
        mTvName.setText(poiName);
        mTvDistance.setText("距离" + distance + "公里");
        // Tapping the window, not the marker, opens the navigation choice through the biz.
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            public void onInfoWindowClick() {
                biz().checkMap();
            }
        };
        // The view is drawn into a bitmap, so the window shows a fixed snapshot; -110 is its
        // vertical offset from the marker position.
        InfoWindow mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), poiMarker.getPosition(), -110, listener);
        baiduMap.showInfoWindow(mInfoWindow);
    }

    @Override
    public void setLocationError() {
        // This activity is passed as the dialog's listener, so its button presses arrive at
        // onButtonClick.
        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.poi_gps),
                HNAHelper.getInstance().getString(R.string.poi_setting),
                HNAHelper.getInstance().getString(R.string.cancel), this);
    }

    @Override
    public void onButtonClick(int which) {
        // 1 opens this app's system settings and closes the dialog, 2 only closes it, any other
        // value is ignored.
        switch (which) {
            case 1:
                APPUtils.openAppSettings(HNAHelper.getInstance());
                display(IDialogDisplay.class).hideTipDialog();
                break;
            case 2:
                display(IDialogDisplay.class).hideTipDialog();
                break;
            default:
                break;
        }
    }
}
