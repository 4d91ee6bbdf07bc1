/*
 * Drives Home's second navigation tab under Robolectric through the labels page, the followed
 * sources grid, label feeds, the hot labels list, source pages and the tab's search icon. Each
 * test checks the rows it sees and also calls the HTTP interfaces through HNAHelper to confirm
 * what the server now holds. labels() opens Home, taps the tab and stores its InterestVPFragment
 * in the tab field. page(), sources() and the tests read that field, so labels() has to run before
 * any of them. Every click is followed by frame() or settle() before the next assertion reads the
 * views.
 */
package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.common.fragment.LongPressDialogFragment;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.http.response.SubscribeModel;
import com.drabera.yoyu.view.home.fragment.InterestFragment;
import com.drabera.yoyu.view.home.fragment.InterestVPFragment;
import com.drabera.yoyu.view.home.fragment.MyAttentionFragment;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.search.SourceSearchActivity;
import com.drabera.yoyu.view.search.SubscribeSearchActivity;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.HotSubscribeActivity;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Home's second tab, the subscriptions: labels, followed sources, label feeds and a source's page. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest extends ScreenTest {

    /**
     * Account that most tests log in with; its expected data below includes the label 摄影 with id
     * 103.
     */
    private static final String USER = "13800000001";

    /**
     * Assigned only by labels(); page() dereferences it, so it throws NullPointerException if
     * labels() has not run yet.
     */
    private InterestVPFragment tab;

    // 1. the labels page

    @Test
    public void labelsPageShowsHotLabelsAndMyLabelsWithTheirUpdatesLoggedOutAndIn() throws Exception {
        RecyclerView list = labels();
        // Logged out, the hot strip (child 1 of the labels list) still includes 摄影.
        assertEquals(Arrays.asList("旅行", "美食", "摄影", "博物馆"), texts(hotStrip(list), R.id.tv_name));
        // logged out: the login link, and no labels of mine yet
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.tv_login).getVisibility());
        // No row carries a subscribed-label title yet, so texts() yields an empty list.
        assertEquals(new ArrayList<String>(), texts(list, R.id.tv_subscribe_title));

        logIn(USER);
        // The page is refreshed explicitly after login; the list reference taken above is still
        // read afterwards.
        page(InterestFragment.class).onRefresh();
        frame();
        // Once logged in, 摄影 is gone from the hot strip and shows up among the user's own labels
        // with its update count and latest title.
        assertEquals(Arrays.asList("旅行", "美食", "博物馆"), texts(hotStrip(list), R.id.tv_name));
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.tv_login).getVisibility());
        View mine = row(list, R.id.tv_subscribe_title, "摄影");
        assertEquals("1条更新", text(mine, R.id.tv_update));
        assertEquals("雪山日出怎么拍", text(mine, R.id.tv_subscribe_content));
    }

    // 2. long press on one of my labels

    @Test
    public void longPressPinsUnpinsAndDeletesOneOfMyLabels() throws Exception {
        logIn(USER);
        // Adds label 102, 美食, straight over HTTP before the page opens, so the page loads with two
        // labels.
        HNAHelper.http(IHomeHttp.class).addSubscribeLabel(102, "美食", 0).execute();
        RecyclerView list = labels();
        assertEquals(Arrays.asList("美食", "摄影"), texts(list, R.id.tv_subscribe_title));

        // Option tv_one pins the label to the top; pressing it again on the pinned label restores
        // the order.
        longPress(list, "摄影", R.id.tv_one);
        assertEquals(Arrays.asList("摄影", "美食"), texts(list, R.id.tv_subscribe_title));
        longPress(list, "摄影", R.id.tv_one);
        assertEquals(Arrays.asList("美食", "摄影"), texts(list, R.id.tv_subscribe_title));
        // Option tv_two deletes the label, so the server afterwards holds only 103.
        longPress(list, "美食", R.id.tv_two);
        assertEquals(Arrays.asList("摄影"), texts(list, R.id.tv_subscribe_title));
        assertEquals(Arrays.asList(103L), myLabels());
    }

    /** Long press on my label, then the option of the dialog. */
    private void longPress(RecyclerView list, String label, int option) throws InterruptedException {
        // This overload takes an option view id, which picks it for the labels page's dialog
        // rather than the grid's popup menu.
        row(list, R.id.tv_subscribe_title, label).performLongClick();
        settle();
        // Found by the tag equal to the class name; if no dialog was shown the cast yields null
        // and the click below throws.
        LongPressDialogFragment dialog = (LongPressDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(LongPressDialogFragment.class.getName());
        dialog.getView().findViewById(option).performClick();
        frame();
    }

    /**
     * Reads the label ids from the server rather than from the screen, so the assertions check
     * what was stored, in the server's order; with no labels the list is empty.
     */
    private static List<Long> myLabels() throws java.io.IOException {
        List<Long> ids = new ArrayList<>();
        for (SubscribeModel.SubscribeLabel l : HNAHelper.http(IHomeHttp.class).getSubscribeData().execute().body().data.subscribeLabelList) {
            ids.add(l.subscribeLabelId);
        }
        return ids;
    }

    // 3. a label's feed

    @Test
    public void aLabelsFeedLoadsMoreAndIsSubscribedFromItsTitleSeenOnTheLabelsPage() throws Exception {
        RecyclerView labels = labels();
        // Runs logged out: the hot strip's last cell opens the hot list, and 城市漫步 is opened from
        // there.
        DetailLabelListActivity feed = openLabel(openHotList(labels), "城市漫步");
        assertEquals("城市漫步", text(feed.findViewById(R.id.toolbar), R.id.tv_title));
        RecyclerView list = feed.recyclerView();
        // 21 means a first page of 20 articles plus the footer row; after scrolling, 32 means all
        // 31 articles plus the footer.
        assertEquals(21, list.getAdapter().getItemCount()); // a page of 20, and the footer; then the other 11
        assertEquals("城市漫步第1站", text(list.getChildAt(0), R.id.tv_title));
        scrollToEnd(list);
        assertEquals(32, list.getAdapter().getItemCount());

        // The title bar's rl_right toggles the subscription; 107 is 城市漫步's id.
        feed.findViewById(R.id.rl_right).performClick();
        frame();
        assertEquals(Arrays.asList(107L), myLabels());
        // The labels list that was opened first reflects the change without a refresh.
        assertEquals(Arrays.asList("城市漫步"), texts(labels, R.id.tv_subscribe_title));
        feed.findViewById(R.id.rl_right).performClick();
        frame();
        assertEquals(new ArrayList<Long>(), myLabels());
        assertEquals(new ArrayList<String>(), texts(labels, R.id.tv_subscribe_title));
    }

    /** The labels page's hot strip: its "more" cell at the end opens the hot labels list. */
    private HotSubscribeActivity openHotList(RecyclerView labels) throws InterruptedException {
        RecyclerView hot = hotStrip(labels);
        // RecyclerView lays out child views only for visible positions, so the strip is scrolled
        // to its last item before the last child can be that item.
        hot.scrollToPosition(hot.getAdapter().getItemCount() - 1);
        frame();
        hot.getChildAt(hot.getChildCount() - 1).performClick();
        return open(HotSubscribeActivity.class);
    }

    /**
     * Matches by visible title, so the label's row must be laid out in the hot list.
     */
    private static DetailLabelListActivity openLabel(HotSubscribeActivity hotList, String label) throws InterruptedException {
        row(hotList.recyclerView(), R.id.tv_subscribe_title, label).performClick();
        return open(DetailLabelListActivity.class);
    }

    // 4. the hot labels list

    @Test
    public void theHotLabelsListPagesAndOpensALabel() throws Exception {
        HotSubscribeActivity hotList = openHotList(labels());
        RecyclerView list = hotList.recyclerView();
        // The first load shows five labels; scrolling to the end loads more, for eight items in
        // all.
        assertEquals(Arrays.asList("摄影", "城市漫步", "旅行", "海岛", "美食"), texts(list, R.id.tv_subscribe_title));
        assertEquals("1人订阅", text(list.getChildAt(0), R.id.tv_subscribe_count));
        assertEquals("31篇文章", text(list.getChildAt(1), R.id.tv_article_count));
        scrollToEnd(list);
        assertEquals(8, list.getAdapter().getItemCount());
        // Scrolled back to the top so the 旅行 row is laid out again for row() to find.
        list.scrollToPosition(0);
        frame();
        DetailLabelListActivity feed = openLabel(hotList, "旅行");
        // The feed receives the label's id, 101, as the long extra "id".
        assertEquals(101L, feed.getIntent().getExtras().getLong("id"));
        // Three articles plus the footer row.
        assertEquals(3 + 1, feed.recyclerView().getAdapter().getItemCount());
    }

    // 5. the followed sources page

    @Test
    public void followedSourcesAskForLoginThenShowTheGridWithItsPlusCellAndLongPressOptions() throws Exception {
        RecyclerView grid = sources();
        MyAttentionFragment page = page(MyAttentionFragment.class);
        // Logged out, the page's login link shows the login dialog in the tab's child fragment
        // manager, not the activity's.
        page.getView().findViewById(R.id.tv_login).performClick();
        settle();
        assertNotNull(tab.getChildFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName()));

        logIn(USER);
        page.onRefresh();
        frame();
        // The last cell, 添加, follows the followed sources and opens the source search with
        // key_load 1; the 0 default is used only if the extra is missing.
        assertEquals(Arrays.asList("远方VR", "山海旅行志", "光影手记", "添加"), texts(grid, R.id.tv_source));
        row(grid, R.id.tv_source, "添加").performClick();
        Intent search = started(SourceSearchActivity.class);
        assertEquals(1, search.getIntExtra("key_load", 0));

        // 置顶 moves the source to the front, 取消关注 removes it, and 取消置顶 puts it back after 远方VR.
        longPress(grid, "山海旅行志", "置顶");
        assertEquals(Arrays.asList("山海旅行志", "远方VR", "光影手记", "添加"), texts(grid, R.id.tv_source));
        longPress(grid, "光影手记", "取消关注");
        assertEquals(Arrays.asList("山海旅行志", "远方VR", "添加"), texts(grid, R.id.tv_source));
        longPress(grid, "山海旅行志", "取消置顶");
        assertEquals(Arrays.asList("远方VR", "山海旅行志", "添加"), texts(grid, R.id.tv_source));
    }

    /** Home, its subscriptions tab turned to the followed sources, and their grid. */
    private RecyclerView sources() throws InterruptedException {
        // Called only for its side effect of opening the tab and setting the tab field.
        labels();
        ((ViewPager) tab.getView().findViewById(R.id.pager)).setCurrentItem(1);
        frame();
        // Reached once the pager is on item 1.
        return page(MyAttentionFragment.class).recyclerView();
    }

    /** Long press on a source of the grid, then the option of its menu with the title. */
    private static void longPress(RecyclerView grid, String source, String option) throws InterruptedException {
        // This overload takes the option's title, which picks it for the grid's popup menu rather
        // than the labels dialog.
        row(grid, R.id.tv_source, source).performLongClick();
        // The menu is the application's latest PopupWindow; the ListView inside its content holds
        // MenuItems.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView menu = find(popup.getContentView(), ListView.class);
        // Every item whose title matches is clicked, since the loop does not stop early; if none
        // matches, nothing is clicked and the caller's assertion fails.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (option.equals(((MenuItem) menu.getAdapter().getItem(i)).getTitle().toString())) {
                // Passes a null view and uses the position as the item id.
                menu.performItemClick(null, i, i);
            }
        }
        frame();
    }

    // 6. a source's page

    @Test
    public void aSourcesPageListsItsContentsLoadsMoreAndFollowsSeenOnTheGrid() throws Exception {
        logIn(USER);
        RecyclerView grid = sources();
        row(grid, R.id.tv_source, "光影手记").performClick();
        SubscribeDetailActivity source = open(SubscribeDetailActivity.class);
        assertEquals("光影手记", text(source.findViewById(R.id.rl_top), R.id.tv_name));
        assertEquals(Arrays.asList("雪山日出怎么拍", "故宫的光"), texts(source.recyclerView(), R.id.tv_title));
        // 已关注 shows the source is followed; tapping rl_right unfollows it and the label becomes
        // 关注.
        assertEquals("已关注", text(source.findViewById(R.id.rl_right), R.id.tv_right));

        source.findViewById(R.id.rl_right).performClick();
        frame();
        assertEquals("关注", text(source.findViewById(R.id.rl_right), R.id.tv_right));
        // 光影手记, id 203, is gone from the followed ids on the server.
        assertEquals(Arrays.asList(204L, 201L), followed());
        source.findViewById(R.id.rl_right).performClick();
        frame();
        assertEquals("已关注", text(source.findViewById(R.id.rl_right), R.id.tv_right));
        backHome(source);
        // After following again and returning Home, the grid puts 光影手记 second.
        assertEquals(Arrays.asList("远方VR", "光影手记", "山海旅行志", "添加"), texts(grid, R.id.tv_source));

        // a source with more than a page: the "+" cell lists the sources to follow
        row(grid, R.id.tv_source, "添加").performClick();
        SourceSearchActivity search = open(SourceSearchActivity.class);
        row(search.recyclerView(), R.id.tv_name, "步行者").performClick();
        // 步行者 has more than one page, so the counts follow the 20 + footer, then 31 + footer
        // pattern.
        RecyclerView list = open(SubscribeDetailActivity.class).recyclerView();
        assertEquals(21, list.getAdapter().getItemCount());
        scrollToEnd(list);
        assertEquals(32, list.getAdapter().getItemCount());
    }

    // 7. the tab's search icon

    @Test
    public void theSearchIconFindsALabelToSubscribeOnTheLabelsPageAndASourceToFollowOnTheSourcesPage() throws Exception {
        // A second account that has no labels or followed sources at the start.
        logIn("13800000002");
        RecyclerView labels = labels();
        // On the labels page the search icon opens the label search; with the pager on item 1 the
        // same icon opens the source search.
        tab.getView().findViewById(R.id.iv_search).performClick();
        SubscribeSearchActivity labelSearch = open(SubscribeSearchActivity.class);
        TagGroup tags = labelSearch.findViewById(R.id.tag_group);
        // The third tag is 城市漫步; tapping it runs a search for that label.
        assertEquals("城市漫步", ((TextView) tags.getChildAt(2)).getText().toString());
        tags.getChildAt(2).performClick();
        frame();
        View found = row(labelSearch.recyclerView(), R.id.tv_subscribe_title, "城市漫步");
        assertEquals("31篇文章", text(found, R.id.tv_article_count));
        found.findViewById(R.id.iv_subscribe).performClick();
        frame();
        // Subscribing raises the row's subscriber count to 1人订阅.
        assertEquals("1人订阅", text(row(labelSearch.recyclerView(), R.id.tv_subscribe_title, "城市漫步"), R.id.tv_subscribe_count));
        assertEquals(Arrays.asList(107L), myLabels());
        assertEquals(Arrays.asList("城市漫步"), texts(labels, R.id.tv_subscribe_title));

        ((ViewPager) tab.getView().findViewById(R.id.pager)).setCurrentItem(1);
        frame();
        tab.getView().findViewById(R.id.iv_search).performClick();
        SourceSearchActivity sourceSearch = open(SourceSearchActivity.class);
        ((TextView) sourceSearch.findViewById(R.id.edit_search)).setText("光影");
        // rl_title_right submits the text typed into edit_search.
        sourceSearch.findViewById(R.id.rl_title_right).performClick();
        frame();
        assertEquals(Arrays.asList("光影手记"), texts(sourceSearch.recyclerView(), R.id.tv_name));
        row(sourceSearch.recyclerView(), R.id.tv_name, "光影手记").findViewById(R.id.tv_subscribe).performClick();
        frame();
        assertEquals(Arrays.asList(203L), followed());
        backHome(sourceSearch);
        // The grid is looked up again through page() after the return to Home.
        assertEquals(Arrays.asList("光影手记", "添加"), texts(page(MyAttentionFragment.class).recyclerView(), R.id.tv_source));
    }

    // rules and error paths

    @Test
    public void theLabelsPageShowsItsErrorLayoutAndReloadsAndARefusedChangeIsToldAsTheServerSaysIt() throws Exception {
        // The server is stopped before the page opens, so the first load fails and the reload view
        // is shown.
        server.stop();
        labels();
        View page = page(InterestFragment.class).getView();
        assertTrue(page.findViewById(R.id.tv_reload).isShown());
        // Restarted on the same port, and the new instance is stored in the server field.
        server = ApiServer.start(port);
        page.findViewById(R.id.tv_reload).performClick();
        frame();
        // After the reload, the reload view has either been removed or is no longer shown.
        assertTrue(page.findViewById(R.id.tv_reload) == null || !page.findViewById(R.id.tv_reload).isShown());
        assertEquals(Arrays.asList("旅行", "美食", "摄影", "博物馆"), texts(hotStrip(page(InterestFragment.class).recyclerView()), R.id.tv_name));

        logIn(USER);
        page(InterestFragment.class).onRefresh();
        frame();
        RecyclerView list = page(InterestFragment.class).recyclerView();
        // Unsubscribes 103 on the server alone, so the page still lists 摄影 when the pin is tried.
        HNAHelper.http(IHomeHttp.class).updateSubscribe(103, 3).execute(); // unsubscribed elsewhere
        longPress(list, "摄影", R.id.tv_one);
        // The refusal reaches a toast with the server's own wording, and the row stays in the
        // list.
        assertEquals("还没有订阅这个标签", toast());
        assertEquals(Arrays.asList("摄影"), texts(list, R.id.tv_subscribe_title));
    }

    @Test
    public void openingMyLabelsFeedReadsItsUpdates() throws Exception {
        logIn(USER);
        RecyclerView list = labels();
        assertEquals("1条更新", text(row(list, R.id.tv_subscribe_title, "摄影"), R.id.tv_update));
        row(list, R.id.tv_subscribe_title, "摄影").performClick();
        DetailLabelListActivity feed = open(DetailLabelListActivity.class);
        assertEquals(Arrays.asList("雪山日出怎么拍", "故宫的光"), texts(feed.recyclerView(), R.id.tv_title));
        backHome(feed);
        // The update marker turns GONE only after the page reloads.
        page(InterestFragment.class).onRefresh();
        frame();
        assertEquals(View.GONE, row(list, R.id.tv_subscribe_title, "摄影").findViewById(R.id.tv_update).getVisibility());
    }

    @Test
    public void aSourcesPageAsksForLoginToFollowAndRetriesAFailedPage() throws Exception {
        // Runs logged out; ll_left on the feed's first article opens that article's source page.
        DetailLabelListActivity feed = openLabel(openHotList(labels()), "城市漫步");
        feed.recyclerView().getChildAt(0).findViewById(R.id.ll_left).performClick();
        SubscribeDetailActivity source = open(SubscribeDetailActivity.class);
        assertEquals("关注", text(source.findViewById(R.id.rl_right), R.id.tv_right));
        source.findViewById(R.id.rl_right).performClick();
        frame();
        // Following while logged out shows the login dialog on the source page's own fragment
        // manager.
        assertNotNull(source.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName()));
        ((LoginDialogFragment) source.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName())).dismissAllowingStateLoss();

        RecyclerView list = source.recyclerView();
        // Stopping the server before scrolling makes the next page load fail, so the footer shows
        // the error text.
        server.stop();
        scrollToEnd(list);
        View footer = list.getChildAt(list.getChildCount() - 1);
        assertEquals("网络错误，请重试", text(footer, R.id.tv_title));
        server = ApiServer.start(port);
        // A click on the error footer, once the server is back, loads the rest: 31 items plus the
        // footer.
        footer.performClick();
        frame();
        assertEquals(32, list.getAdapter().getItemCount());
    }

    /**
     * Followed source ids as the server returns them, in its order.
     */
    private static List<Long> followed() throws java.io.IOException {
        List<Long> ids = new ArrayList<>();
        for (AttentionModelHttp.Attention a : HNAHelper.http(IAppHttp.class).getAttentionList(1).execute().body().data.sourceFocusList) {
            ids.add(a.sourceId);
        }
        return ids;
    }

    /** Home, its subscriptions tab, and the labels page's list. */
    private RecyclerView labels() throws InterruptedException {
        openHome();
        // Position 1 of the bottom navigation is the subscriptions tab.
        navigation().getViewAtPosition(1).performClick();
        frame();
        tab = tab(InterestVPFragment.class);
        return page(InterestFragment.class).recyclerView();
    }

    /**
     * Returns the tab's first child fragment of the given type; isInstance is false for null
     * entries, and a page that is not found fails the test with its name.
     */
    private <F extends Fragment> F page(Class<F> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * The labels list's second child holds the hot strip's nested RecyclerView, so that row must
     * be laid out.
     */
    private static RecyclerView hotStrip(RecyclerView labels) {
        return labels.getChildAt(1).findViewById(R.id.recyclerView);
    }
}
