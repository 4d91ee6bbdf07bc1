/*
 * Shows the stops of one day of a travel line on a Google map, as numbered markers joined by a
 * geodesic polyline, with a horizontal list of day labels above the map. The business object first
 * fills the title and day list through setInitData. It then passes the day's stops to setMapData,
 * which stores them in the routes field and asks the MapFragment for the map, and onMapReady draws
 * from that field. Each marker snippet carries its route id and a Base64 thumbnail.
 * createMarkerView parses these to build the custom info window and records selectedRouteId, which
 * the info-window click uses to open the scenic detail screen.
 */
package com.drabera.yoyu.view.map;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.RouteModel;
import com.drabera.yoyu.view.map.adapter.MapLinesListAdapter;
import com.drabera.yoyu.view.map.model.LineDayModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

import org.apache.commons.lang3.StringUtils;

public class GoogleMapActivity extends SKYActivity<IGoogleMapBiz> implements GoogleMap.InfoWindowAdapter, GoogleMap.OnInfoWindowClickListener, OnMapReadyCallback, IGoogleMapActivity {

    /**
     * Stops currently drawn. setMapData replaces the whole list, and onMapReady, findRoute and
     * createMarkerView read it.
     */
    List<RouteModel.DayOfRoute> routes = new ArrayList<>();


    private MapLinesListAdapter adapter;

    @BindView(R.id.recycler_label_type_list)
    RecyclerView mTypeListView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    MapFragment mapFragment;

    GoogleMap googleMap;

    /**
     * Marker of the first stop, which gets its info window opened once drawing is done.
     */
    Marker selectedMarker;
    /**
     * Position of the first stop, where the camera is moved.
     */
    LatLng firstLatLng;
    /**
     * Route id taken from the info window that was built last.
     */
    long selectedRouteId;


