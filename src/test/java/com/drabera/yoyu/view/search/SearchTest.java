/*
 * Robolectric tests walk search from the Discover tab's search icon into SearchActivity and the
 * narrower search screens its links and group rows open, against the local ApiServer in server.
 * fromDiscover and link open these screens and keep the search screen in a field, and search types
 * a keyword and presses the title's right button. titles, shows and tags read only views that are
 * attached, so tests scroll before reading rows further down. Failures are made by stopping the
 * server and starting it again on the same port.
 */
package com.drabera.yoyu.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.view.home.fragment.DiscoverVPFragment;
import com.drabera.yoyu.view.home.fragment.InterestVPFragment;
import com.drabera.yoyu.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search, opened from Discover: quick links, grouped results, and the narrower searches they open. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends ScreenTest {

    /**
     * Set by fromDiscover and link; the label test's second backHome relies on link having stored
     * it.
     */
    private SearchActivity search;

    // 1. recommended words

    @Test
    public void anEmptySearchOffersItsLinksAndTheArticlesSearchItsRecommendedWordsWhichSearch() throws Exception {
        // The default panel shows before any search. The articles link opens the content search,
        // whose tag group lists three recommended words in order.
        search = fromDiscover();
        assertTrue(search.findViewById(R.id.cons_default).isShown());
        search.findViewById(R.id.tv_article).performClick();
        ContentSearchActivity articles = open(ContentSearchActivity.class);
        TagGroup tags = articles.findViewById(R.id.tag_group);
        assertTrue(tags.isShown());
        assertEquals(Arrays.asList("海岛", "雪山", "故宫"), tags(tags));
        // Clicking the second tag fills the search box with that word and lists its one matching
        // article.
        tags.getChildAt(1).performClick();
        frame();
        assertEquals("雪山", ((TextView) articles.findViewById(R.id.edit_search)).getText().toString());
        assertEquals(Arrays.asList("雪山日出怎么拍"), rows(articles.recyclerView()));
    }

    // 2. a keyword's groups, their "more", and no result

    @Test
    public void aKeywordGivesGroupsWhoseMoreOpensTheWholeListThatLoadsMoreAndNothingFoundSaysSo() throws Exception {
        search = fromDiscover();
        search(search, "城市");
        // A city keyword yields three groups. rows returns the two article titles, while the label
        // and source rows are read by their own ids.
        RecyclerView list = search.recyclerView();
        assertEquals(Arrays.asList("文章", "标签", "内容源"), groups(list));
        assertEquals(Arrays.asList("城市漫步第1站", "城市漫步第2站"), rows(list));
        assertEquals(Arrays.asList("城市漫步"), texts(list, R.id.tv_subscribe_title));
        assertEquals(Arrays.asList("31篇文章"), texts(list, R.id.tv_article_count));
        // Rows below the screen are not attached, so the list scrolls to the end to reach the
        // source row. It then goes back to the top with a frame, so the articles group row is
        // attached again for the lookup.
        scrollToEnd(list);
        assertEquals(Arrays.asList("城市味道"), texts(list, R.id.tv_name));
        list.scrollToPosition(0);
        frame();

        row(list, R.id.tv_title, "文章").findViewById(R.id.tv_more).performClick();
        ContentSearchActivity articles = open(ContentSearchActivity.class);
        RecyclerView all = articles.recyclerView();
        assertEquals(30 + 1, all.getAdapter().getItemCount()); // a page of 30, and the footer
        scrollToEnd(all);
        // The second page adds one item: 30 + 1 becomes 31 + 1.
        assertEquals(31 + 1, all.getAdapter().getItemCount());

        search(search, "邮轮");
        assertEquals(Arrays.asList("商品"), groups(search.recyclerView()));
        // Child 0 is the only group's header, so child 1 is its first product row.
        assertEquals("3999 元/人", text(search.recyclerView().getChildAt(1), R.id.tv_money));

        search(search, "火星");
        assertTrue(shows(search.getWindow().getDecorView(), "没有找到相关内容"));
    }

    @Test
    public void theWholeSearchScreenThatNothingOpensGroupsLabelsAndContentsOfTheKeyword() throws Exception {
        // AllSearchActivity is opened straight from an intent carrying the keyword in key_value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllSearchActivity.class).putExtra("key_value", "城市");
        AllSearchActivity all = Robolectric.buildActivity(AllSearchActivity.class, intent).setup().get();
        frame();
        assertEquals(Arrays.asList("订阅", "文章"), groups(all.recyclerView()));
        assertEquals(Arrays.asList("城市漫步"), texts(all.recyclerView(), R.id.tv_subscribe_title));
    }

    // 3. source search

    @Test
    public void theSourcesLinkSearchesSourcesAndOneIsFollowed() throws Exception {
        logIn("13800000002");
        // Following a found source changes its button text, and page 1 of the server's attention
        // list then has source 203 first.
        SourceSearchActivity sources = link("光影", R.id.tv_source, SourceSearchActivity.class);
        View found = row(sources.recyclerView(), R.id.tv_name, "光影手记");
        assertEquals("关注", text(found, R.id.tv_subscribe));
        found.findViewById(R.id.tv_subscribe).performClick();
        frame();
        assertEquals("已关注", text(row(sources.recyclerView(), R.id.tv_name, "光影手记"), R.id.tv_subscribe));
        assertEquals(203L, HNAHelper.http(IAppHttp.class).getAttentionList(1).execute().body().data.sourceFocusList.get(0).sourceId);
    }

    // 4. label search: a new label

    @Test
    public void theLabelsLinkCreatesALabelThatNoLabelIsSeenOnTheLabelsPage() throws Exception {
        SubscribeSearchActivity labels = link("滑雪", R.id.tv_subscription, SubscribeSearchActivity.class);
        View create = row(labels.recyclerView(), R.id.tv_title, "滑雪");
        // Subscribing on the create row makes a new label. After going home from both search
        // screens, the second navigation item's first interest page lists it.
        create.findViewById(R.id.iv_subscribe).performClick();
        frame();
        assertEquals(HNAHelper.getInstance().getString(R.string.create_sub_success), toast());
        backHome(labels);
        backHome(search);
        navigation().getViewAtPosition(1).performClick();
        frame();
        RecyclerView myLabels = tab(InterestVPFragment.class).getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("滑雪"), texts(myLabels, R.id.tv_subscribe_title));
    }

    // 5. in my subscriptions and my collections

    @Test
    public void myGroupsMoreSearchesInWhatIFollowAndTheCollectionsSearchInWhatICollected() throws Exception {
        logIn("13800000001");
        search = fromDiscover();
        search(search, "雪山");
        RecyclerView list = search.recyclerView();
        // This user follows a matching label, so a my-subscriptions group comes first; its more
        // opens the subscription search showing the matching article.
        assertEquals(Arrays.asList("我的订阅", "文章"), groups(list));
        row(list, R.id.tv_title, "我的订阅").findViewById(R.id.tv_more).performClick();
        UserSubscribeActivity mine = open(UserSubscribeActivity.class);
        assertEquals(Arrays.asList("雪山日出怎么拍"), texts(mine.recyclerView(), R.id.tv_title));

        // nothing opens the search in my collections (no group of that kind is made): its intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCollectionActivity.class).putExtra("key_value", "光");
        UserCollectionActivity collected = Robolectric.buildActivity(UserCollectionActivity.class, intent).setup().get();
        frame();
        assertEquals(Arrays.asList("故宫的光"), texts(collected.recyclerView(), R.id.tv_title));
    }

    // 6. quick links

    @Test
    public void theHotelAndPlaneTicketLinksOpenTheirPages() throws Exception {
        search = fromDiscover();
        search.findViewById(R.id.tv_hotel).performClick();
        Intent hotel = started(WebViewActivity.class);
        // The hotel link opens the server's base URL plus the search page with type JD and sets
        // key_collect_hide to 1. frame lets the screen settle before the ticket link is clicked.
        assertEquals(server.baseUrl() + "h5/uyu/search.html?type=JD", hotel.getStringExtra("intent_url"));
        assertEquals(1, hotel.getIntExtra("key_collect_hide", 0));
        frame();
        search.findViewById(R.id.tv_passenger).performClick();
        Intent ticket = started(WebViewActivity.class);
        assertEquals(server.baseUrl() + "h5/uyu/pre_ticket_extrance.html", ticket.getStringExtra("intent_url"));
    }

    // rules and error paths

    @Test
    public void aBlankKeywordIsRefusedAndAFailedSearchIsRetried() throws Exception {
        search = fromDiscover();
        // A keyword of one space is refused with the tip toast, and the default panel stays.
        search(search, " ");
        assertEquals(HNAHelper.getInstance().getString(R.string.tip_search), toast());
        assertTrue(search.findViewById(R.id.cons_default).isShown());

        // With the server down, the search shows the reload view. After the restart, clicking it
        // repeats the search and gives the same three groups.
        server.stop();
        search(search, "城市");
        assertTrue(search.findViewById(R.id.tv_reload).isShown());
        server = ApiServer.start(port);
        search.findViewById(R.id.tv_reload).performClick();
        frame();
        assertEquals(Arrays.asList("文章", "标签", "内容源"), groups(search.recyclerView()));
    }

    @Test
    public void theSearchKeepsToTheCityThatTheCityChangeStored() throws Exception {
        search = fromDiscover();
        search(search, "三亚");
        assertEquals(Arrays.asList("三亚海边的七天"), rows(search.recyclerView()));
        HNAHelper.getFileManage().cityId = 1001; // 北京, as ITrigger.notifyCityChange stores it
        // The same keyword under city 1001 finds nothing, so the stored cityId takes part in the
        // search.
        search(search, "三亚");
        assertTrue(shows(search.getWindow().getDecorView(), "没有找到相关内容"));
    }

    @Test
    public void theLabelSearchOffersToCreateALabelOnlyWhenNoneHasTheName() throws Exception {
        SubscribeSearchActivity labels = link("美食", R.id.tv_subscription, SubscribeSearchActivity.class);
        // An exact name lists the existing label and no create row, as tv_title appears only on
        // create rows. A part of the name gives a create row for it next to the existing label.
        assertEquals(Arrays.asList("美食"), texts(labels.recyclerView(), R.id.tv_subscribe_title));
        assertEquals(new ArrayList<String>(), texts(labels.recyclerView(), R.id.tv_title));
        search(labels, "美");
        assertEquals(Arrays.asList("美"), texts(labels.recyclerView(), R.id.tv_title));
        assertEquals(Arrays.asList("美食"), texts(labels.recyclerView(), R.id.tv_subscribe_title));
    }

    @Test
    public void aFailedPageOfTheWholeListIsRetriedFromItsFooter() throws Exception {
        // With the server down, the whole list's next page fails, and the last attached child, the
        // footer, shows the HTTP error.
        RecyclerView all = link("城市", R.id.tv_article, ContentSearchActivity.class).recyclerView();
        server.stop();
        scrollToEnd(all);
        View footer = all.getChildAt(all.getChildCount() - 1);
        assertEquals(HNAHelper.getInstance().getString(R.string.http_error), text(footer, R.id.tv_title));
        server = ApiServer.start(port);
        // Clicking the footer after the restart retries the page, giving the same 31 + 1 items as
        // a successful second page.
        footer.performClick();
        frame();
        assertEquals(31 + 1, all.getAdapter().getItemCount());
    }

    /** Home's Discover tab, and its search icon. */
    private SearchActivity fromDiscover() throws InterruptedException {
        // Opens home, clicks the search icon in the Discover tab and returns the search screen
        // that the click started.
        openHome();
        tab(DiscoverVPFragment.class).getView().findViewById(R.id.iv_search).performClick();
        return open(SearchActivity.class);
    }

    /** The search from Discover, with the keyword typed, and the screen that its link opens. */
    private <A extends SearchActivity> A link(String keyword, int link, Class<A> screen) throws InterruptedException {
        // Stores the Discover search in the field, types the keyword and clicks the given link.
        // The bound on A lets the returned screen be passed to search.
        search = fromDiscover();
        ((TextView) search.findViewById(R.id.edit_search)).setText(keyword);
        search.findViewById(link).performClick();
        return open(screen);
    }

    private static void search(SearchActivity search, String keyword) throws InterruptedException {
        ((TextView) search.findViewById(R.id.edit_search)).setText(keyword);
        // The keyword is typed before the right title button sends it, and frame runs before the
        // caller reads the list.
        search.findViewById(R.id.rl_title_right).performClick();
        frame();
    }

    /** The titles of the groups, the rows with a "more". */
    private static List<String> groups(RecyclerView list) {
        return titles(list, true);
    }

    /** The titles of the contents in the list, the footer left out. */
    private static List<String> rows(RecyclerView list) {
        return titles(list, false);
    }

    /**
     * A row counts if it has a title, lacks the progress spinner that marks the footer, and has a
     * more button exactly when groups is true. So a group header counts only for groups, a content
     * row without more only for rows, and the footer for neither.
     */
    private static List<String> titles(RecyclerView list, boolean groups) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tv_title) != null && row.findViewById(R.id.progress_spinner) == null
                    && (row.findViewById(R.id.tv_more) != null) == groups) {
                titles.add(text(row, R.id.tv_title));
            }
        }
        return titles;
    }

    private static boolean shows(View view, String text) {
        // A match needs a TextView that isShown, so it and all its ancestors must be visible, and
        // its text must be exactly the one sought.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The loop condition also checks for a ViewGroup, so a leaf runs it zero times; the search
        // goes depth first and stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    private static List<String> tags(TagGroup group) {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // Every child is cast to TextView, so a child of another kind throws
            // ClassCastException.
            tags.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return tags;
    }
}
