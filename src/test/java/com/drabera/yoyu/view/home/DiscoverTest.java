package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.fragment.ToastDialogFragment;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.db.IApp;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.cache.MapManage;
import com.drabera.yoyu.hnahelper.modules.pulldown.HNADiscoverHeader;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.CityBaseModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.home.fragment.DiscoverTabFragment;
import com.drabera.yoyu.view.home.fragment.DiscoverVPFragment;
import com.drabera.yoyu.view.home.model.CacheDiscoverModel;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.search.SearchActivity;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jc.sky.SKYHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Discover feed, Home's first tab, against the API server stand-in: the recommend, follow, VR and
 * channel tabs, the cards' like, menu and taps, the re-tap of the tab, search and the city change.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest extends ScreenTest {

    /** The first start as the splash leaves it: the config that InitAppService loads, then Home. */
    private DiscoverVPFragment startHome() throws InterruptedException {
        // Loads the app config, whose channels become the tabs after recommend, follow and VR. The
        // arguments are flags 0 and start id 1.
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        settle();
        return discover();
    }

    /** Home, and its Discover tab. */
    private DiscoverVPFragment discover() throws InterruptedException {
        openHome();
        return tab(DiscoverVPFragment.class);
    }

    /** The page of the tab, selected as a swipe to it leaves it. */
    private static DiscoverTabFragment select(DiscoverVPFragment discover, int tab) throws InterruptedException {
        ViewPager pager = (ViewPager) discover.getView().findViewById(R.id.pager);
        // No smooth scroll, so the tab is current as soon as the settle ends.
        pager.setCurrentItem(tab, false);
        settle();
        // instantiateItem hands back the page already made for that position.
        return (DiscoverTabFragment) pager.getAdapter().instantiateItem(pager, tab);
    }

    /** The cards' titles, top to bottom (the label card's too). */
    private static List<String> titles(DiscoverTabFragment page) {
        List<String> titles = new ArrayList<>();
        List<?> items = page.adapter().getItems();
        // The items are null before the first load. Null entries are kept in the list but give no
        // title.
        for (Object item : items != null ? items : new ArrayList<>()) {
            if (item != null) {
                titles.add(((DiscoverTabModel) item).title);
            }
        }
        return titles;
    }

    /** The card of the content, laid out on the screen (the list scrolled to it). */
    private static View card(DiscoverTabFragment page, long id) throws InterruptedException {
        List<?> items = page.adapter().getItems();
        for (int i = 0; i < items.size(); i++) {
            // Null entries are skipped but keep their index, so i stays the adapter position.
            if (items.get(i) != null && ((DiscoverTabModel) items.get(i)).id == id) {
                return row(page, i);
            }
        }
        throw new AssertionError("no card of " + id);
    }

    private static View row(DiscoverTabFragment page, int position) throws InterruptedException {
        RecyclerView list = page.recyclerView();
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The last row, the footer, after scrolling to the end of the list as a user does. */
    private static View scrollToEnd(DiscoverTabFragment page) throws InterruptedException {
        RecyclerView list = page.recyclerView();
        // 100000 px goes beyond any list here. The first scroll asks for more; the second, after
        // the settle, reaches the rows or footer that arrived, and the last child is then the
        // footer.
        list.scrollBy(0, 100000);
        settle();
        list.scrollBy(0, 100000);
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** The card's like count, and "liked" when its icon shows so. */
    private static String like(View card) {
        // The resource the icon was made from tells the liked state apart; the shown count alone
        // cannot.
        int icon = shadowOf(((ImageView) card.findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId();
        return text(card, R.id.tv_like_count) + (icon == R.mipmap.like_red ? " liked" : "");
    }

    private static String tip(DiscoverTabFragment page) {
        return ((HNADiscoverHeader) page.hnaFrameLayout.getHeaderView()).getTip().getText().toString();
    }

    /** Runs the main thread's tasks that are due, without moving the clock (see job 1). */
    private static void runDue() throws InterruptedException {
        // Four rounds, as main-thread work can start pool work that posts back to the main thread
        // again. The clock never moves, so tasks posted with a delay stay queued.
        for (int i = 0; i < 4; i++) {
            assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
            while (!shadowOf(Looper.getMainLooper()).isIdle()) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private RecommendModel recommend() throws IOException {
        return HNAHelper.http(IHomeHttp.class).getRecommend(0, 0, 0).execute().body();
    }

    /** The pieces of the page, without its label card. */
    private static List<Long> ids(RecommendModel page) {
        List<Long> ids = new ArrayList<>();
        for (RecommendModel.Item item : page.data.details) {
            // Type 8 is the label card, which the method's comment says is left out.
            if (item.type != 8) {
                ids.add(item.id);
            }
        }
        return ids;
    }

    private static RecommendModel.Item item(RecommendModel page, long id) {
        for (RecommendModel.Item item : page.data.details) {
            if (item.id == id) {
                return item;
            }
        }
        throw new AssertionError(id + " is not on the page");
    }

    @Test
    public void recommendRefreshesLoadsMoreAndStartsAgainFromTheCache() throws Exception {
        DiscoverTabFragment recommend = select(startHome(), 0);
        assertEquals(Arrays.asList("三亚海边的七天", "胡同里的早餐地图", "热门标签", "雪山日出怎么拍", "徒步虎跳峡", "一碗米线的云南"),
                titles(recommend));
        assertEquals("三亚海边的七天", text(row(recommend, 0), R.id.tv_title));

        // The pull: the new ones go on top and the header tells how many. The header then scrolls
        // in 100 ms later; ultra-ptr's scroll reposts itself with no delay, which never ends under
        // Robolectric's paused clock, so the clock stays here and Home closes before that.
        recommend.onRefresh();
        runDue();
        assertEquals("为你更新了5条内容", tip(recommend));
        List<String> refreshed = Arrays.asList("故宫的光", "西沙群岛邮轮四日", "VR：漫步布达拉宫", "VR：潜入珊瑚礁", "VR：博物馆的夜",
                "三亚海边的七天", "胡同里的早餐地图", "热门标签", "雪山日出怎么拍", "徒步虎跳峡", "一碗米线的云南");
        assertEquals(refreshed, titles(recommend));
        // Home closes before the header's delayed scroll can run.
        closeHome();

        // A second start within the cache's two hours shows the cached feed first.
        recommend = select(discover(), 0);
        // The cached feed is the refreshed one, pull included.
        assertEquals(refreshed, titles(recommend));
        // The end of the list asks for more: the server has given this reader all it has.
        View footer = scrollToEnd(recommend);
        assertEquals(home.getString(R.string.not_more), text(footer, R.id.tv_title));
        assertEquals(refreshed, titles(recommend));
    }

    @Test
    public void followTabAsksForLoginThenListsTheFollowedSourcesOrSaysNoneIsFollowed() throws Exception {
        DiscoverVPFragment discover = startHome();
        DiscoverTabFragment follow = select(discover, 1);
        View login = follow.getView().findViewById(R.id.tv_login);
        assertTrue(login.isShown());
        assertEquals("登录后查看你关注的内容源的最新内容", text(follow.getView(), R.id.tv_tip));
        login.performClick();
        settle();
        LoginDialogFragment sheet = (LoginDialogFragment) follow.getFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName());
        assertNotNull(sheet);
        // Dismissed without a state check, so the test goes on with Home as it was.
        sheet.dismissAllowingStateLoss();

        // Logged in (as the sheet leaves it), the tabs reload: this user follows nothing.
        logIn("13800000002");
        // What the sheet sends after a login; the tabs reload on it.
        HNAHelper.common(ITrigger.class).loginNotify();
        settle();
        assertTrue(follow.tvErrorTip.isShown());
        assertEquals("您还没有任何关注", follow.tvErrorTip.getText().toString());

        // This one follows three sources: their contents, newest first.
        logIn("13800000001");
        HNAHelper.common(ITrigger.class).loginNotify();
        settle();
        assertTrue(follow.recyclerView().isShown());
        assertEquals(Arrays.asList("三亚海边的七天", "雪山日出怎么拍", "徒步虎跳峡", "故宫的光", "西沙群岛邮轮四日",
                "VR：漫步布达拉宫", "VR：潜入珊瑚礁", "VR：博物馆的夜"), titles(follow));
        assertEquals(home.getString(R.string.not_more), text(scrollToEnd(follow), R.id.tv_title));
    }

    @Test
    public void vrAndChannelTabsListAndLoadMore() throws Exception {
        DiscoverVPFragment discover = startHome();
        DiscoverTabFragment vr = select(discover, 2);
        assertEquals(Arrays.asList("VR：漫步布达拉宫", "VR：潜入珊瑚礁", "VR：博物馆的夜"), titles(vr));
        assertEquals(home.getString(R.string.not_more), text(scrollToEnd(vr), R.id.tv_title));

        // The channels of the app config follow: 推荐 (every piece), 美食, 户外.
        DiscoverTabFragment channel = select(discover, 3);
        assertEquals(Arrays.asList("三亚海边的七天", "胡同里的早餐地图", "雪山日出怎么拍", "徒步虎跳峡", "一碗米线的云南"), titles(channel));
        View footer = scrollToEnd(channel);
        // The settle lets the next page arrive before the titles are read.
        settle();
        assertEquals(Arrays.asList("三亚海边的七天", "胡同里的早餐地图", "雪山日出怎么拍", "徒步虎跳峡", "一碗米线的云南",
                "故宫的光", "西沙群岛邮轮四日", "VR：漫步布达拉宫", "VR：潜入珊瑚礁", "VR：博物馆的夜"), titles(channel));
        assertEquals(home.getString(R.string.not_more), text(scrollToEnd(channel), R.id.tv_title));

        // Tab 4 is the second channel, 美食.
        assertEquals(Arrays.asList("胡同里的早餐地图", "一碗米线的云南"), titles(select(discover, 4)));
    }

    @Test
    public void likeAndUnlikeChangeTheCardAndReachTheOtherOpenList() throws Exception {
        logIn("13800000001");
        DiscoverVPFragment discover = startHome();
        DiscoverTabFragment recommend = select(discover, 0);
        DiscoverTabFragment follow = select(discover, 1);
        // The follow page is made first so its card exists, then recommend is shown again to lay
        // out its card.
        select(discover, 0);
        assertEquals("321", like(card(recommend, 301)));

        card(recommend, 301).findViewById(R.id.ll_right).performClick();
        settle();
        assertEquals("322 liked", like(card(recommend, 301)));
        // The follow tab's card of the same piece, through Trigger.
        assertEquals("322 liked", like(card(follow, 301)));
        RecommendModel.Item liked = item(recommend(), 301);
        // The server's own record: praised, and the count one up.
        assertEquals(1, liked.isPraise);
        assertEquals(322, liked.praiseCount);

        card(recommend, 301).findViewById(R.id.ll_right).performClick();
        settle();
        assertEquals("321", like(card(recommend, 301)));
        assertEquals("321", like(card(follow, 301)));
        assertEquals(0, item(recommend(), 301).isPraise);
        // and nothing failed on the way: the VR page has no items yet, and no article pager is open
        assertTrue(SKYHelper.interfaces(IApp.class).loadAllError().isEmpty());
    }

    /** Opens the card's "···" menu and picks the item. */
    private static void pick(View card, int item) throws InterruptedException {
        card.findViewById(R.id.iv_more).performClick();
        settle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) popup.getContentView();
        // Position 0 is "not interested"; any other item picks position 1, the block.
        int position = item == R.id.action_not_like ? 0 : 1;
        // The child at that position must be laid out for the click.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        settle();
    }

    @Test
    public void moreMenuBlocksTheContentOrItsSourceAndExplainsTheFirstBlock() throws Exception {
        DiscoverTabFragment recommend = select(startHome(), 0);
        pick(card(recommend, 301), R.id.action_not_like);
        assertEquals(Arrays.asList("胡同里的早餐地图", "热门标签", "雪山日出怎么拍", "徒步虎跳峡", "一碗米线的云南"), titles(recommend));
        assertTrue(!ids(recommend()).contains(301L));

        pick(card(recommend, 302), R.id.action_black_list);
        assertEquals(Arrays.asList("热门标签", "雪山日出怎么拍", "徒步虎跳峡", "一碗米线的云南"), titles(recommend));
        // the server leaves the source's pieces out from now on
        assertEquals(Arrays.asList(303L, 304L, 306L, 307L, 308L), ids(recommend()));
        TipDialogFragment tip = (TipDialogFragment) home.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName());
        assertEquals("已屏蔽来源内容\n个人中心-黑名单管理，移除屏蔽", text(tip.getView(), R.id.tv_content));
        tip.getView().findViewById(R.id.tv_right).performClick();
        settle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName()));
        // Set once the first block's tip is closed. Later blocks then show only the toast.
        assertEquals(1, HNAHelper.getFileManage().blacklistTipShown);

        // After that a block only says so for a moment.
        pick(card(recommend, 303), R.id.action_black_list);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName()));
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(ToastDialogFragment.class.getName()));
    }

    @Test
    public void tappingACardOpensWhatItsTypeNamesAndMarksItReadAlsoAfterARestart() throws Exception {
        DiscoverVPFragment discover = startHome();
        DiscoverTabFragment recommend = select(discover, 0);
        card(recommend, 302).findViewById(R.id.constrain_item).performClick();
        settle();
        Intent pager = started(ArticleVPActivity.class);
        // The pager gets the feed's loaded pieces without the label card, so 302 sits at index 1
        // there while its card is lower in the list.
        assertArrayEquals(new long[]{301, 302, 303, 304, 305}, pager.getLongArrayExtra("key_id"));
        // 304 is the video, type 2. The others are type 1.
        assertArrayEquals(new int[]{1, 1, 1, 2, 1}, pager.getIntArrayExtra("key_type"));
        assertEquals(1, pager.getIntExtra("key_position", -1));
        View read = card(recommend, 302);
        // Alpha 0.5 on the title marks a card as read.
        assertEquals(0.5f, read.findViewById(R.id.tv_title).getAlpha(), 0f);
        assertEquals("5千+", text(read, R.id.tv_look_count));

        // a link card opens its page
        card(recommend, 303).findViewById(R.id.constrain_item).performClick();
        settle();
        Intent link = started(WebViewNewActivity.class);
        // The int 303 widens to long for the compare.
        assertEquals(303, link.getLongExtra("key_id", 0));
        assertEquals(server.baseUrl() + "h5/link/303", link.getStringExtra("intent_url"));
        assertEquals("雪山日出的拍法：长焦、三脚架和耐心。", link.getStringExtra("key_content"));

        // a product (in the 户外 channel) opens its page with the product share text
        DiscoverTabFragment outdoor = select(discover, 5);
        card(outdoor, 307).findViewById(R.id.constrain_item).performClick();
        settle();
        Intent product = started(WebViewNewActivity.class);
        assertEquals(307, product.getLongExtra("key_id", 0));
        // 7 is the type the product card hands on; 307 is in the 户外 channel, tab 5.
        assertEquals(7, product.getIntExtra("key_discover_type", 0));
        assertEquals(home.getString(R.string.product_share), product.getStringExtra("key_content"));
        closeHome();

        recommend = select(discover(), 0);
        assertEquals(0.5f, card(recommend, 302).findViewById(R.id.tv_title).getAlpha(), 0f);
        // 302 stays read after the restart, and 301, never tapped here, does not.
        assertEquals(1f, card(recommend, 301).findViewById(R.id.tv_title).getAlpha(), 0f);
        // 1 is the read state MapManage keeps for 302.
        assertEquals(1, new MapManage().getLookState(302));
    }

    @Test
    public void tagChipMediaCardAndSourceOpenTheirScreens() throws Exception {
        DiscoverTabFragment recommend = select(startHome(), 0);
        // Position 2 is the label card, and its first chip is the tag 旅行, id 101.
        TagGroup tags = (TagGroup) row(recommend, 2).findViewById(R.id.tag_group);
        TagGroup.TagView first = (TagGroup.TagView) tags.getChildAt(0);
        assertEquals("旅行", first.getText().toString());
        first.performClick();
        settle();
        Intent label = started(DetailLabelListActivity.class);
        assertEquals(101, label.getLongExtra("id", 0));
        assertEquals("旅行", label.getStringExtra("name"));

        // the video card opens the pager on it, where the article's player takes its media
        card(recommend, 304).findViewById(R.id.constrain_item).performClick();
        settle();
        Intent video = started(ArticleVPActivity.class);
        // Index 3 of the pager's ids is 304, whose type is 2.
        assertEquals(3, video.getIntExtra("key_position", -1));
        assertEquals(2, video.getIntArrayExtra("key_type")[3]);

        // last, as its shared-element transition holds Home's layout until the screen comes back
        card(recommend, 301).findViewById(R.id.ll_left).performClick();
        settle();
        Intent source = started(SubscribeDetailActivity.class);
        assertEquals(201, source.getLongExtra("key_id", 0));
        assertEquals("山海旅行志", source.getStringExtra("key_name"));
    }

    @Test
    public void tappingDiscoverAgainScrollsToTheTopAndSearchOpensSearch() throws Exception {
        DiscoverVPFragment discover = startHome();
        DiscoverTabFragment recommend = select(discover, 0);
        scrollToEnd(recommend);
        LinearLayoutManager layout = (LinearLayoutManager) recommend.recyclerView().getLayoutManager();
        assertTrue(layout.findFirstVisibleItemPosition() > 0);
        // Position 0 of the bottom navigation is the Discover tab. Tapping it again scrolls the
        // feed back to the top.
        navigation().getViewAtPosition(0).performClick();
        settle();
        assertEquals(0, layout.findFirstCompletelyVisibleItemPosition());

        discover.getView().findViewById(R.id.iv_search).performClick();
        settle();
        started(SearchActivity.class);
    }

    @Test
    public void aCityChangeFromHomesTipReloadsTheFeedForTheNewCity() throws Exception {
        DiscoverTabFragment recommend = select(startHome(), 0);
        assertTrue(titles(recommend).contains("三亚海边的七天"));

        // Home's tip when the location is in another city, as HNACommon.loadCity hands it on
        CityBaseModel located = new CityBaseModel();
        located.data = new CityBaseModel.Data();
        located.data.vcityInfo = new CityBaseModel.VcityInfo();
        located.data.vcityInfo.vcityId = 1001;
        located.data.vcityInfo.vcityName = "北京";
        HNAHelper.biz(IHomeBiz.class).checkShowChangeCity(located);
        settle();
        TipDialogFragment tip = (TipDialogFragment) home.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName());
        // tv_right accepts the change. The city is stored and the feed reloads.
        tip.getView().findViewById(R.id.tv_right).performClick();
        settle();

        assertEquals(1001, HNAHelper.getFileManage().cityId);
        // 三亚's piece gives way; 北京's and those of no city stay
        assertEquals(Arrays.asList("胡同里的早餐地图", "雪山日出怎么拍", "热门标签", "徒步虎跳峡", "一碗米线的云南", "故宫的光"),
                titles(recommend));
    }

    @Test
    public void theCacheKeepsNoBlockedCardAndLastsTwoHours() throws Exception {
        DiscoverTabFragment recommend = select(startHome(), 0);
        List<String> first = titles(recommend);
        // "Not interested" takes the card out of the cache too: the next start shows the cache
        // without it, with the server gone.
        pick(card(recommend, 301), R.id.action_not_like);
        closeHome();
        server.stop();
        recommend = select(discover(), 0);
        // The first title was 301's card, so the cache holds the rest in the same order.
        assertEquals(first.subList(1, first.size()), titles(recommend));
        closeHome();

        // Once the cache is two hours old the feed is fetched again, and not shown from the cache;
        // a failed first load leaves the recommend tab as it is, with no error page.
        CacheDiscoverModel cache = HNAHelper.fileCacheManage().readObjectFile("data_cache_file_0", CacheDiscoverModel.class);
        // Takes the cache time back 2 × 3600 × 1000 = 7,200,000 ms, so the cache is at least two
        // hours old.
        cache.cacheTime -= 2 * 3600 * 1000;
        HNAHelper.fileCacheManage().writeObjectFile("data_cache_file_0", cache);
        recommend = select(discover(), 0);
        // The server is still stopped and the stale cache is not shown, so the list stays empty.
        assertEquals(new ArrayList<String>(), titles(recommend));
        assertTrue(!recommend.getView().findViewById(R.id.tv_reload).isShown());
        server = ApiServer.start(port);
    }

    @Test
    public void failedLoadsShowTheRetryFooterOrTheErrorPageThatReloads() throws Exception {
        DiscoverVPFragment discover = startHome();
        DiscoverTabFragment channel = select(discover, 3);
        // Stopped after the channel's first page loaded, so only its next page fails and shows the
        // http_error footer.
        server.stop();
        assertEquals(home.getString(R.string.http_error), text(scrollToEnd(channel), R.id.tv_title));

        // The VR tab is first loaded now, with the server down, so it shows the error page instead
        // of a footer.
        DiscoverTabFragment vr = select(discover, 2);
        View reload = vr.getView().findViewById(R.id.tv_reload);
        assertTrue(reload.isShown());
        server = ApiServer.start(port);
        reload.performClick();
        settle();
        assertTrue(!reload.isShown());
        assertEquals(Arrays.asList("VR：漫步布达拉宫", "VR：潜入珊瑚礁", "VR：博物馆的夜"), titles(vr));
    }

    @Test
    public void aLikeTheServerRefusesLeavesTheCardAndSaysWhy() throws Exception {
        DiscoverTabFragment recommend = select(startHome(), 0);
        // the same reader liked it meanwhile, elsewhere
        assertEquals(0, (int) HNAHelper.http(IHomeHttp.class).praise(301, 1).execute().body().status.code);
        card(recommend, 301).findViewById(R.id.ll_right).performClick();
        settle();
        assertEquals("已经赞过了", toast());
        // The count is unchanged and the icon is not liked, as the server refused the like.
        assertEquals("321", like(card(recommend, 301)));
    }
}
