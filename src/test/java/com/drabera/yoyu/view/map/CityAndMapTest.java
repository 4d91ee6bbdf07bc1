/*
 * Drives the city, route-map, POI, hotel and map-navigation screens under Robolectric through
 * helpers inherited from BScreenTest, such as cityPage, open, click, started, row and texts. Each
 * test acts on a screen's views and checks the texts shown, the intent started or the dialog
 * fragment added. The position set by locateAt before a route is clicked decides which map
 * activity starts: Sanya's gives BaiduMapActivity and Bangkok's gives GoogleMapActivity. Map
 * overlays, markers, info windows and their listeners are read from private fields through state,
 * and the listeners are called directly.
 */
package com.drabera.yoyu.view.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.MapNavigationDialogFragment;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.view.discover.BScreenTest;
import com.drabera.yoyu.view.discover.BillboardListActivity;
import com.drabera.yoyu.webview.WebViewActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A city's page, its route lines on the Baidu and Google maps, a POI's page and map, the hotels. */
@RunWith(RobolectricTestRunner.class)
public class CityAndMapTest extends BScreenTest {

    /**
     * Latitude first and longitude second, the order locateAt takes; the Baidu web URL checked
     * later carries 18.25,109.51 in that order.
     */
    static final double[] SANYA = {18.25, 109.51};
    static final double[] BANGKOK = {13.75, 100.5};

    /** What the map stand-in holds in its field (it shows nothing). */
    @SuppressWarnings("unchecked")
    static <T> T state(Object map, String field) throws Exception {
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so a
        // field name that class does not declare throws NoSuchFieldException and fails the test.
        Field f = map.getClass().getDeclaredField(field);
        // The fields read here are not public, so access has to be opened before get.
        f.setAccessible(true);
        // The cast is unchecked, so a wrong expected type fails only where the caller assigns or
        // casts the result, with a ClassCastException.
        return (T) f.get(map);
    }

    @Test
    public void cityPageShowsItsPartsAndARouteOpensTheMapThatTheServerNames() throws Exception {
        // Opens the page for city id 1003 with its display name; the same id comes back later in
        // the billboard extra and in the share URL.
        CityDetailActivity city = cityPage(1003, "三亚");
        RecyclerView list = city.recyclerView();
        assertEquals("由用户小鱼编辑贡献", text(city.getWindow().getDecorView(), R.id.editUser));
        // Row 0 holds more text views after the name and the introduction, so only its first two
        // are compared.
        assertEquals(Arrays.asList("三亚", "椰风海韵的热带海滨城市。"), texts(row(list, 0)).subList(0, 2));
        // Row 1 is the route card: its texts come in order, each day's label followed by that
        // day's stops.
        assertEquals(Arrays.asList("三亚经典三日游", "Day 1", "亚龙湾 → 鹿回头", "Day 2", "蜈支洲岛", "Day 3", "第一市场 → 亚龙湾",
                "65%玩家首选"), texts(row(list, 1)));
        assertTrue(texts(row(list, 2)).containsAll(Arrays.asList("三亚5天4晚自由行", "三亚亚龙湾酒店3晚")));
        assertTrue(texts(row(list, 3)).contains("三亚的七天"));

        // the billboards and the hotels of the city
        click(row(list, 0).findViewById(R.id.layout));
        // The city id reaches the billboard list as the String "1003" under key_cid, not as a
        // number.
        assertEquals("1003", started(BillboardListActivity.class).getStringExtra("key_cid"));
        click(row(list, 2).findViewById(R.id.layout));
        // The hotels screen is keyed by the city's name, not its id.
        assertEquals("三亚", started(HotelsActivity.class).getStringExtra("key_name"));

        click(city.findViewById(R.id.rl_share));
        // Dialogs are looked up by their class name used as the fragment tag.
        ShareDialogFragment share = (ShareDialogFragment) city.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("三亚", share.getArguments().getString("key_title"));
        // The key is spelled key_targe as the dialog reads it; the URL ends with the cityDetail
        // page and the city id as contentId.
        assertTrue(share.getArguments().getString("key_targe").endsWith("/h5/uyu/cityDetail.html?type=4&contentId=1003"));

        // a route: located in Sanya, the server names the Baidu map
        locateAt(SANYA[0], SANYA[1]);
        click(row(list, 1).findViewById(R.id.lines_layout));
        Intent baidu = started(BaiduMapActivity.class);
        // key_num is 3, matching the three days on the route card; key_id 701 is the route that
        // the map screen loads.
        assertEquals(3, baidu.getIntExtra("key_num", 0));
        assertEquals(701L, baidu.getLongExtra("key_id", 0));
        assertEquals("三亚经典三日游", baidu.getStringExtra("key_title"));

        // in Bangkok, Google's
        locateAt(BANGKOK[0], BANGKOK[1]);
        // A second city page is opened after the position moves, and its route card is clicked.
        CityDetailActivity bangkok = cityPage(1101, "曼谷");
        click(row(bangkok.recyclerView(), 1).findViewById(R.id.lines_layout));
        Intent google = started(GoogleMapActivity.class);
        // The Bangkok route has two days, so key_num is 2.
        assertEquals(2, google.getIntExtra("key_num", 0));
        assertEquals(702L, google.getLongExtra("key_id", 0));
    }

