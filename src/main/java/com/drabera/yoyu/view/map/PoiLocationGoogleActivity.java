/*
 * Shows one point of interest on a Google map with a pin and an info window giving its distance
 * from the user, while the user's fix still comes from the Baidu location service. openPoiMap
 * starts the screen with the POI in a bundle; initData has the biz read it and then requests a
 * fix. On success the biz calls setCurrentLocation and then setData, which stores the POI and
 * loads the map asynchronously; onMapReady places the pin and getInfoWindow builds the label.
 * Tapping the label asks the biz for navigation apps; a failed fix opens a tip dialog handled by
 * onButtonClick.
 */
package com.drabera.yoyu.view.map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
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
 * @see IPoiLocationGoogleBiz
 */

public class PoiLocationGoogleActivity extends SKYActivity<IPoiLocationGoogleBiz>
        implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback,
        TipDialogFragment.ITip,IPoiLocationGoogleActivity {

    @BindView(R.id.tv_title) TextView mTvTitle;

    /**
     * Set before setData and read later by getInfoWindow; 0.0 until a fix arrives.
     */
    private double currentLatitude, currentLongitude;
    /**
     * Copied in setData because onMapReady and getInfoWindow run later as callbacks and read them
     * from here.
     */
    private double poiLatitude, poiLongitude;
    private String poiName;

    /**
     * Bundle keys match those the biz's init reads.
     */
    public static void openPoiMap(String poiName, double poiLatitude, double poiLongitude) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NAME, poiName);
        bundle.putDouble(KEY_LAT, poiLatitude);
        bundle.putDouble(KEY_LNG, poiLongitude);
        HNAHelper.display(IYoYuDisplay.class).intent(PoiLocationGoogleActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_poi_google_map);
        builder.tintIs(true);
        builder.tintFitsSystem(true);
        builder.tintColor(R.color.toolbar_black);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.include_title_for_map_lines);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Must run before the fix so the biz holds the POI when its getLocation calls setData.
        biz().init(savedInstanceState);
        startLocating();
    }

    private void startLocating() {
        // Baidu location is used for the current position here too; on failure only the location
        // error dialog is shown, so the map never loads without a fix.
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationReceived(BDLocation bdLocation) {
                double lat = bdLocation.getLatitude();
                double lon = bdLocation.getLongitude();
                biz().getLocation(lat, lon);
            }

            @Override
            public void onLocationFailed() {
                setLocationError();
            }
        });
    }

    @Override
    public void setCurrentLocation(double latitude, double longitude) {
        currentLatitude = latitude;
        currentLongitude = longitude;
    }

    @Override
    public void setData(String poiName, double poiLatitude, double poiLongitude) {
        this.poiName = poiName;
        mTvTitle.setText(poiName);
        this.poiLatitude = poiLatitude;
        this.poiLongitude = poiLongitude;

        // getMapAsync calls onMapReady on this activity once the layout's map fragment is ready.
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        //显示小蓝点
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Enabled here only with fine location permission; the block below enables it again
            // when coarse permission alone is granted.
            googleMap.setMyLocationEnabled(true);
        }
        //显示缩放按钮
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        //显示指南针
        googleMap.getUiSettings().setCompassEnabled(true);
        //添加定位点
        LatLng poiPoint = new LatLng(poiLatitude, poiLongitude);
        // Camera, marker and info window are set up only when fine or coarse location permission
        // is granted; without either, the map shows no POI pin.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
            // Centres on the POI at zoom level 16.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(poiPoint, 16));
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.point))
                    .position(poiPoint));

            // This activity supplies the window view and handles its clicks; showInfoWindow then
            // opens it without a tap on the marker.
            googleMap.setInfoWindowAdapter((GoogleMap.InfoWindowAdapter)this);
            googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener)this);
            marker.showInfoWindow();
        }
    }

    // info window view with the POI name and its distance from the current location
    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map_location, null);
        TextView mTvName = ButterKnife.findById(view, R.id.name);
        TextView mTvDistance = ButterKnife.findById(view, R.id.distance);
        LatLng currentPoi = new LatLng(currentLatitude, currentLongitude);
        LatLng poiPoi = new LatLng(poiLatitude, poiLongitude);
        // calculateDistance's result is divided by 1000 to match the 公里 label.
        double distance = APPUtils.calculateDistance(currentPoi, poiPoi) / 1000;
        // Locale.US keeps '.' as the separator so parseDouble can read it back; at most one
        // decimal is kept, e.g. 12.345 becomes 12.3.
        DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        distance = Double.parseDouble(format.format(distance));
        mTvName.setText(poiName);
        mTvDistance.setText("距离" + distance + "公里");
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Not consulted while getInfoWindow returns a view, which it does on every call here.
        return null;
    }

    // a click on the info window offers the installed navigation apps
    @Override
    public void onInfoWindowClick(Marker marker) {
        biz().checkMap();
    }

    @Override
    public void setLocationError() {
        // This activity is the dialog's listener, so its buttons arrive at onButtonClick.
        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.poi_gps),
                HNAHelper.getInstance().getString(R.string.poi_setting),
                HNAHelper.getInstance().getString(R.string.cancel), this);
    }

    @Override
    public void onButtonClick(int which) {
        // 1 opens this app's system settings and closes the dialog, 2 only closes it, other values
        // are ignored.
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
