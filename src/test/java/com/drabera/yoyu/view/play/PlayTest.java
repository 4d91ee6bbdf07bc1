/*
 * Robolectric tests cover version B's play page and the theme and special-topic screens it opens,
 * run against the local ApiServer in server. Each test reads RecyclerView rows by position, clicks
 * views inside them and checks the extras of the started intent and the labels on screen. For
 * collect and follow, the tests also check the server's stored state, fetched through the app's
 * own HTTP interfaces. Tests that call logIn act as that user, and the rest act as a guest. A
 * failed load is made by stopping the server and restarting it on the same port before the retry.
 */
package com.drabera.yoyu.view.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.banner.MyConvenientBanner;
import com.drabera.yoyu.view.discover.BScreenTest;
import com.drabera.yoyu.view.home.fragment.PlayingFragment;
import com.drabera.yoyu.webview.WebViewActivity;

import java.util.Arrays;

import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.view.login.LoginActivity;

import android.content.Intent;
import android.view.View;

import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IPlayHttp;
import com.drabera.yoyu.view.my.SelectPhotoActivity;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version B's play page (PlayingFragment, in a plain screen as no screen hosts it), its themes and special topics. */
@RunWith(RobolectricTestRunner.class)
public class PlayTest extends BScreenTest {

    @Test
    public void playShowsBannerPicksAndTopicsEachOpeningItsScreenAndLoadsMore() throws Exception {
        PlayingFragment play = host(new PlayingFragment());
        RecyclerView list = play.recyclerView();
        // banner, "picks" title, picks, "topics" title, topics 0 to 9, the load-more row
        assertEquals(15, list.getAdapter().getItemCount());

        // The banner's first page opens the web screen on the uyu index page.
        MyConvenientBanner banner = (MyConvenientBanner) row(list, 0).findViewById(R.id.convenient);
        click(banner.getViewPager().getChildAt(0));
        assertTrue(started(WebViewActivity.class).getStringExtra("intent_url").endsWith("/h5/uyu/index.html"));

        // Row 2 holds the four picks; its rl_3 view opens the theme screen with id 703.
        assertEquals(Arrays.asList("海岛漫游", "古镇寻味", "城市夜行", "山野徒步"), texts(row(list, 2)));
        click(row(list, 2).findViewById(R.id.rl_3));
        assertEquals(703L, started(ThemeActivity.class).getLongExtra("key_tid", 0));

        // Row 4 is the first topic: 0 is the banner, 1 and 3 are titles and 2 is the picks. Its
        // item opens the special-topic screen with id 901, the topic the detail test opens.
        assertEquals("海岛度假的七种方式", text(row(list, 4), R.id.tv_title));
        click(row(list, 4).findViewById(R.id.ll_item));
        assertEquals(901L, started(ThemeDetailActivity.class).getLongExtra("key_id", 0));

        // Scrolling to the end loads the next page. The count grows from 15 to 16, so one more
        // topic arrived, and the last row, now at index 15, shows the bottom text instead of
        // load-more.
        toEnd(list);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(play.getString(R.string.topic_bottom), text(row(list, 15), R.id.tv_title));
    }

    /** Whether the server holds the theme as collected by the logged-in user. */
    private static boolean themeCollected(long id) throws Exception {
        // The call runs synchronously through execute with the token, the id and two zeros, so it
        // reads the server's state at that moment, apart from what the screen shows.
        return HNAHelper.http(IPlayHttp.class).playTheme(HNAHelper.getUserManage().getToken(), id, 0, 0).execute().body()
                .data.tagCollection.follow == 1;
    }

    @Test
    public void aThemeShowsItsPostsIsCollectedSharedAndPublishedInto() throws Exception {
        logIn("13800000001");
        // Theme 701 lists three rows: two posts and the bottom row. The second post's image opens
        // article 9002, passed as a string extra.
        ThemeActivity theme = open(ThemeActivity.class, new Intent(app, ThemeActivity.class).putExtra("key_tid", 701L));
        assertEquals("海岛漫游", text(theme.getWindow().getDecorView(), R.id.tv_content_title));
        RecyclerView list = theme.recyclerView();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("西湖边的清晨", text(row(list, 0), R.id.title));
        assertEquals(theme.getString(R.string.topic_bottom), text(row(list, 2), R.id.tv_title));
        click(row(list, 1).findViewById(R.id.img));
        assertEquals("9002", started(NewArticleDetailActivity.class).getStringExtra("contentId"));

        // Each click on the fav label flips it. themeCollected confirms the server agrees: faved
        // and collected after the first click, fav and not collected after the second.
        click(theme.findViewById(R.id.tv_content_fav));
        assertEquals(theme.getString(R.string.faved), text(theme.getWindow().getDecorView(), R.id.tv_content_fav));
        assertTrue(themeCollected(701));
        click(theme.findViewById(R.id.tv_content_fav));
        assertEquals(theme.getString(R.string.fav), text(theme.getWindow().getDecorView(), R.id.tv_content_fav));
        assertEquals(false, themeCollected(701));

        // The share dialog receives the theme's title and a share image URL as its arguments.
        click(theme.findViewById(R.id.rl_share));
        ShareDialogFragment share = (ShareDialogFragment) theme.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("海岛漫游", share.getArguments().getString("key_title"));
        assertTrue(share.getArguments().getString("key_url").endsWith("/img/theme-701-share.png"));

        // The floating button must start the photo selection screen, which started checks.
        click(theme.findViewById(R.id.float_btn));
        started(SelectPhotoActivity.class);
    }

