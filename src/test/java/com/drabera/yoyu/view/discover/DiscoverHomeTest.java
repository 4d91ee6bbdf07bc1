/*
 * Drives version B's discover home, city list, city dialogs, billboards and deals radar through
 * Robolectric, against the API server held in ScreenTest's server field. Each test builds its
 * screen in one of two ways: by hosting a fragment, or by opening an activity with the extras the
 * program itself passes. It then clicks views through BScreenTest's helpers, which pump frames so
 * replies and layouts land before the next assertion. It checks the Intent of each screen started,
 * read back with started(). Some tests also read state that outlives the screen, such as the
 * server's collect count or HNAHelper's stored city name and id.
 */
package com.drabera.yoyu.view.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.ChangeCityDialogFragment;
import com.drabera.yoyu.common.fragment.FilterDialogFragment;
import com.drabera.yoyu.common.fragment.LocationDialogFragment;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.common.customview.banner.MyConvenientBanner;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IDiscoverHttp;
import com.drabera.yoyu.http.response.BillboardDetailModel;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.fragment.DiscoverFragment;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.map.CityDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The discover home of version B, its billboards, cities and deals radar. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverHomeTest extends BScreenTest {

    /**
     * Walks the home's five rows in order: banner, entries, city guides, daily specials and hot
     * cards. It reaches each through row(), which scrolls the outer list so that row's view holder
     * is laid out before its children are searched.
     */
    @Test
    public void homeShowsItsSectionsAndEachOpensItsScreen() throws Exception {
        // host() adds the fragment to a FragmentHost and pumps, so the first load from the server
        // has already filled the list when recyclerView() is read.
        DiscoverFragment home = host(DiscoverFragment.newInstance("app_faxian"));
        RecyclerView list = home.recyclerView();

        // the banner's first page: an article
        MyConvenientBanner banner = (MyConvenientBanner) row(list, 0).findViewById(R.id.convenient);
        // A click followed by started() reads the Intent that the click launched; the article
        // pager gets its id as the first entry of a long array.
        click(banner.getViewPager().getChildAt(0));
        assertEquals(303L, started(ArticleVPActivity.class).getLongArrayExtra("key_id")[0]);
        // the second: a web page on the server
        click(banner.getViewPager().getChildAt(1));
        // The expected URL is built from server.baseUrl(), so it follows whichever port the server
        // runs on.
        assertEquals(server.baseUrl() + "h5/uyu/uyurules.html", started(WebViewNewActivity.class).getStringExtra("intent_url"));

        // the entries: the first opens the deals radar with its path, the others by their type
        View entries = row(list, 1);
        assertTrue(texts(entries).containsAll(Arrays.asList("爱玩雷达", "特价线路天天有", "胡同早餐", "故宫的光")));
        click(entries.findViewById(R.id.rl_1));
        // The same "TJLX" key is what the radar tests open SpecialRadarActivity with.
        assertEquals("TJLX", started(SpecialRadarActivity.class).getStringExtra("key"));
        click(entries.findViewById(R.id.rl_2));
        assertEquals(server.baseUrl() + "h5/uyu/rules.html", started(WebViewNewActivity.class).getStringExtra("intent_url"));

        // the city guides: the hot cities, each opening its page, and "all" the city list
        RecyclerView cities = (RecyclerView) row(list, 2).findViewById(R.id.recyclerView);
        // Only the first three texts are compared; whatever the nested list shows after them, such
        // as its "all" entry, is left unchecked.
        assertEquals(Arrays.asList("三亚", "北京", "曼谷"), texts(cities).subList(0, 3));
        // Position 1 carries 三亚 with id 1003, the same pair that cityPage(1003, "三亚") uses in the
        // billboard test.
        click(row(cities, 1).findViewById(R.id.item));
        Intent city = started(CityDetailActivity.class);
        assertEquals(1003L, city.getLongExtra("key_id", 0));
        assertEquals("三亚", city.getStringExtra("key_name"));
        // Position 4 holds the "all" entry; it opens the city list with int type 1, the type
        // cityListByGroups... opens it with directly.
        click(row(cities, 4).findViewById(R.id.ll_item));
        assertEquals(1, started(CityListActivity.class).getIntExtra("key", -1));

        // the daily specials: a deal's page, and "all" the radar
        RecyclerView specials = (RecyclerView) row(list, 3).findViewById(R.id.recyclerView);
        // Row 1 of the specials is the deal whose click below opens deal.html with id 901.
        assertEquals(Arrays.asList("海航旅行", "三亚5天4晚自由行"), texts(row(specials, 1)));
        click(row(specials, 1).findViewById(R.id.item));
        // endsWith is used because the prefix of the deal URL comes from the server's base URL.
        assertTrue(started(WebViewNewActivity.class).getStringExtra("intent_url").endsWith("/h5/uyu/deal.html?id=901"));
        click(row(specials, 4).findViewById(R.id.ll_item));
        assertEquals("TJLX", started(SpecialRadarActivity.class).getStringExtra("key"));

        // the hot cards, 15 at first and the rest at the end of the list; a card opens its page
        RecyclerView cards = (RecyclerView) row(list, 4).findViewById(R.id.recyclerView);
        // 16 rows means 15 cards plus a footer. After the second page arrives there are 28 rows,
        // and the footer sits at position 27 showing not_more.
        assertEquals(16, cards.getAdapter().getItemCount());
        assertEquals(Arrays.asList("三亚海边的七天", "从亚龙湾到蜈支洲岛，一路的海与风。", "山海旅行志"), texts(row(cards, 0)));
        click(row(cards, 0));
        assertTrue(started(WebViewNewActivity.class).getStringExtra("intent_url").endsWith("/h5/uyu/detail.html?contentId=301"));
        // toEnd scrolls the outer home list, not the cards list; reaching the end of the home is
        // what makes the hot cards load their next page.
        toEnd(list);
        assertEquals(28, cards.getAdapter().getItemCount());
        assertEquals(home.getString(R.string.not_more), text(row(cards, 27), R.id.tv_title));
    }

    /**
     * Logs in first, because a guest's collect is sent to login instead, as the test at 374 shows.
     * The billboard list is reached from the city page's first row, as a user would reach it.
     */
    @Test
    public void billboardsLoadMoreAndABillboardIsCollectedAndShared() throws Exception {
        logIn("13800000001");
        CityDetailActivity city = cityPage(1003, "三亚");
        click(row(city.recyclerView(), 0).findViewById(R.id.layout));
        // openStarted() builds the activity from the Intent the click actually started, so it runs
        // with the program's own extras.
        BillboardListActivity billboards = openStarted(BillboardListActivity.class);
        RecyclerView list = billboards.recyclerView();
        assertEquals(Arrays.asList("三亚榜单", "发现三亚的精彩"), texts(row(list, 0)));
        // Five rows are four billboards plus a loading footer at 4. toEnd brings one more
        // billboard into position 4 and pushes the footer to 5, now showing not_more.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals(billboards.getString(R.string.loading_footer), text(row(list, 4), R.id.tv_title));
        toEnd(list);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("三亚夜市榜", "第一市场"), texts(row(list, 4)));
        assertEquals(billboards.getString(R.string.not_more), text(row(list, 5), R.id.tv_title));

        click(row(list, 1).findViewById(R.id.item));
        BillboardDetailActivity page = openStarted(BillboardDetailActivity.class);
        // The body is checked through the WebView shadow's last loadData, so the page must load
        // its HTML as data and not by URL.
        assertEquals("三亚必吃榜", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadData().data.contains("椰子鸡和海鲜"));
        // The same view toggles. The first click collects, shows the toast and makes the count 1;
        // the second takes it back to 0. collects() asks the server, so this checks what was
        // stored and not only the screen.
        click(page.findViewById(R.id.ll_market));
        assertEquals("收藏成功", toast());
        assertEquals(1, collects(801));
        click(page.findViewById(R.id.ll_market));
        assertEquals(0, collects(801));

        click(page.findViewById(R.id.share_layout));
        // The share dialog is looked up by its class name as tag; its arguments carry the title
        // and the target URL under "key_targe".
        ShareDialogFragment share = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("三亚必吃榜", share.getArguments().getString("key_title"));
        assertTrue(share.getArguments().getString("key_targe").endsWith("/h5/uyu/rankDetail.html?type=6&contentId=801"));
    }

    /** How often the user 小鱼 collected the billboard, as the server holds it. */
    private int collects(long billboardId) throws Exception {
        // execute() runs the request synchronously on the test thread and returns the billboard's
        // collectState as the server reports it.
        BillboardDetailModel model = HNAHelper.http(IDiscoverHttp.class).getBillboardDetail(billboardId).execute().body();
        return model.data.billboard.collectState;
    }

    @Test
    public void cityListByGroupsOpensACityAndTheCityDialogsStoreAndOpenOne() throws Exception {
        // Type 1 is the extra the home's "all" city entry passes. The left list shows the two
        // menus and the right one shows the grouped cities.
        CityListActivity cities = open(CityListActivity.class, new Intent(app, CityListActivity.class).putExtra("key", 1));
        RecyclerView menus = cities.recyclerView();
        assertEquals(Arrays.asList("热门城市", "全部城市"), texts(menus));
        RecyclerView groups = (RecyclerView) cities.findViewById(R.id.recyclerViewCity);
        // The first menu groups two domestic cities and one overseas. Clicking the second menu at
        // 286 regroups the list, so group 0 then holds three cities.
        assertEquals(Arrays.asList("国内", "2个城市", "三亚", "Sanya", "北京", "Beijing", "海外", "1个城市", "曼谷", "Bangkok"), texts(groups));
        click(row(menus, 1));
        assertEquals(Arrays.asList("国内", "3个城市", "三亚", "Sanya", "北京", "Beijing", "上海", "Shanghai"), texts(row(groups, 0)));
        // Position 2 inside group 0's nested list is its third city, 上海, which opens the city page
        // with id 1002.
        click(row((RecyclerView) row(groups, 0).findViewById(R.id.recyclerViewCity), 2));
        assertEquals(1002L, started(CityDetailActivity.class).getLongExtra("key_id", 0));

        // the change-city dialog over the cities of the app's config: no fix, then a city picked and stored
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        // InitAppService is run just before this, which loads the app config whose cities the
        // dialog lists. No location is simulated, so the header shows no_location together with
        // the go_setting link.
        ChangeCityDialogFragment change = host(ChangeCityDialogFragment.newInstance("北京", 0));
        View dialog = change.getView();
        assertEquals(change.getString(R.string.no_location), text(dialog, R.id.location_city));
        assertTrue(dialog.findViewById(R.id.go_setting).isShown());
        RecyclerView list = change.recyclerView();
        // The dialog lists 北京, 上海, 三亚 in that order, so position 2 is 三亚. Picking it and then
        // confirming with yes_change stores name and id 1003.
        assertEquals(Arrays.asList("北京", "上海", "三亚"), texts(list));
        click(row(list, 2));
        click(dialog.findViewById(R.id.yes_change));
        assertEquals("三亚", HNAHelper.getFileManage().cityName);
        assertEquals(1003, HNAHelper.getFileManage().cityId);
        // isAdded() being false shows that the confirm dismissed the dialog.
        assertFalse(change.isAdded());

        // "you are in": its city's page
        LocationDialogFragment here = host(LocationDialogFragment.newInstance(1101, "曼谷", "/img/city-1101.png"));
        // The dialog puts the city name given to newInstance into its location line. Its go button
        // opens that city's page with the same id and name.
        assertEquals("当前位置：曼谷", text(here.getView(), R.id.location));
        click(here.getView().findViewById(R.id.go));
        Intent bangkok = started(CityDetailActivity.class);
        assertEquals(1101L, bangkok.getLongExtra("key_id", 0));
        assertEquals("曼谷", bangkok.getStringExtra("key_name"));
    }

    @Test
    public void cityListWithNoTypeLocatesAndItsHeaderStoresTheCity() throws Exception {
        // The location is simulated before the activity opens, so it is known when the list first
        // asks; these coordinates come out as 三亚 in the header.
        locateAt(18.25, 109.51);
        // extras with no type: the locate mode
        CityListActivity cities = open(CityListActivity.class, new Intent(app, CityListActivity.class).putExtras(new Bundle()));
        // The extras carry no "key" type, which selects the locate mode. Clicking the header
        // stores the located city and finishes the list.
        assertEquals(Arrays.asList("热门城市", "全部城市"), texts(cities.recyclerView()));
        assertEquals("三亚", text(cities.getWindow().getDecorView(), R.id.location_city));
        click(cities.findViewById(R.id.header_layout));
        assertEquals("三亚", HNAHelper.getFileManage().cityName);
        assertEquals(1003, HNAHelper.getFileManage().cityId);
        assertTrue(cities.isFinishing());
    }

    /** The deals' titles shown. */
    private static List<String> deals(SpecialRadarActivity radar) throws InterruptedException {
        // Collects the deal titles by scrolling to each row in turn, since only laid-out rows have
        // views to read.
        List<String> titles = new ArrayList<>();
        // The bound stops one short of the item count so the last row, the footer, is skipped.
        for (int i = 0; i < radar.recyclerView().getAdapter().getItemCount() - 1; i++) {
            titles.add(text(row(radar.recyclerView(), i), R.id.tv_content));
        }
        return titles;
    }

    /**
     * After toEnd the list grows from 15 to 17 rows, with the not_more footer at 16. Each click on
     * price_layout re-sorts the deals, and the second click gives a different order from the
     * first.
     */
    @Test
    public void radarListsLoadsMoreSortsByPriceAndFilters() throws Exception {
        SpecialRadarActivity radar = open(SpecialRadarActivity.class, new Intent(app, SpecialRadarActivity.class).putExtra("key", "TJLX"));
        assertEquals(15, radar.recyclerView().getAdapter().getItemCount());
        assertEquals(Arrays.asList("三亚5天4晚自由行", "海航旅行", "2999", "元起"), texts(row(radar.recyclerView(), 0)));
        toEnd(radar.recyclerView());
        assertEquals(17, radar.recyclerView().getAdapter().getItemCount());
        assertEquals(radar.getString(R.string.not_more), text(row(radar.recyclerView(), 16), R.id.tv_title));

        click(radar.findViewById(R.id.price_layout));
        assertEquals(Arrays.asList("北京故宫一日游", "海口骑楼老街2日游"), deals(radar).subList(0, 2));
        click(radar.findViewById(R.id.price_layout));
        assertEquals(Arrays.asList("曼谷6日跟团游", "黄山云海4日游"), deals(radar).subList(0, 2));

        // the filter: the radar's kinds, the departure cities and the kind's types narrow the list
        click(radar.findViewById(R.id.filter_layout));
        // The filter dialog is found by its class name as tag. Position 1 of the first group picks
        // 上海 and position 0 of the second picks 自由行; confirm then narrows the radar to three
        // deals.
        FilterDialogFragment filter = (FilterDialogFragment) radar.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getName());
        assertEquals(Arrays.asList("推荐路线", "海岛度假"), texts(filter.recyclerView()));
        RecyclerView groups = (RecyclerView) filter.getView().findViewById(R.id.recyclerViewContent);
        assertEquals(Arrays.asList("出发城市", "北京", "上海", "三亚", "玩法", "自由行", "跟团游"), texts(groups));
        click(row((RecyclerView) row(groups, 0).findViewById(R.id.recyclerViewFilter), 1));
        click(row((RecyclerView) row(groups, 1).findViewById(R.id.recyclerViewFilter), 0));
        click(filter.getView().findViewById(R.id.confirm));
        assertEquals(Arrays.asList("苏州园林3日游", "三亚亚龙湾酒店3晚", "丽江古城5日游"), deals(radar));
    }

    /**
     * The server is stopped before hosting, so the first load fails and the reload button shows.
     * After the restart, one reload brings the five home rows.
     */
    @Test
    public void withoutTheServerTheHomeShowsItsErrorPageAndReloads() throws Exception {
        server.stop();
        DiscoverFragment home = host(DiscoverFragment.newInstance("app_faxian"));
        View reload = home.getView().findViewById(R.id.tv_reload);
        assertTrue(reload.isShown());
        // The server is restarted on the same port and assigned back to the field, so later
        // requests and the closing stopServer reach the new instance.
        server = com.drabera.yoyu.apiserver.ApiServer.start(port);
        click(reload);
        assertFalse(reload.isShown());
        assertEquals(5, home.recyclerView().getAdapter().getItemCount());
    }

    @Test
    public void aCityWithoutBillboardsShowsTheErrorPageAndAGuestCollectingIsSentToLogin() throws Exception {
        // A blank billboard id with city 1002 gets the error page. Its back button finishes the
        // list.
        BillboardListActivity billboards = open(BillboardListActivity.class,
                new Intent(app, BillboardListActivity.class).putExtra("key_billboard_id", "").putExtra("key_cid", "1002"));
        assertTrue(billboards.findViewById(R.id.rl_title_back_error).isShown());
        click(billboards.findViewById(R.id.rl_title_back_error));
        assertTrue(billboards.isFinishing());

        // No logIn here, so the guest's tap on collect leads to LoginActivity rather than
        // collecting.
        BillboardDetailActivity page = open(BillboardDetailActivity.class, new Intent(app, BillboardDetailActivity.class).putExtra("key_bid", 801L));
        click(page.findViewById(R.id.ll_market));
        started(LoginActivity.class);
    }

    @Test
    public void theCityDialogLocatesAServedCityAndStoresItButNotAnother() throws Exception {
        // The config is loaded first so the dialog knows which cities it serves. A location inside
        // 三亚 shows that name, and a tap on the location row stores it.
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        locateAt(18.25, 109.51);
        ChangeCityDialogFragment change = host(ChangeCityDialogFragment.newInstance("北京", 0));
        assertEquals("三亚", text(change.getView(), R.id.location_city));
        click(change.getView().findViewById(R.id.location_layout));
        assertEquals("三亚", HNAHelper.getFileManage().cityName);
        assertEquals(1003, HNAHelper.getFileManage().cityId);

        // Bangkok is no city of the app's config
        locateAt(13.75, 100.5);
        // With the location moved outside the configured cities, the header shows not_in and a tap
        // on the location row leaves the dialog open.
        change = host(ChangeCityDialogFragment.newInstance("三亚", 2));
        assertEquals(change.getString(R.string.not_in), text(change.getView(), R.id.location_city));
        click(change.getView().findViewById(R.id.location_layout));
        assertTrue(change.isAdded());
    }

    @Test
    public void radarFilterWithNothingFoundShowsEmptyAndResetGoesBackToTheRecommended() throws Exception {
        // Picking kind 1 leaves only the 自由行 type in the content list. Adding 上海 as departure city
        // matches no deal, so confirm shows empty_layout.
        SpecialRadarActivity radar = open(SpecialRadarActivity.class, new Intent(app, SpecialRadarActivity.class).putExtra("key", "TJLX"));
        click(radar.findViewById(R.id.filter_layout));
        FilterDialogFragment filter = (FilterDialogFragment) radar.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getName());
        // the island kind from Shanghai: none
        click(row(filter.recyclerView(), 1));
        RecyclerView groups = (RecyclerView) filter.getView().findViewById(R.id.recyclerViewContent);
        assertEquals(Arrays.asList("出发城市", "北京", "上海", "三亚", "玩法", "自由行"), texts(groups));
        click(row((RecyclerView) row(groups, 0).findViewById(R.id.recyclerViewFilter), 1));
        click(filter.getView().findViewById(R.id.confirm));
        assertTrue(radar.findViewById(R.id.empty_layout).isShown());

        click(radar.findViewById(R.id.filter_layout));
        // Opening the filter again gives a new dialog instance, so it is looked up once more.
        // Reset and confirm return the radar to the 15 rows of its first load.
        filter = (FilterDialogFragment) radar.getSupportFragmentManager().findFragmentByTag(FilterDialogFragment.class.getName());
        click(filter.getView().findViewById(R.id.reset));
        click(filter.getView().findViewById(R.id.confirm));
        assertFalse(radar.findViewById(R.id.empty_layout).isShown());
        assertEquals(15, radar.recyclerView().getAdapter().getItemCount());
    }
}
