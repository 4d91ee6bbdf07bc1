/*
 * Exercises the people screens, each built from its own intent with build after logging in as a
 * seed user. userPage calls onRefresh itself before frame, and the list tests load more by calling
 * onScrolledToBottom directly, then read the adapter count, which includes the end row. Follow and
 * unfollow are checked on screen and also with server.follows, which takes the follower id first.
 * The collection test finds each tab's list by fragment class, but loads more through the fragment
 * at position 0.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Version B's people pages, each started by an intent from its manifest entry as the screens that
 * open them do: another user's page with posts, follow and the fans and follows lists, my posts and
 * my activity.
 */
@RunWith(RobolectricTestRunner.class)
public class PeopleTest extends ScreenTest {

    /**
     * The user id goes in the userId extra; onRefresh is called by hand, and frame lets its loads
     * arrive before the page is returned.
     */
    private static OtherUserActivity userPage(long userId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", userId);
        OtherUserActivity page = build(OtherUserActivity.class, intent);
        page.onRefresh(); // as the pull-down header hands its refresh on
        frame();
        return page;
    }

    private static RecyclerView list(android.app.Activity screen) {
        return screen.findViewById(R.id.recyclerView);
    }

    @Test
    public void anotherUsersPageWithPostsFollowAndFans() throws Exception {
        // Logged in as user 502, who views user 501; the two follow each other, so tv_attention
        // reads focused_each.
        logIn("13800000002");
        OtherUserActivity page = userPage(501);
        View root = page.getWindow().getDecorView();
        assertEquals("小鱼", text(root, R.id.tv_name));
        assertEquals("3", text(root, R.id.tv_fans));
        assertEquals("1", text(root, R.id.tv_follow));
        assertEquals(page.getString(R.string.focused_each), text(root, R.id.tv_attention));
        assertEquals(Arrays.asList("洱海边的民宿", "凌晨四点的菜市场", "骑行环湖一日"), texts(list(page), R.id.title));

        // load more: the fourth and fifth posts, and the end
        page.onScrolledToBottom();
        frame();
        // Six items: the first three posts, the fourth and fifth, and the end row.
        assertEquals(6, list(page).getAdapter().getItemCount());

        // unfollow after the question, then follow again
        page.findViewById(R.id.tv_attention).performClick();
        settle();
        // The unfollow asks first, and tip(page, 1) gives the answer that goes on with it;
        // server.follows(502, 501) then turns false.
        MyAreaTest.tip(page, 1);
        frame();
        assertEquals(page.getString(R.string.no_focus), text(root, R.id.tv_attention));
        assertFalse(server.follows(502, 501));
        // Following again asks nothing; one frame brings the button back to focused_each.
        page.findViewById(R.id.tv_attention).performClick();
        frame();
        assertTrue(server.follows(502, 501));
        assertEquals(page.getString(R.string.focused_each), text(root, R.id.tv_attention));

        // the fans, newest first, a page at a time
        page.findViewById(R.id.ll_fans).performClick();
        // open builds MyFansActivity from the started intent; the title counts all 3 fans, while
        // the first page shows two.
        MyFansActivity fans = open(MyFansActivity.class);
        assertEquals("她的粉丝(3)", text(fans.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Arrays.asList("山野", "老周"), texts(list(fans), R.id.name));
        assertTrue(list(fans).getChildAt(0).findViewById(R.id.name).isShown());
        assertTrue(list(fans).getChildAt(0).findViewById(R.id.iv_img).isShown());
        // The next page adds the third fan, 阿青.
        fans.onScrolledToBottom();
        frame();
        assertEquals(Arrays.asList("山野", "老周", "阿青"), texts(list(fans), R.id.name));

        // the follows: the users that she follows
        page.findViewById(R.id.ll_follow).performClick();
        MyFansActivity follows = open(MyFansActivity.class);
        assertEquals("她的关注(1)", text(follows.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Arrays.asList("山野"), texts(list(follows), R.id.name));
    }

    /**
     * Builds the screen with a bare intent; these screens list the logged-in user's own data.
     */
    private static <A extends android.app.Activity> A screen(Class<A> type) throws InterruptedException {
        return build(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void myPostsAndMyActivity() throws Exception {
        logIn("13800000001");
        MyArticleActivity posts = screen(MyArticleActivity.class);
        // The title counts five posts and the first page shows three; loading more gives 3 + 2 +
        // the end row = 6.
        assertEquals("我的发布(5)", text(posts.getWindow().getDecorView(), R.id.tv_title));
        assertEquals(Arrays.asList("洱海边的民宿", "凌晨四点的菜市场", "骑行环湖一日"), texts(list(posts), R.id.title));
        posts.onScrolledToBottom();
        frame();
        assertEquals(6, list(posts).getAdapter().getItemCount());

        // what others did: newest first, a page at a time
        MyDynamicListActivity activity = screen(MyDynamicListActivity.class);
        // Only the first two rows are checked, by name and by the action in info.
        assertEquals(Arrays.asList("老周", "阿青"), texts(list(activity), R.id.name).subList(0, 2));
        assertEquals(Arrays.asList("评论了你", "收藏了你发布的"), texts(list(activity), R.id.info).subList(0, 2));
        // 4 items before loading more, 7 after.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        activity.onScrolledToBottom();
        frame();
        assertEquals(7, list(activity).getAdapter().getItemCount());
        // Scrolls to the end so that the later rows are laid out before row searches them for the
        // info text 关注了你.
        scrollToEnd(list(activity));

        // follow back the one who followed
        View followed = row(list(activity), R.id.info, "关注了你");
        assertEquals(activity.getString(R.string.no_focus), text(followed, R.id.isAttention));
        followed.findViewById(R.id.isAttention).performClick();
        frame();
        // User 501 now follows 504, the user who followed.
        assertTrue(server.follows(501, 504));
        assertEquals(activity.getString(R.string.focused_each), text(followed, R.id.isAttention));
    }

    /**
     * Returns the list of the first held fragment of the class; throws AssertionError when the
     * manager holds none.
     */
    private static <F extends android.support.v4.app.Fragment> RecyclerView tab(MyCollectionActivity tabs, Class<F> type) {
        for (android.support.v4.app.Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void collectionTabsListMoreAndUncollect() throws Exception {
        logIn("13800000001");
        MyCollectionActivity tabs = screen(MyCollectionActivity.class);
        // The load-more below goes through tabFragment(tabs, 0), which must be this
        // ArticleListFragment or the cast fails.
        RecyclerView posts = tab(tabs, com.drabera.yoyu.view.my.fragment.ArticleListFragment.class);
        assertEquals(Arrays.asList("雨崩徒步", "骑行环湖一日", "凌晨四点的菜市场"), texts(posts, R.id.title));
        assertEquals(Arrays.asList("山野", "小鱼", "小鱼"), texts(posts, R.id.name));
        ((com.drabera.yoyu.view.my.fragment.ArticleListFragment) tabFragment(tabs, 0)).onScrolledToBottom();
        frame();
        // Five items once the next page has loaded.
        assertEquals(5, posts.getAdapter().getItemCount());
        assertEquals(Arrays.asList("江南水乡"), texts(tab(tabs, com.drabera.yoyu.view.my.fragment.SpecialListFragment.class), R.id.title));
        assertEquals(Arrays.asList("城市夜行", "山野徒步"), texts(tab(tabs, com.drabera.yoyu.view.my.fragment.LabelListFragment.class), R.id.name));

        // a long press asks, and delete takes the post out of the collection
        row(posts, R.id.title, "雨崩徒步").findViewById(R.id.view_layout).performLongClick();
        settle();
        // The latest dialog is the long-press one; its delete_layout removes 雨崩徒步, and 洱海边的民宿 then
        // shows among the first three titles.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        frame();
        assertEquals(Arrays.asList("骑行环湖一日", "凌晨四点的菜市场", "洱海边的民宿"), texts(posts, R.id.title));
    }

    /**
     * position indexes the fragment manager's list in the order it holds the fragments, not a tab
     * index from the screen.
     */
    private static android.support.v4.app.Fragment tabFragment(MyCollectionActivity tabs, int position) {
        return tabs.getSupportFragmentManager().getFragments().get(position);
    }
}