    @Test
    public void routeMapShowsEachDaysStopsAndAStopOpensItsPage() throws Exception {
        locateAt(SANYA[0], SANYA[1]);
        BaiduMapActivity baidu = open(BaiduMapActivity.class, new Intent(app, BaiduMapActivity.class)
                .putExtra("key_num", 3).putExtra("key_id", 701L).putExtra("key_title", "三亚经典三日游"));
        RecyclerView days = (RecyclerView) baidu.findViewById(R.id.recycler_label_type_list);
        // One day label per key_num: 3 gives three labels, from 第一天 to 第三天.
        assertEquals(Arrays.asList("第一天", "第二天", "第三天"), texts(days));
        BaiduMap map = ((MapView) baidu.findViewById(R.id.map)).getMap();
        List<?> overlays = state(map, "overlays");
        // The Baidu map starts with three overlays.
        assertEquals(3, overlays.size());
        InfoWindow window = state(map, "infoWindow");
        assertNotNull(window);
        state(window, "listener");
        ((InfoWindow.OnInfoWindowClickListener) state(window, "listener")).onInfoWindowClick();
        // The stop opened is POI 1201, the Sanya POI whose page the next test checks.
        assertEquals(1201L, started(ScenicDetailActivity.class).getLongExtra("id", 0));
        click(row(days, 1));
        // Picking day 2 leaves one overlay, so the earlier overlays are cleared rather than kept
        // alongside the new ones.
        assertEquals(1, ((List<?>) state(map, "overlays")).size());

        // Google's map needs no fix: day 1's markers, numbered, and their line; the info window opens the stop
        GoogleMapActivity google = open(GoogleMapActivity.class, new Intent(app, GoogleMapActivity.class)
                .putExtra("key_num", 2).putExtra("key_id", 702L).putExtra("key_title", "曼谷寺庙两日游"));
        // The activity keeps its GoogleMap in a private field; a later test shows it stays null
        // when the route fails to load.
        GoogleMap gmap = state(google, "googleMap");
        assertEquals(2, ((List<?>) state(gmap, "markers")).size());
        assertEquals(1, ((List<?>) state(gmap, "polylines")).size());
        Marker first = (Marker) ((List<?>) state(gmap, "markers")).get(0);
        // getInfoWindow is called directly to get the view the adapter would show for the first
        // marker.
        View info = google.getInfoWindow(first);
        assertEquals("大皇宫", text(info, R.id.marker_title));
        assertEquals("Na Phra Lan Rd", text(info, R.id.marker_content));
        ((GoogleMap.OnInfoWindowClickListener) state(gmap, "infoWindowClickListener")).onInfoWindowClick(first);
        // The Google stop opens POI 1205, the Bangkok POI used in a later test.
        assertEquals(1205L, started(ScenicDetailActivity.class).getLongExtra("id", 0));
    }