    /**
     * Writes the day count, line id and title under the IGoogleMapActivity keys, which
     * GoogleMapBiz.init reads back.
     */
    public static void launch(int dayNum, long id, String title) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_NUM, dayNum);
        bundle.putLong(KEY_ID, id);
        bundle.putString(KEY_TITLE, title);
        HNAHelper.display(IYoYuDisplay.class).intent(GoogleMapActivity.class, bundle);
    }

    @Override
    protected SKYBuilder build(SKYBuilder skyBuilder) {

        // Uses the map layout with a tinted status bar and the white map toolbar.
        skyBuilder.layoutId(R.layout.activity_map_line);
        skyBuilder.tintIs(true);
        skyBuilder.tintFitsSystem(true);
        skyBuilder.tintColor(R.color.toolbar_black);
        skyBuilder.toolbarIsOpen(true);
        skyBuilder.toolbarLayoutId(R.layout.toolbar_map_white);
        return skyBuilder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The adapter must exist before biz().init runs, because init pushes the day labels into
        // it through setInitData.
        adapter = new MapLinesListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(GoogleMapActivity.this, LinearLayoutManager.HORIZONTAL, false);
        mTypeListView.setAdapter(adapter);
        mTypeListView.setLayoutManager(layoutManager);

        // GoogleMapBiz.init does nothing when the bundle is null, so no title, days or map data
        // are loaded in that case.
        biz().init(savedInstanceState);
    }

    @OnClick(R.id.rl_title_back)
    public void onViewClick() {
        finish();
    }





    /**
     * Called each time setMapData requests the map. The routes field must be filled before this
     * runs, and with an empty list firstLatLng and selectedMarker stay null, so the camera move
     * and the default info window are skipped.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The value 0 is PackageManager.PERMISSION_GRANTED. The my-location layer needs the fine
        // location permission, so it is turned on only when that permission is granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);

        // The map is kept so that the next setMapData can clear the old markers and line before
        // drawing again.
        this.googleMap = googleMap;

        // A single polyline collects every stop in list order and is added to the map once, after
        // the loop.
        PolylineOptions polylineOptions = new PolylineOptions();
        selectedMarker = null;
        firstLatLng = null;

        if ((routes != null) && (routes.size() > 0)) {
            for (int i = 0; i < routes.size(); i++) {
                RouteModel.DayOfRoute route = routes.get(i);

                // The marker icon is a small inflated view showing route.sequence, which is
                // captured to a bitmap further down.
                View markerView = LayoutInflater.from(HNAHelper.getInstance()).inflate(R.layout.view_marker, null);
                TextView tvMarker = ButterKnife.findById(markerView, R.id.tv_marker);
                tvMarker.setText(String.valueOf(route.sequence));

                // On a day with more than one stop, the last stop hides its number when its
                // coordinates exactly equal the first stop's. For example, with stops 1, 2, 3
                // where 3 lies on 1, marker 3 is drawn without a number over marker 1.
                if ((i == routes.size() - 1) && (routes.size() > 1)) {
                    if ((route.longitude == routes.get(0).longitude) && (route.latitude == routes.get(0).latitude)) {
                        tvMarker.setVisibility(View.INVISIBLE);
                    } else {
                        tvMarker.setVisibility(View.VISIBLE);
                    }
                }

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(APPUtils.captureViewBitmap(markerView));

                LatLng latLng = new LatLng(route.latitude, route.longitude);
                // The anchor (0, 1) places the bottom-left corner of the icon on the coordinate.
                MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                        .icon(bitmapDescriptor)
                        .anchor(0.0F, 1.0F);

                // Marker text format: name=description+imageUrl#id~thumbnail
                markerOptions.snippet(route.name + "=" + (StringUtils.isBlank(route.content) ? "无" : route.content) + "+" + route.imageUrl + "#" +
                        route.id + "~" + route.thumbBase64);


                Marker marker = googleMap.addMarker(markerOptions);
                // The width, colour and geodesic settings are the same on every pass. Only
                // add(latLng) extends the line.
                polylineOptions.geodesic(true).add(latLng).width(7.0F).color(getResources().getColor(R.color.error));

                // The first stop is the one selected by default.
                if (i == 0) {
                    selectedMarker = marker;
                    firstLatLng = latLng;
                }
            }
        }
        // With no stops, the polyline has no points.
        googleMap.addPolyline(polylineOptions);

        googleMap.setInfoWindowAdapter((GoogleMap.InfoWindowAdapter) this);
        googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) this);

        // Zoom level 15 is centred on the first stop. Calling createMarkerView directly sets
        // selectedRouteId to that stop. showInfoWindow then makes the map call getInfoWindow,
        // which builds the view a second time.
        if (selectedMarker != null) {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(firstLatLng, 15.0F));
            createMarkerView(selectedMarker);

            //默认弹出标志物信息窗体
            selectedMarker.showInfoWindow();
        }

    }
    /**
     * The map reads this only when getInfoWindow returns null, and createMarkerView always returns
     * an inflated view.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return createMarkerView(marker);
    }

    /**
     * Takes the id and thumbnail from the end of the snippet "name=description+imageUrl#id~thumbnail"
     * and the other fields from the route with that id. For example "Park=无+u#42~abc" gives the
     * id 42 and the thumbnail "abc". Building a window also changes selectedRouteId, so a click opens
     * the route whose window was built last.
     */
    private View createMarkerView(Marker marker) {
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.item_map_marker, null);
        ImageView imageView = ButterKnife.findById(view, R.id.marker_img);
        TextView markerTitle = ButterKnife.findById(view, R.id.marker_title);
        TextView markerContent = ButterKnife.findById(view, R.id.marker_content);
        String markerSnippet = marker.getSnippet();
        // The Base64 alphabet has no '~' and the id is only digits, so searching from the end
        // finds the right separators. This holds even when the name, description or URL contain
        // '~' or '#'.
        int thumbStart = markerSnippet.lastIndexOf("~");
        String routeIdStr = markerSnippet.substring(markerSnippet.lastIndexOf("#", thumbStart) + 1, thumbStart);
        // findRoute falls back to the first stop when no id matches.
        RouteModel.DayOfRoute route = findRoute(routeIdStr);
        String cover = String.valueOf(route.imageUrl);
        APPUtils.addImageSuffix(cover, "_small");
        // Long.valueOf throws NumberFormatException if the text between '#' and '~' is not a
        // number.
        selectedRouteId = Long.valueOf(routeIdStr).longValue();
        String markerTitleStr = String.valueOf(route.name);
        // A blank description becomes the placeholder 无. At the check below, the placeholder
        // leaves the content view with whatever text the layout gives it.
        String markerContentStr = StringUtils.isBlank(route.content) ? "无" : route.content;

        String bitmapImage = markerSnippet.substring(thumbStart + 1);
        Bitmap bitmap = APPUtils.decodeBase64ToBitmap(bitmapImage);

        markerTitle.setText(markerTitleStr);

        if (!markerContentStr.equals("无")) {
            markerContent.setText(markerContentStr);
        }
        imageView.setImageBitmap(bitmap);

        return view;
    }

    /**
     * Compares ids as strings by using String.valueOf. With no match it returns the first route,
     * so routes must not be empty, or get(0) throws.
     */
    private RouteModel.DayOfRoute findRoute(String routeIdStr) {
        for (RouteModel.DayOfRoute route : routes) {
            if (String.valueOf(route.id).equals(routeIdStr)) {
                return route;
            }
        }
        return routes.get(0);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        ScenicDetailActivity.launch(Long.valueOf(this.selectedRouteId).longValue());
    }



    @Override
    public void setInitData(String lineName, List<LineDayModel> dayNumList) {
        mTvTitle.setText(lineName);
        adapter.setItems(dayNumList);
    }

    @Override
    public void setMapData(List<RouteModel.DayOfRoute> routes) {
        // googleMap stays null until the first onMapReady. After that, clear removes the previous
        // markers and polyline before the new stops are stored.
        if (googleMap != null) {
            googleMap.clear();
        }
        this.routes = routes;

        // getMapAsync calls onMapReady once the map is ready, so each setMapData leads to one full
        // redraw from the routes field.
        mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

}