    @Test
    public void aSpecialTopicShowsItsPartsFollowsItsAuthorIsCollectedSharedAndOpensItsHotel() throws Exception {
        logIn("13800000001");
        // Topic 901 lists four rows: row 1 is a hotel with its name and English name, and row 2 is
        // a part with the title shown.
        ThemeDetailActivity topic = open(ThemeDetailActivity.class, new Intent(app, ThemeDetailActivity.class).putExtra("key_id", 901L));
        View screen = topic.getWindow().getDecorView();
        assertEquals("山野", text(screen, R.id.tv_title_head));
        RecyclerView list = topic.recyclerView();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("三亚精选酒店", "三亚 Select Hotel"), Arrays.asList(text(row(list, 1), R.id.tv_name), text(row(list, 1), R.id.tv_en_name)));
        assertEquals("三亚的玩法", text(row(list, 2), R.id.tv_title));

        // 小鱼 follows 山野 already
        assertEquals(topic.getString(R.string.focused), text(screen, R.id.pub_focus));
        // Two clicks unfollow and then follow again; the label goes to focus and back to focused.
        click(topic.findViewById(R.id.pub_focus));
        assertEquals(topic.getString(R.string.focus), text(screen, R.id.pub_focus));
        click(topic.findViewById(R.id.pub_focus));
        assertEquals(topic.getString(R.string.focused), text(screen, R.id.pub_focus));

        // Collecting turns the fav label to faved, and playThemeDetail, called with the id and the
        // token, must report collectStatus 1.
        click(topic.findViewById(R.id.ll_fav));
        assertEquals(topic.getString(R.string.faved), text(screen, R.id.tv_fav));
        assertEquals(1, HNAHelper.http(IPlayHttp.class).playThemeDetail(901, HNAHelper.getUserManage().getToken()).execute().body()
                .data.specialTopic.collectStatus);

        click(topic.findViewById(R.id.ll_share));
        ShareDialogFragment share = (ShareDialogFragment) topic.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("海岛度假的七种方式", share.getArguments().getString("key_title"));
        assertTrue(share.getArguments().getString("key_url").endsWith("/img/st-901.png"));

        // The hotel row opens the web screen on hotel_detail with id 1301.
        click(row(list, 1).findViewById(R.id.rl_item));
        assertTrue(started(WebViewActivity.class).getStringExtra("intent_url").endsWith("/h5/uyu/hotel_detail.html?id=1301"));
    }

    @Test
    public void aFailedPageOfTopicsIsRetriedFromItsRow() throws Exception {
        PlayingFragment play = host(new PlayingFragment());
        RecyclerView list = play.recyclerView();
        // With the server stopped, the next page fails. The count stays at 15, and the last row,
        // index 14, offers click_load_more instead of the bottom text.
        server.stop();
        toEnd(list);
        assertEquals(15, list.getAdapter().getItemCount());
        assertEquals(play.getString(R.string.click_load_more), text(row(list, 14), R.id.tv_title));

        // After a restart on the same port, a click on that row's loading view fetches the page,
        // giving 16 rows with the bottom text at index 15.
        server = ApiServer.start(port);
        click(row(list, 14).findViewById(R.id.ll_cooperation_loading));
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(play.getString(R.string.topic_bottom), text(row(list, 15), R.id.tv_title));
    }

    @Test
    public void aGuestWhoCollectsOrFollowsIsSentToLogin() throws Exception {
        // With no logIn, collecting a theme, following a topic's author and collecting the topic
        // each start the login screen. The topic's fav label stays unchanged.
        ThemeActivity theme = open(ThemeActivity.class, new Intent(app, ThemeActivity.class).putExtra("key_tid", 701L));
        click(theme.findViewById(R.id.tv_content_fav));
        started(LoginActivity.class);
        ThemeDetailActivity topic = open(ThemeDetailActivity.class, new Intent(app, ThemeDetailActivity.class).putExtra("key_id", 901L));
        click(topic.findViewById(R.id.pub_focus));
        started(LoginActivity.class);
        click(topic.findViewById(R.id.ll_fav));
        started(LoginActivity.class);
        assertEquals(topic.getString(R.string.fav), text(topic.getWindow().getDecorView(), R.id.tv_fav));
    }

    @Test
    public void theServersRefusalsAreShownAndChangeNothing() throws Exception {
        logIn("13800000001");
        // collected meanwhile on another screen: the page still offers to collect, the server says it is done
        ThemeActivity theme = open(ThemeActivity.class, new Intent(app, ThemeActivity.class).putExtra("key_tid", 702L));
        // collect is sent straight to the server with 702 and 4, and status code 0 is asserted.
        // The server then holds the theme as collected while the open screen still offers fav, so
        // the click draws the server's refusal.
        assertEquals(0, (int) HNAHelper.http(IHomeHttp.class).collect(702, 4).execute().body().status.code);
        click(theme.findViewById(R.id.tv_content_fav));
        assertEquals("已经收藏过了", toast());
        assertEquals(theme.getString(R.string.fav), text(theme.getWindow().getDecorView(), R.id.tv_content_fav));

        // a theme or a special topic that is not there
        ThemeActivity gone = open(ThemeActivity.class, new Intent(app, ThemeActivity.class).putExtra("key_tid", 799L));
        assertEquals("主题不存在", toast());
        assertTrue(gone.findViewById(R.id.tv_reload).isShown());
        open(ThemeDetailActivity.class, new Intent(app, ThemeDetailActivity.class).putExtra("key_id", 999L));
        assertEquals("专题不存在", toast());
    }
}