    @Test
    public void poiPageShowsItsDetailsAndItsPlaceOffersTheMapApps() throws Exception {
        locateAt(SANYA[0], SANYA[1]);
        ScenicDetailActivity poi = open(ScenicDetailActivity.class, new Intent(app, ScenicDetailActivity.class).putExtra("id", 1201L));
        RecyclerView list = poi.recyclerView();
        // Row 0 holds, in order, the name, the English name, the opening-hours label and its
        // value.
        assertEquals(Arrays.asList("亚龙湾", "Yalong Bay", "开放时间：", "全天"), texts(row(list, 0)));
        assertTrue(texts(row(list, 1)).containsAll(Arrays.asList("沙细水清的海湾。", "建议游玩半天")));
        assertTrue(texts(row(list, 2)).contains("免费"));
        assertTrue(texts(row(list, 3)).containsAll(Arrays.asList("http://www.yalongbay.example/", "0898-88888888", "0898-66666666",
                "三亚市吉阳区亚龙湾", "市区乘15路公交")));
        click(poi.findViewById(R.id.rl_share));
        ShareDialogFragment share = (ShareDialogFragment) poi.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        // The POI's share URL uses the jingdian page with the POI id as contentId.
        assertTrue(share.getArguments().getString("key_targe").endsWith("/h5/uyu/jingdian.html?type=5&contentId=1201"));

        // its place: the Baidu map (the city's map), with the distance; the navigation offers the map apps
        click(row(list, 1).findViewById(R.id.scenic_pic));
        // openStarted builds the activity from the intent the click started.
        PoiLocationBaiDuActivity place = openStarted(PoiLocationBaiDuActivity.class);
        assertEquals("亚龙湾", text(place.getWindow().getDecorView(), R.id.tv_title));
        InfoWindow window = state(((MapView) place.findViewById(R.id.map)).getMap(), "infoWindow");
        // Two reflective steps are needed: the InfoWindow's picture field, then that object's view
        // field, which holds the inflated layout.
        View shown = state(state(window, "picture"), "view");
        assertEquals("距离13.9公里", text(shown, R.id.distance));
        ((InfoWindow.OnInfoWindowClickListener) state(window, "listener")).onInfoWindowClick();
        // The navigation dialog is looked up only after pump, because a fragment's show is
        // committed later on the main looper.
        pump();
        MapNavigationDialogFragment navigation = (MapNavigationDialogFragment) place.getSupportFragmentManager()
                .findFragmentByTag(MapNavigationDialogFragment.class.getName());
        assertTrue(navigation.getView().findViewById(R.id.rl_baidu).isShown());
        // Baidu's app is not installed: its web directions
        click(navigation.getView().findViewById(R.id.rl_baidu_));
        Intent web = shadowOf(app).getNextStartedActivity();
        // With no Baidu package installed, a web directions URL is started whose origin is the
        // position set by locateAt.
        assertTrue(web.getDataString().startsWith("http://api.map.baidu.com/direction?origin=latlng:18.25,109.51"));
        assertEquals(app.getString(R.string.no_baidu), toast());
    }

    @Test
    public void hotelsOfACityLoadMoreAndAHotelOpensItsPage() throws Exception {
        HotelsActivity hotels = open(HotelsActivity.class, new Intent(app, HotelsActivity.class).putExtra("key_name", "三亚"));
        RecyclerView list = hotels.recyclerView();
        // 32 items at first, and index 31, the last one, is the loading footer.
        assertEquals(32, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("亚龙湾海景酒店", "Yalong Bay Seaview Hotel", "已售0", "亚龙湾, 吉阳区", "¥", "899.50"),
                texts(row(list, 1)));
        assertEquals(hotels.getString(R.string.loading_footer), text(row(list, 31), R.id.tv_title));
        toEnd(list);
        // Scrolling to the end adds two items, and the last one, now at index 33, shows the
        // end-of-list text instead of the loading text.
        assertEquals(34, list.getAdapter().getItemCount());
        assertEquals(hotels.getString(R.string.topic_bottom), text(row(list, 33), R.id.tv_title));
        click(row(list, 1).findViewById(R.id.ll_item));
        // A hotel opens in the web view, with its id 1301 in the URL.
        assertTrue(started(WebViewActivity.class).getStringExtra("intent_url").contains("id=1301"));
    }

