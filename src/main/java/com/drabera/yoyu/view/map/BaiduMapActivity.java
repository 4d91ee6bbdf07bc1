/*
 * Shows one route on a Baidu map, with a title and a horizontal list of day labels. initData wires
 * the map and list, then hands off to the biz, which answers through setInitData and setMapData.
 * setMapData keeps the stops in routes, clears the map and requests a location. The biz turns that
 * location into setMyLocation, which draws the stops, or into setLocationError, which offers the
 * app settings. Drawing puts a numbered marker on each stop, joins them with a line and opens the
 * first stop's info window. Tapping any marker recentres on it and opens its window, whose image
 * arrives through setBitmap.
 */
package com.drabera.yoyu.view.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.http.response.RouteModel;
import com.drabera.yoyu.view.map.adapter.MapLinesListAdapter;
import com.drabera.yoyu.view.map.model.LineDayModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class BaiduMapActivity extends SKYActivity<IBaiduMapBiz> implements BaiduMap.OnMarkerClickListener,IBaiduMapActivity, TipDialogFragment.ITip {

    private BaiduMap baiduMap;
    private MapStatus mapStatus;
    private MapStatusUpdate mapStatusUpdate;
    private MapLinesListAdapter lineAdapter;
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_label_type_list)
    RecyclerView mTypeListView;
    /**
     * Stops of the current day, set in setMapData and read by drawRoutes and findRoute; findRoute
     * needs it non-null and non-empty.
     */
    private List<RouteModel.DayOfRoute> routes;

    /**
     * The bundle keys match those BaiduMapBiz.init reads: num sets the number of day labels, id
     * the route to fetch, and name the title.
     */
    public static void start(int num, long id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_num", num);
        bundle.putLong("key_id", id);
        bundle.putString("key_title", name);
        HNAHelper.display(IYoYuDisplay.class).intent(BaiduMapActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_baidu_map);
        builder.tintIs(true);
        builder.tintFitsSystem(true);
        builder.tintColor(R.color.toolbar_black);
        builder.toolbarIsOpen(true);
        builder.toolbarLayoutId(R.layout.toolbar_map_white);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        lineAdapter = new MapLinesListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mTypeListView.setAdapter(lineAdapter);
        mTypeListView.setLayoutManager(layoutManager);
        baiduMap = mMapView.getMap();
        //开启定位图层
        baiduMap.setMyLocationEnabled(true);
        baiduMap.setOnMarkerClickListener(this);
        // Runs last, since the biz may call setInitData and setMapData, which use lineAdapter and
        // baiduMap.
        biz().init(savedInstanceState);
    }

    @Override
    public void setInitData(String name, List<LineDayModel> data) {
        mTvTitle.setText(name);
        lineAdapter.setItems(data);
    }

    @Override
    public void setMapData(List<RouteModel.DayOfRoute> lines) {
        // Kept because the stops are drawn only later, in setMyLocation after a location arrives,
        // and findRoute reads them on marker taps.
        routes = lines;
        //清除地图上的覆盖物
        baiduMap.clear();
        // If location never arrives (onLocationFailed shows the error), the routes are never drawn.
        requestLocation();
    }

    @Override
    public void setBitmap(Bitmap bitmap, ImageView marker_bg, View view, final String id, String name, String address, Marker marker) {
        // The image goes in before fromView turns the view into a bitmap, so the info window shows
        // it.
        marker_bg.setImageBitmap(bitmap);
        InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick() {
                // id is the text after the last '#' of the marker title; Long.valueOf throws on
                // anything non-numeric.
                ScenicDetailActivity.launch(Long.valueOf(id));
            }
        };
        // 创建InfoWindow
        InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), marker.getPosition(), -80, listener);
        baiduMap.showInfoWindow(infoWindow);
        // Each call sets a fresh map-click listener, replacing the last one; a tap on plain map or
        // on a POI hides the window.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                baiduMap.hideInfoWindow();
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                baiduMap.hideInfoWindow();
                return false;
            }
        });

    }

    @Override
    public void setMyLocation(double lat, double lng) {
        //定位数据
        MyLocationData.Builder locationBuilder = new MyLocationData.Builder();
        locationBuilder.latitude(lat);
        locationBuilder.longitude(lng);
        MyLocationData locationData = locationBuilder.build();
        //给定位图层设置数据
        baiduMap.setMyLocationData(locationData);
        // Routes are drawn only from here, after a location. Markers are added without clearing,
        // since the clear happens in setMapData.
        drawRoutes(routes);
    }

    private void requestLocation() {
        HNAHelper.getThirdPartManage().getBaiduManage().requestLocation(new BaiduManage.LocationCallback() {
            @Override
            public void onLocationFailed() {
                setLocationError();
            }

            @Override
            public void onLocationReceived(BDLocation location) {
                // The raw coordinates go to the biz, which treats a pair of Double.MIN_VALUE as no
                // location.
                biz().getLocation(location.getLatitude(), location.getLongitude());
            }
        });
    }

    /**
     * Builds a marker per stop in list order, collecting points for the line. A null or empty list
     * adds nothing and leaves the camera and info window as they were.
     */
    private void drawRoutes(List<RouteModel.DayOfRoute> content) {
        Marker marker = null;
        PolylineOptions line = new PolylineOptions();
        List<LatLng> list = new ArrayList<>();
        if (content != null && content.size() > 0) {
            for (int i = 0; i < content.size(); i++) {
                RouteModel.DayOfRoute route = content.get(i);
                // A fresh marker view per stop, labelled with its sequence number.
                View mView = LayoutInflater.from(HNAHelper.getInstance()).inflate(R.layout.view_marker, null);
                TextView markInfo = (TextView) ButterKnife.findById(mView, R.id.tv_marker);
                // The label stays visible except on the last of two or more stops when that stop
                // sits exactly on the first. For stops A, B, A only the first two show numbers,
                // though all three markers are added.
                markInfo.setText(String.valueOf(route.sequence));
                //添加终点终点标记
                if (i == content.size() - 1 && content.size() > 1) {
                    //终点和起点不是同一个点
                    if (route.longitude != content.get(0).longitude || route.latitude != content.get(0).latitude) {
                        markInfo.setVisibility(View.VISIBLE);
                    } else {
                        markInfo.setVisibility(View.INVISIBLE);
                    }
                }
                //定义Maker坐标点
                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(mView);
                LatLng point = new LatLng(route.latitude, route.longitude);
                //构建MarkerOption，用于在地图上添加Marker  
                OverlayOptions option = new MarkerOptions()
                        .position(point)
                        .icon(bitmap)
                        .zIndex(0)
                        .period(10);
                MarkerOptions dropOption = ((MarkerOptions) option).animateType(MarkerOptions.MarkerAnimateType.grow);
                // Encodes the stop as name=address+image#id. showMarkerInfo takes the id after the
                // last '#' and the other fields from the route with that id. A blank
                // address is stored as "无".
                dropOption.title(route.name + "=" + (StringUtils.isBlank(route.content) ? "无" : route.content) + "+" + route.imageUrl + "#" + route.id);
                //在地图上添加Marker，并显示  
                Marker newMarker = (Marker) baiduMap.addOverlay(option);
                // Only the first stop's marker is kept; its info window is opened after the loop.
                if (i == 0) {
                    marker = newMarker;
                }
                list.add(point);
            }

            //将第一个标记点居中显示
            mapStatus = new MapStatus.Builder().target(list.get(0)).zoom(15f).build();
            // The camera centres on the first stop at zoom 15, but this is applied only after the
            // line is added.
            mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
            showMarkerInfo(marker);
            // A single stop gets a marker but no line, since a polyline needs at least two points.
            if (list.size() > 1) {
                //绘制线
                line.width(7).points(list).color(getResources().getColor(R.color.error));
                baiduMap.addOverlay(line);
            }
            baiduMap.setMapStatus(mapStatusUpdate);
        }
    }

    /**
     * 在activity执行onDestroy时必须调用mMapView.onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location layer enabled in initData is turned off before the map view is destroyed.
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClick() {
        finish();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Recentres on the tapped marker and opens its info window, the same path drawRoutes uses
        // for the first stop.
        mapStatus = new MapStatus.Builder().target(marker.getPosition()).build();
        mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mapStatus);
        baiduMap.setMapStatus(mapStatusUpdate);
        showMarkerInfo(marker);
        return false;
    }

    private void showMarkerInfo(Marker marker){
        View mView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map_marker, null);
        ImageView marker_bg = (ImageView) ButterKnife.findById(mView, R.id.marker_img);
        TextView mTvTitle = (TextView) ButterKnife.findById(mView, R.id.marker_title);
        TextView mTvAddress = (TextView) ButterKnife.findById(mView, R.id.marker_content);
        // 标题格式：名称=地址+图片#id
        String title = marker.getTitle();
        // Takes the text after the last '#', so a title like A=无+img#42 yields 42. A title without
        // '#' gives lastIndexOf -1 and uses the whole title; no route matches, and findRoute falls
        // back to the first stop.
        String id = title.substring(title.lastIndexOf("#") + 1);
        // Name, address and image are read from the matching route, not parsed from the rest of
        // the title.
        RouteModel.DayOfRoute route = findRoute(id);
        // Takes the route's image URL and asks for its "_small" version.
        String temp = APPUtils.addImageSuffix(String.valueOf(route.imageUrl), "_small");
        // String.valueOf turns a null name, like a null image URL on the line above, into the text
        // "null".
        String name = String.valueOf(route.name);
        String content = StringUtils.isBlank(route.content) ? "无" : route.content;
        mTvTitle.setText(name);
        // "无" stands for a blank address, and in that case the address view is not set.
        if(!content.equals("无")){
            mTvAddress.setText(content);
        }
        // The biz loads the image and calls setBitmap, which shows the info window; if loading
        // fails, no window appears.
        biz().getBitMap(temp, marker_bg, mView, id, name, content, marker);
    }

    private RouteModel.DayOfRoute findRoute(String id) {
        // Matches on the decimal text of route.id. With no match the first stop is returned, so an
        // unknown id shows the first stop's details.
        for (RouteModel.DayOfRoute route : routes) {
            if (String.valueOf(route.id).equals(id)) {
                return route;
            }
        }
        return routes.get(0);
    }

    @Override
    public void setLocationError() {
        //没有开启定位权限
        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.poi_gps),
                HNAHelper.getInstance().getString(R.string.poi_setting),
                HNAHelper.getInstance().getString(R.string.cancel), this);
    }

    @Override
    public void onButtonClick(int i) {
        // Button 1 opens this app's settings page and hides the dialog, 2 only hides it, and any
        // other value does nothing.
        switch (i){
            case 1:
                APPUtils.openAppSettings(HNAHelper.getInstance());
                display(IDialogDisplay.class).hideTipDialog();
                break;
            case 2:
                display(IDialogDisplay.class).hideTipDialog();
                break;
        }
    }
}
