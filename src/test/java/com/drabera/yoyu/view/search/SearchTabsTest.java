/*
 * Robolectric tests place version B's search result fragments in a FragmentHost activity and drive
 * their history lists, hot tags and result lists against the local ApiServer in server. tabs opens
 * the search screen first and then attaches each given fragment to its own container in the host;
 * list finds a RecyclerView inside one tab. Search history is written through ISearchHistory
 * before the tabs are made, because the tabs show it when they are built. Each test then checks
 * rows, the stored history or, for follows, the server's state.
 */
package com.drabera.yoyu.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.drabera.yoyu.FragmentHost;
import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.db.ISearchHistory;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.my.MyAreaTest;
import com.drabera.yoyu.view.search.fragment.ContentFragment;
import com.drabera.yoyu.view.search.fragment.FreeFragment;
import com.drabera.yoyu.view.search.fragment.HotelFragment;
import com.drabera.yoyu.view.search.fragment.UserFragment;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Version B's search result tabs, which no screen hosts: each in a plain activity, as the host would
 * hold them, while the search screen, whose Biz the tabs report to, is open. A keyword picked from the
 * history or the hot tags is searched in every tab.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTabsTest extends ScreenTest {

    /**
     * The activity that tabs creates; later steps read strings from it and pass it to
     * MyAreaTest.tip.
     */
    private FragmentHost host;

    /** The tabs, each in a part of the host screen. */
    private Fragment[] tabs(Fragment... tabs) throws InterruptedException {
        // Each tab gets its own LinearLayout with a freshly generated id, weighted 1 with zero
        // height, so all parts share the host's height equally and add targets a distinct
        // container.
        Robolectric.buildActivity(SearchActivity.class).setup();
        host = FragmentHost.host(null, null);
        LinearLayout parts = new LinearLayout(host);
        parts.setOrientation(LinearLayout.VERTICAL);
        host.setContentView(parts);
        for (Fragment tab : tabs) {
            LinearLayout part = new LinearLayout(host);
            part.setId(View.generateViewId());
            parts.addView(part, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            // commitNow attaches the fragment at once, so its view exists when tabs returns; the
            // same array is handed back for the caller to cast.
            host.getSupportFragmentManager().beginTransaction().add(part.getId(), tab).commitNow();
        }
        frame();
        return tabs;
    }

    /**
     * Looks the list up within the tab's own view, so two tabs sharing the same ids in one host do
     * not clash.
     */
    private static RecyclerView list(Fragment tab, int id) {
        return tab.getView().findViewById(id);
    }

    @Test
    public void contentTabHistoryHotTagsAndClear() throws Exception {
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        settle();
        HNAHelper.interfaces(ISearchHistory.class).add("雨崩");
        ContentFragment content = (ContentFragment) tabs(new ContentFragment())[0];
        assertEquals(Arrays.asList("雨崩"), texts(list(content, R.id.rv_history), R.id.tv_content));
        // The hot tags are compared as sets, so their order on screen does not matter.
        assertEquals(new HashSet<>(Arrays.asList("海岛", "古镇", "美食", "徒步")),
                new HashSet<>(texts(list(content, R.id.rv_recommend), R.id.label_text)));

        // the history's last row clears it
        RecyclerView history = list(content, R.id.rv_history);
        history.getChildAt(history.getChildCount() - 1).performClick();
        frame();
        // Clearing empties the stored history and sets the history section to GONE.
        assertTrue(HNAHelper.interfaces(ISearchHistory.class).load().isEmpty());
        assertEquals(View.GONE, content.getView().findViewById(R.id.rl_history).getVisibility());

        // a hot tag is searched, and kept in the history
        row(list(content, R.id.rv_recommend), R.id.label_text, "徒步").performClick();
        frame();
        // The history was just cleared, so get(0) is its only entry, the tag just searched.
        assertEquals("徒步", HNAHelper.interfaces(ISearchHistory.class).load().get(0).getKeyword());
        assertEquals(Arrays.asList("雨崩徒步", "徒步日记 第1天"), texts(list(content, R.id.rv_content), R.id.title).subList(0, 2));
        assertEquals("山野", text(row(list(content, R.id.rv_content), R.id.title, "雨崩徒步"), R.id.pub_name));
    }

    @Test
    public void aContentSearchThatFailedIsSentAgain() throws Exception {
        HNAHelper.interfaces(ISearchHistory.class).add("徒步");
        ContentFragment content = (ContentFragment) tabs(new ContentFragment())[0];
        server.stop();
        // This first click goes out while the server is down; after the restart the same row is
        // clicked again, and only the second search's results are checked.
        row(list(content, R.id.rv_history), R.id.tv_content, "徒步").performClick();
        frame();
        server = ApiServer.start(port);
        row(list(content, R.id.rv_history), R.id.tv_content, "徒步").performClick();
        frame();
        assertEquals("雨崩徒步", texts(list(content, R.id.rv_content), R.id.title).get(0));
    }

    @Test
    public void userTabFollowsAndUnfollows() throws Exception {
        logIn("13800000002");
        HNAHelper.interfaces(ISearchHistory.class).add("小鱼");
        UserFragment users = (UserFragment) tabs(new UserFragment())[0];
        // The history holds one keyword, so the first row searches it.
        list(users, R.id.rv_history).getChildAt(0).performClick();
        frame();
        View row = row(list(users, R.id.rv_content), R.id.tv_name, "小鱼");
        assertEquals("粉丝 3", text(row, R.id.tv_fans));
        assertEquals("发布 5", text(row, R.id.tv_post));
        assertEquals(host.getString(R.string.focused_each), text(row, R.id.tv_state));

        // Unfollowing is confirmed with MyAreaTest.tip on the host. Afterwards the server no
        // longer records the follow and the fan count drops from 3 to 2; clicking again restores
        // the follow and 3.
        row.findViewById(R.id.tv_state).performClick();
        settle();
        MyAreaTest.tip(host, 1);
        frame();
        assertFalse(server.follows(502, 501));
        // The row is found again by name after each change before its labels are read.
        row = row(list(users, R.id.rv_content), R.id.tv_name, "小鱼");
        assertEquals(host.getString(R.string.no_focus), text(row, R.id.tv_state));
        assertEquals("粉丝 2", text(row, R.id.tv_fans));

        row.findViewById(R.id.tv_state).performClick();
        frame();
        assertTrue(server.follows(502, 501));
        row = row(list(users, R.id.rv_content), R.id.tv_name, "小鱼");
        assertEquals(host.getString(R.string.focused_each), text(row, R.id.tv_state));
        assertEquals("粉丝 3", text(row, R.id.tv_fans));
    }

    @Test
    public void freeProductAndHotelTabs() throws Exception {
        HNAHelper.interfaces(ISearchHistory.class).add("三亚");
        HNAHelper.interfaces(ISearchHistory.class).add("西沙");
        // Both tabs sit in one host, each with its own history list holding both keywords, and
        // each is searched separately.
        Fragment[] tabs = tabs(new FreeFragment(), new HotelFragment());
        row(list(tabs[0], R.id.rv_history), R.id.tv_content, "西沙").performClick();
        frame();
        // The free tab shows one product followed by the end row: two titles but one price.
        assertEquals(Arrays.asList("西沙群岛邮轮四日", "没有更多了"), texts(list(tabs[0], R.id.rv_content), R.id.tv_title));
        assertEquals(Arrays.asList("3999"), texts(list(tabs[0], R.id.rv_content), R.id.tv_money));

        row(list(tabs[1], R.id.rv_history), R.id.tv_content, "三亚").performClick();
        frame();
        assertEquals(Arrays.asList("亚龙湾海景酒店", "三亚湾度假酒店"), texts(list(tabs[1], R.id.rv_content), R.id.tv_title).subList(0, 2));
    }
}