    @Test
    public void anUnknownCityShowsTheErrorPageAndWithoutAFixARouteAsksForTheSettings() throws Exception {
        CityDetailActivity unknown = cityPage(1999, "火星");
        // An unknown city id shows the reload view and also a toast.
        assertTrue(unknown.findViewById(R.id.tv_reload).isShown());
        assertEquals(app.getString(R.string.city_request_error), toast());

        CityDetailActivity city = cityPage(1003, "三亚");
        // locateAt is not called in this test, so a route click gives the location tip instead of
        // a map activity.
        click(row(city.recyclerView(), 1).findViewById(R.id.lines_layout));
        TipDialogFragment tip = (TipDialogFragment) city.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName());
        assertTrue(texts(tip.getView()).contains(app.getString(R.string.poi_gps)));
        click(tip.getView().findViewById(R.id.tv_left));
        // The tip's left button starts an activity whose data is the package: URI of this app.
        assertEquals("package:" + app.getPackageName(), shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aPlaceOfAGoogleCityIsOnGoogleMapAndTheInstalledMapAppsNavigate() throws Exception {
        locateAt(BANGKOK[0], BANGKOK[1]);
        ScenicDetailActivity poi = open(ScenicDetailActivity.class, new Intent(app, ScenicDetailActivity.class).putExtra("id", 1205L));
        click(row(poi.recyclerView(), 1).findViewById(R.id.scenic_pic));
        PoiLocationGoogleActivity place = openStarted(PoiLocationGoogleActivity.class);
        assertEquals("大皇宫", text(place.getWindow().getDecorView(), R.id.tv_title));
        // installPackage registers both map apps with the shadow package manager before the dialog
        // is built.
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.baidu.BaiduMap"));
        shadowOf(app.getPackageManager()).installPackage(packageInfo("com.google.android.apps.maps"));
        // Called directly with a null marker, which is enough to open the navigation dialog.
        place.onInfoWindowClick(null);
        pump();
        MapNavigationDialogFragment navigation = (MapNavigationDialogFragment) place.getSupportFragmentManager()
                .findFragmentByTag(MapNavigationDialogFragment.class.getName());
        assertTrue(navigation.getView().findViewById(R.id.rl_baidu).isShown());
        assertFalse(navigation.getView().findViewById(R.id.rl_gaode).isShown());
        click(navigation.getView().findViewById(R.id.rl_google_));
        Intent google = shadowOf(app).getNextStartedActivity();
        // The target 13.75,100.49 differs from the located 13.75,100.5, so it is the stop's place
        // and not the device's position.
        assertEquals("google.navigation:q=13.75,100.49", google.getDataString());
        // The intent is bound to the Google Maps package.
        assertEquals("com.google.android.apps.maps", google.getPackage());
    }

    @Test
    public void anUnknownRouteOrStopFails() throws Exception {
        GoogleMapActivity google = open(GoogleMapActivity.class, new Intent(app, GoogleMapActivity.class)
                .putExtra("key_num", 2).putExtra("key_id", 799L).putExtra("key_title", "?"));
        // An unknown route id 799 gives the request-error toast.
        assertEquals(app.getString(R.string.city_request_error), toast());
        // The map field stays null, so a failed route load never sets up the map.
        assertNull(state(google, "googleMap"));

        ScenicDetailActivity poi = open(ScenicDetailActivity.class, new Intent(app, ScenicDetailActivity.class).putExtra("id", 1999L));
        // An unknown POI id shows the reload view, as an unknown city does.
        assertTrue(poi.findViewById(R.id.tv_reload).isShown());
    }

    /**
     * Only packageName is set, which is all the two installPackage calls above are given.
     */
    static android.content.pm.PackageInfo packageInfo(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }
}
