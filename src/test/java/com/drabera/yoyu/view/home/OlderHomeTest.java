/*
 * Hosts the older home pager and its top menu, using BScreenTest's login, pump and row helpers.
 * The menu test checks which entries need a login and what each one starts, reading the started
 * activities one at a time. The home test first runs InitAppService so that the tab titles are
 * cached. It then pages through the pager's lists and drives the upload progress and tip through
 * the IHomeVPBiz interface that HNAHelper.biz returns.
 */
package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabera.yoyu.FragmentHost;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.discover.BScreenTest;
import com.drabera.yoyu.view.home.fragment.HomePageFragment;
import com.drabera.yoyu.view.home.fragment.HomeVPFragment;
import com.drabera.yoyu.view.home.fragment.IHomeVPBiz;
import com.drabera.yoyu.view.my.DraftListActivity;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.Arrays;

import org.robolectric.Robolectric;
import com.drabera.yoyu.view.home.fragment.MoreDialogFragment;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.my.MyCollectActivity;
import com.drabera.yoyu.view.my.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older home pages (HomeVPFragment, HomePageFragment) and their top menu, each in a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest extends BScreenTest {

    /**
     * getNextStartedActivity removes the intent it returns, so each call reports the next activity
     * started since the last call, or null when none was started.
     */
    private static String next(FragmentHost host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theTopMenuOpensMyCollectionAfterLoginAndTheSettings() throws Exception {
        FragmentHost host = FragmentHost.host(null, null);
        MoreDialogFragment menu = new MoreDialogFragment();
        menu.show(host.getSupportFragmentManager(), "more");
        pump();

        // While logged out, the collection entry starts nothing and shows the login dialog
        // instead.
        menu.getDialog().findViewById(R.id.rl_keep).performClick();
        pump();
        assertNull(next(host));
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName()));

        // Settings opens without a login.
        menu.getDialog().findViewById(R.id.rl_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(host));
        pump();

        // After logging in, the collection entry of the same open menu now opens
        // MyCollectActivity.
        logIn("13800000001");
        menu.getDialog().findViewById(R.id.rl_keep).performClick();
        assertEquals(MyCollectActivity.class.getName(), next(host));
    }

    /** The list of the home pager's page at the index, shown. */
    private static RecyclerView page(ViewPager pager, int index) throws InterruptedException {
        // Jumping without a smooth scroll selects the page at once, so pump can settle its load
        // before the page's fragment is fetched through the adapter.
        pager.setCurrentItem(index, false);
        pump();
        return ((HomePageFragment) pager.getAdapter().instantiateItem(pager, index)).recyclerView();
    }

    @Test
    public void theOlderHomeListsEachTabsNewestPostsAndShowsTheUploadProgressAndItsTips() throws Exception {
        // the app's start caches the configuration with the home's tabs
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        settle();
        HomeVPFragment home = host(new HomeVPFragment());
        View screen = home.getView();
        ViewPager pager = screen.findViewById(R.id.pager);
        // The tab titles come from the configuration the service cached.
        assertEquals(Arrays.asList("旅行", "海岛", "美食"), texts(screen.findViewById(R.id.smart_tab)));

        // the margin row, the newest 15 of the 16 travel posts, the row that loads more
        RecyclerView travel = page(pager, 0);
        // There are 17 rows: one margin row, 15 posts and the load-more row, so the first post
        // sits at index 1.
        assertEquals(17, travel.getAdapter().getItemCount());
        assertEquals(Arrays.asList("洱海边的民宿", "推开窗就是苍山。[微笑]", "小鱼", "3"), texts(row(travel, 1)));
        // at the end, the last one, then the end row
        toEnd(travel);
        // Loading more adds the sixteenth post and swaps load-more for the end row: 1 + 16 + 1 =
        // 18, with the last post at 16 and the end row at 17.
        assertEquals(18, travel.getAdapter().getItemCount());
        assertEquals("徒步日记 第10天", text(row(travel, 16), R.id.title));
        assertEquals(home.getString(R.string.topic_bottom), text(row(travel, 17), R.id.tv_title));
        click(row(travel, 1).findViewById(R.id.img));
        assertEquals("9004", started(NewArticleDetailActivity.class).getStringExtra("contentId"));
        // Each tab has its own list, and on the food tab the newer post comes first at row 1.
        RecyclerView food = page(pager, 2);
        assertEquals("凌晨四点的菜市场", text(row(food, 1), R.id.title));
        assertEquals("一碗片儿川", text(row(food, 2), R.id.title));

        // a post being sent: its progress, then the tip that it failed, which opens the drafts
        View progress = screen.findViewById(R.id.progressBar);
        // The pager's upload callbacks are reached through HNAHelper.biz rather than through the
        // fragment; at 50 percent the progress bar shows.
        HNAHelper.biz(IHomeVPBiz.class).commitLoading(50);
        pump();
        assertEquals(View.VISIBLE, progress.getVisibility());
        // A failed send hides the bar and shows the comments_error tip.
        HNAHelper.biz(IHomeVPBiz.class).showErrorTip();
        pump();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(home.getString(R.string.comments_error), text(screen, R.id.tv_tip));
        // Pressing the tip opens the draft list and hides the tip.
        click(screen.findViewById(R.id.rl_tip));
        started(DraftListActivity.class);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_tip).getVisibility());
        // A finished send shows the comments_ok tip.
        HNAHelper.biz(IHomeVPBiz.class).showComplete();
        pump();
        assertEquals(home.getString(R.string.comments_ok), text(screen, R.id.tv_tip));
    }
}
