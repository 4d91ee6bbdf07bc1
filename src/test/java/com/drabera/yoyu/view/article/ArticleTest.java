/*
 * Reads articles end to end under Robolectric. Tests open the home feed, tap a card into
 * ArticleVPActivity and inspect the current ArticleFragment's list. rows(page, kind) picks that
 * list's models by kind: 2 images, 3 texts, 4 tags, 7 the source, 9 video, 10 audio, 12 related
 * articles and 13 comments. Each action goes through real views and is followed by settle(), so
 * replies and posted work land before the asserts. Server state is checked by calling IHomeHttp
 * directly or through StoreAccess. Some tests stop and restart the server on the same port to
 * force a failure and then a recovery.
 */
package com.drabera.yoyu.view.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.apiserver.StoreAccess;
import com.drabera.yoyu.view.article.link.LinkSpan;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.home.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.thirdpart.video.view.VideoExoPlayerView;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.home.model.BottomModel;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.photo.adapter.PhotoPagerAdapter;
import com.drabera.yoyu.view.photo.fragment.LookPicFragment;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.SubscribeDetailActivity;
import com.drabera.yoyu.webview.WebViewNewActivity;

import java.io.IOException;

import jc.sky.view.SKYBuilder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading an article, from a Discover card, against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ArticleTest extends ReaderTest {

    @Test
    public void aCardOpensItsArticleWithAllItsPartsAndSwipingOpensTheNext() throws Exception {
        // Card 0 of the home feed is article 301, the id that appears in its share URL and error
        // reports below.
        ArticleVPActivity article = openCard(openHome(), 0);
        ArticleFragment page = page(article);

        // Row 0 is the header with title, source name, column author and read count.
        View top = row(page, 0);
        assertEquals("三亚海边的七天", text(top, R.id.tv_title));
        assertEquals("海风", text(top, R.id.tv_name));
        assertEquals("山海旅行志", text(top, R.id.tv_author));
        assertEquals("12890次阅读", text(top, R.id.tv_look_count));
        List<String> texts = new ArrayList<>();
        for (ArticleModel m : rows(page, 3)) {
            texts.add(m.text.content);
        }
        assertEquals(Arrays.asList("第一天，我们住在亚龙湾。", "去蜈支洲岛的船票可以在官网预订。", "海边的风很大，记得带外套。"), texts);
        List<ArticleModel> images = rows(page, 2);
        assertEquals(2, images.size());
        // indexOf maps a model to its adapter position so row can return the bound view, here to
        // read the first image's caption.
        assertEquals("亚龙湾的清晨", text(row(page, indexOf(page, images.get(0))), R.id.tv_describe));
        assertTrue(images.get(0).media.url.endsWith("/img/a301-1.png"));
        assertEquals(1, rows(page, 7).size());
        assertEquals(Arrays.asList("旅行", "海岛"), Arrays.asList(rows(page, 4).get(0).tags.get(0).tagName, rows(page, 4).get(0).tags.get(1).tagName));
        List<String> related = new ArrayList<>();
        for (ArticleModel m : rows(page, 12)) {
            related.add(m.title);
        }
        assertEquals(Arrays.asList("一碗米线的云南", "西沙群岛邮轮四日", "VR：漫步布达拉宫"), related);
        List<ArticleModel> comments = rows(page, 13);
        assertEquals(3, comments.size());
        View first = row(page, indexOf(page, comments.get(0)));
        assertEquals("收藏了，明年去。", text(first, R.id.tv_replay_content));
        assertEquals("山野", text(first, R.id.tv_name));
        assertEquals("5", text(first, R.id.tv_like_count));
        // The bottom bar shows the article's totals from the server, not the number of comment
        // rows loaded so far.
        assertEquals("7", article.tvCommentCount.getText().toString());
        assertEquals("321", article.tvlikecount.getText().toString());

        // The next card's article is the next page.
        article.pager.setCurrentItem(1, false);
        // Moving the pager loads the next card's article into another fragment, so page(article)
        // has to be fetched again.
        settle();
        page = page(article);
        assertEquals("胡同里的早餐地图", rows(page, 1).get(0).title);
        assertEquals("88", article.tvlikecount.getText().toString());
        assertEquals(Arrays.asList("豆汁、焦圈和炒肝。"), Arrays.asList(rows(page, 3).get(0).text.content));
        assertEquals(1, rows(page, 14).size());
    }

    @Test
    public void theEndOfThePageLoadsTheNextComments() throws Exception {
        ArticleFragment page = page(openCard(openHome(), 0));
        // Scrolling far past the end triggers load-more: the three first comments plus two more,
        // after which the adapter reports there are no more.
        page.recyclerView().scrollBy(0, 100000);
        settle();
        assertEquals(Arrays.asList("收藏了，明年去。", "亚龙湾的日落更好看。", "七天有点短，还想再去。", "海边的酒店要提前订。", "蜈支洲岛的水真清。"),
                comments(page));
        assertEquals(LoadMoreUtils.STATE_NOT_MORE, page.adapter().getState());
    }

    @Test
    public void likeAndCollectGoToTheServerAndTheOpenFeed() throws Exception {
        HomeActivity home = openHome();
        ArticleVPActivity article = openCard(home, 1);
        // The feed's own model for card 1, article 302, is kept to check that a like is mirrored
        // into the open feed without a reload.
        DiscoverTabModel card = (DiscoverTabModel) ((SKYRVAdapter) feed(home).getAdapter()).getItem(1);

        // Liking raises 88 to 89 on the screen, in the feed model and on the server.
        article.findViewById(R.id.iv_like).performClick();
        settle();
        assertEquals("89", article.tvlikecount.getText().toString());
        assertEquals(1, card.praiseState);
        assertEquals(89, card.praiseCount);
        ArticleDetailModel.Content saved = detail(302, 1);
        assertEquals(1, saved.isPraise);
        assertEquals(89, saved.praiseCount);
        // A second tap undoes the like: back to 88, with praiseState and isPraise 0.
        article.findViewById(R.id.iv_like).performClick();
        settle();
        assertEquals("88", article.tvlikecount.getText().toString());
        assertEquals(0, card.praiseState);
        assertEquals(0, detail(302, 1).isPraise);

        // Logged out, collect from "more" asks for login first, and collects after it.
        closeHome();
        // iv_more opens the bottom panel, whose item 2 is collect.
        article.findViewById(R.id.iv_more).performClick();
        settle();
        menu(article, 2).performClick();
        settle();
        logInThroughTheSheet(article, "13800000002");
        assertEquals("收藏成功", toast());
        // Once collected, the panel item's title switches to menu_keep_save; after the second tap
        // it is back to menu_keep.
        assertEquals(article.getString(R.string.menu_keep_save), ((BottomModel) article.adapter().getItem(2)).title);
        assertEquals(1, detail(302, 1).isCollect);
        menu(article, 2).performClick();
        settle();
        assertEquals("已取消收藏", toast());
        assertEquals(article.getString(R.string.menu_keep), ((BottomModel) article.adapter().getItem(2)).title);
        assertEquals(0, detail(302, 1).isCollect);
    }

    @Test
    public void theTextsMarkupsAndTheImagesSizesShowAsTheArticleGivesThem() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        ArticleFragment page = page(article);
        List<ArticleModel> texts = rows(page, 3);
        // Markup is checked on the spans of the bound text. The heading's size span ends at 3, the
        // bold span covers 1 to 5, and the link span covers "官网".
        Spanned heading = (Spanned) ((TextView) row(page, indexOf(page, texts.get(0))).findViewById(R.id.tv_content)).getText();
        AbsoluteSizeSpan size = heading.getSpans(0, heading.length(), AbsoluteSizeSpan.class)[0];
        assertEquals(3, heading.getSpanEnd(size));
        Spanned linked = (Spanned) ((TextView) row(page, indexOf(page, texts.get(1))).findViewById(R.id.tv_content)).getText();
        StyleSpan bold = linked.getSpans(0, linked.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals(Arrays.asList(1, 5), Arrays.asList(linked.getSpanStart(bold), linked.getSpanEnd(bold)));
        LinkSpan link = linked.getSpans(0, linked.length(), LinkSpan.class)[0];
        assertEquals("官网", linked.subSequence(linked.getSpanStart(link), linked.getSpanEnd(link)).toString());
        View quote = row(page, indexOf(page, texts.get(2)));
        // The third text is drawn as a quote on the color_bg background.
        assertEquals(article.getResources().getColor(R.color.color_bg),
                ((ColorDrawable) quote.findViewById(R.id.fl_content).getBackground()).getColor());

        // A wide image shows in its card at its scale; one under 100 wide at its own size.
        View wide = row(page, indexOf(page, rows(page, 2).get(0)));
        assertEquals(View.VISIBLE, wide.findViewById(R.id.cardView).getVisibility());
        assertEquals(View.GONE, wide.findViewById(R.id.siv_image_wrap).getVisibility());
        View small = row(page, indexOf(page, rows(page, 2).get(1)));
        assertEquals(View.GONE, small.findViewById(R.id.cardView).getVisibility());
        // The small image keeps its own width of 80, below the 100 limit, and hides its caption.
        assertEquals(80, small.findViewById(R.id.siv_image_wrap).getLayoutParams().width);
        assertEquals(View.GONE, small.findViewById(R.id.tv_describe).getVisibility());

        // With no column of its own, the header names the source alone.
        article.pager.setCurrentItem(1, false);
        settle();
        View top = row(page(article), 0);
        assertEquals("城市味道", text(top, R.id.tv_name));
        // The second article has no column, so tv_author is hidden and tv_name shows only the
        // source.
        assertEquals(View.GONE, top.findViewById(R.id.tv_author).getVisibility());
    }

    @Test
    public void failedLoadsShowTheirStatesAndLoadOnRetry() throws Exception {
        ArticleFragment page = page(openCard(openHome(), 0));
        // The article fails on a pull to refresh: the error state, whose reload loads it.
        server.stop();
        // With the server stopped, a pull to refresh fails and the fragment shows
        // STATE_HTTP_ERROR.
        page.onRefresh();
        settle();
        assertEquals(SKYBuilder.STATE_HTTP_ERROR, page.showState());
        // Restarting on the same port lets the app's base URL reach the new server.
        server = ApiServer.start(port);
        page.getView().findViewById(R.id.tv_reload).performClick();
        settle();
        assertEquals(SKYBuilder.STATE_CONTENT, page.showState());
        assertEquals("三亚海边的七天", rows(page, 1).get(0).title);

        // The next comments fail: the footer shows it and the page stays; a tap on it loads them.
        server.stop();
        // Load-more fails while the server is down: the footer state is STATE_ERROR and the three
        // loaded comments stay.
        page.recyclerView().scrollBy(0, 100000);
        settle();
        assertEquals(LoadMoreUtils.STATE_ERROR, page.adapter().getState());
        assertEquals(3, comments(page).size());
        server = ApiServer.start(port);
        // The last row is the load-more footer; tapping it retries, and five comments then show.
        row(page, items(page).size() - 1).performClick();
        settle();
        assertEquals(5, comments(page).size());
    }

    @Test
    public void collectWithALoginTheServerNoLongerKnowsShowsItsAnswer() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        logIn("13800000001");
        server.stop();
        // The restarted server does not hold the login made before, so collect gets the server's
        // "please log in" answer and the item keeps menu_keep.
        server = ApiServer.start(port);
        article.findViewById(R.id.iv_more).performClick();
        settle();
        menu(article, 2).performClick();
        settle();
        assertEquals("请先登录", toast());
        assertEquals(article.getString(R.string.menu_keep), ((BottomModel) article.adapter().getItem(2)).title);
    }

    /**
     * The comment texts in list order, from the kind-13 rows.
     */
    private static List<String> comments(ArticleFragment page) {
        List<String> comments = new ArrayList<>();
        for (ArticleModel m : rows(page, 13)) {
            comments.add(m.comment.content);
        }
        return comments;
    }

    /** The item of the "more" panel at the position. */
    private static View menu(ArticleVPActivity article, int position) {
        // article.recyclerView() is the list of the "more" panel; cons_item is the clickable part
        // of each row.
        return row(article.recyclerView(), position).findViewById(R.id.cons_item);
    }

    /** The content as the server now gives it to this device (and user, when logged in). */
    private static ArticleDetailModel.Content detail(long id, int type) throws IOException {
        // Calls articalDetail synchronously with execute(), so the check reads the server's
        // current state rather than anything the app cached.
        return HNAHelper.http(IHomeHttp.class).articalDetail(id, type, null).execute().body().data.content;
    }

    @Test
    public void anErrorReportFromMoreSendsItsReasonCode() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        article.findViewById(R.id.iv_more).performClick();
        settle();
        // Panel items 0 and 1 each send an error report with a different reason code.
        assertEquals(article.getString(R.string.menu_copyright_error), text(menu(article, 0), R.id.tv_name));
        menu(article, 0).performClick();
        settle();
        assertEquals(article.getString(R.string.feed_error_success), toast());
        menu(article, 1).performClick();
        settle();
        List<String> reports = StoreAccess.feedbacks(server);
        assertEquals(2, reports.size());
        // The store keeps reports in order: reason code 2 for item 0 and 3 for item 1, each
        // followed by article id 301 and type 1.
        assertTrue(reports.get(0), reports.get(0).contains(" 2 文章id:301,文章类型:1,"));
        assertTrue(reports.get(1), reports.get(1).contains(" 3 文章id:301,文章类型:1,"));
    }

    @Test
    public void anImageOpensTheViewerAtItWhichSwipesAndSaves() throws Exception {
        ArticleFragment page = page(openCard(openHome(), 0));
        List<ArticleModel> images = rows(page, 2);
        // Tapping the second image opens the viewer on it: two pages, current item 1.
        row(page, indexOf(page, images.get(1))).findViewById(R.id.siv_image_wrap).performClick();
        LookPicActivity viewer = follow(LookPicActivity.class);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        settle();
        // Gets the fragment for position 0 from the pager's adapter, to check what it was given.
        LookPicFragment first = (LookPicFragment) ((PhotoPagerAdapter) pager.getAdapter()).instantiateItem(pager, 0);
        ImageView image = first.getView().findViewById(R.id.iv_image);
        // The image loads off the main thread, so this polls up to 100 times, 50 ms apart, until
        // the view holds a bitmap.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            settle();
        }
        assertEquals(images.get(0).media.url, first.getArguments().getString("image_uri"));

        // A long press asks whether to save; the negative button saves, which the toast and the
        // insert confirm.
        image.performLongClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals("保存成功", toast());
        // The save shows as one insert into the external images table, recorded by the shadow
        // content resolver.
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(viewer.getContentResolver()).getInsertStatements();
        assertEquals(1, saved.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(0).getUri());
    }

    @Test
    public void shareGoesThroughEachTargetAndCopiesOrOpensTheLink() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        // The share link is built on the test server's port from the article's content id 301 and
        // type 1.
        String url = "http://localhost:" + port + "/views/share/articalDetail.html?fromType=share&type=1&contentId=301";
        article.findViewById(R.id.iv_share).performClick();
        settle();
        ShareDialogFragment sheet = (ShareDialogFragment) article.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        View view = sheet.getView();

        view.findViewById(R.id.iv_wechat).performClick();
        settleTogether();
        assertEquals(article.getString(R.string.not_installed_wx), toast());
        // Recorded toasts are cleared between targets, so each toast() check reads only the latest
        // tap.
        ShadowToast.reset();
        view.findViewById(R.id.iv_friend).performClick();
        settleTogether();
        assertEquals(article.getString(R.string.not_installed_wx), toast());
        view.findViewById(R.id.iv_weibo).performClick();
        settleTogether();
        assertEquals(article.getString(R.string.not_installed_weibo), toast());
        ShadowToast.reset();
        view.findViewById(R.id.iv_qq).performClick();
        settle();
        // Tapping iv_qq shows no toast at all, unlike the targets before it.
        assertEquals(0, ShadowToast.shownToastCount());

        view.findViewById(R.id.iv_link).performClick();
        settle();
        assertEquals(article.getString(R.string.copy_edit), toast());
        ClipboardManager clipboard = (ClipboardManager) article.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the exact share link on the clipboard.
        assertEquals(url, clipboard.getText().toString());

        view.findViewById(R.id.iv_web).performClick();
        settle();
        // iv_web hands the same link to an ACTION_VIEW intent.
        Intent browser = shadowOf(article).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
    }

    @Test
    public void theLinkSourceTagAndRecommendationOpenTheirScreens() throws Exception {
        ArticleVPActivity article = openCard(openHome(), 0);
        ArticleFragment page = page(article);

        TextView linked = row(page, indexOf(page, rows(page, 3).get(1))).findViewById(R.id.tv_content);
        LinkSpan link = ((Spanned) linked.getText()).getSpans(0, linked.length(), LinkSpan.class)[0];
        // The span's onClick is called directly instead of touching the text; it opens
        // WebViewNewActivity at the source's ticket page.
        link.onClick(linked);
        settle();
        Intent web = started(WebViewNewActivity.class);
        assertEquals("http://localhost:" + port + "/source/201/ticket", web.getStringExtra("intent_url"));

        row(page, indexOf(page, rows(page, 7).get(0))).findViewById(R.id.tv_look).performClick();
        settle();
        // The source row's tv_look opens the source page for this article, 201 then 301 in the
        // path.
        assertEquals("http://localhost:" + port + "/source/201/301", started(WebViewNewActivity.class).getStringExtra("intent_url"));

        TagGroup tags = row(page, indexOf(page, rows(page, 4).get(0))).findViewById(R.id.tag_group);
        // Child 1 of the tag group is the second tag, which opens its label list with its id and
        // name.
        tags.getChildAt(1).performClick();
        settle();
        Intent tag = started(DetailLabelListActivity.class);
        assertEquals(106, tag.getLongExtra("id", 0));
        assertEquals("海岛", tag.getStringExtra("name"));

        row(page, indexOf(page, rows(page, 12).get(0))).findViewById(R.id.constrain_item).performClick();
        settle();
        // A related article opens in a new reader.
        ArticleVPActivity related = follow(ArticleVPActivity.class);
        assertEquals("一碗米线的云南", rows(page(related), 1).get(0).title);

        // The source, from the header.
        row(page, 0).findViewById(R.id.tv_name).performClick();
        settle();
        Intent source = started(SubscribeDetailActivity.class);
        assertEquals(201, source.getLongExtra("key_id", 0));
        assertEquals("山海旅行志", source.getStringExtra("key_name"));
    }

    @Test
    public void aShareLinkIntoTheAppOpensItsArticleOrPage() throws Exception {
        // A share link starts Home with contentId and type in the query; type 1 opens the article
        // reader.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setData(Uri.parse("http://share.example/open?contentId=303&type=1"));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, link).setup();
        settle();
        ArticleVPActivity article = follow(ArticleVPActivity.class);
        assertEquals("雪山日出怎么拍", rows(page(article), 1).get(0).title);

        // Home is single-task: a link while it runs comes as a new intent.
        home.newIntent(new Intent(link).setData(Uri.parse(
                "http://share.example/open?contentId=307&type=7&linkUrl=http%3A%2F%2Fshop.example%2F307")));
        settle();
        // Type 7 opens a web page at the decoded linkUrl, passing the content id as key_id.
        Intent page = started(WebViewNewActivity.class);
        assertEquals(307, page.getLongExtra("key_id", 0));
        assertEquals("http://shop.example/307", page.getStringExtra("intent_url"));

        // A deleted content shows the reader's deleted state.
        home.newIntent(new Intent(link).setData(Uri.parse("http://share.example/open?contentId=399&type=1")));
        settle();
        ArticleFragment gone = page(follow(ArticleVPActivity.class));
        // Content 399 opens the reader, which shows STATE_EMPTY.
        assertEquals(SKYBuilder.STATE_EMPTY, gone.showState());
    }


    @Test
    public void videoAndAudioGoToThePlayerAndVideoTurnsFullScreenAndBack() throws Exception {
        tapCard(openHome(), 4);
        // The controller is kept so configuration changes can be delivered to this screen.
        ActivityController<ArticleVPActivity> screen = start(ArticleVPActivity.class);
        ArticleVPActivity article = screen.get();
        ArticleFragment page = page(article);
        ArticleModel video = rows(page, 9).get(0);
        assertEquals("http://localhost:" + port + "/media/a304.mp4", video.uri);
        View row = row(page, indexOf(page, video));
        row.findViewById(R.id.iv_play).performClick();
        settle();
        VideoExoPlayerView player = row.findViewById(R.id.player_view);
        assertTrue(player.getPlayer().getPlayWhenReady());
        // The row's height before full screen, kept to check that it is restored.
        int height = row.getLayoutParams().height;

        // Full screen turns the screen; the system then changes the configuration.
        row.findViewById(R.id.exo_full_screen).performClick();
        settle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, article.getRequestedOrientation());
        // Requesting an orientation does not change the configuration here, so the change is sent
        // by hand.
        screen.configurationChange(orientation(article, Configuration.ORIENTATION_LANDSCAPE));
        settle();
        // In landscape the bottom bar hides and the video row fills the parent.
        assertEquals(View.GONE, article.consBottom.getVisibility());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().height);
        // Back leaves full screen instead of closing.
        article.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, article.getRequestedOrientation());
        assertTrue(!article.isFinishing());
        screen.configurationChange(orientation(article, Configuration.ORIENTATION_PORTRAIT));
        settle();
        assertEquals(View.VISIBLE, article.consBottom.getVisibility());
        assertEquals(height, row.getLayoutParams().height);
    }

    @Test
    public void aVideoArticleOpensWhereTheDecimalSeparatorIsAComma() throws Exception {
        Locale locale = Locale.getDefault();
        // The default locale is JVM-wide, so it is restored in finally to keep it from reaching
        // later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            tapCard(openHome(), 4);
            ArticleFragment page = page(start(ArticleVPActivity.class).get());
            assertEquals(SKYBuilder.STATE_CONTENT, page.showState());
            // The article still loads its content and its one video row under a comma decimal
            // separator.
            assertEquals(1, rows(page, 9).size());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void anAudioPartGoesToThePlayer() throws Exception {
        // Opened by a share link, as that article is on no card of the feed's first page.
        Robolectric.buildActivity(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .setData(Uri.parse("http://share.example/open?contentId=306&type=1"))).setup();
        settle();
        ArticleFragment page = page(follow(ArticleVPActivity.class));
        // Article 306 has one audio row, kind 10, with its media on the test server.
        ArticleModel audio = rows(page, 10).get(0);
        assertEquals("http://localhost:" + port + "/media/a306.mp3", audio.uri);
        View row = row(page, indexOf(page, audio));
        assertEquals("太和殿的钟声", text(row, R.id.tv_title));
        // Tapping fl_play shows the player and starts playback.
        row.findViewById(R.id.fl_play).performClick();
        settle();
        VideoExoPlayerView player = row.findViewById(R.id.player_view);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.getPlayer().getPlayWhenReady());
    }

    private static Configuration orientation(Activity screen, int orientation) {
        // Copies the current configuration so only the orientation differs in the change that is
        // sent.
        Configuration config = new Configuration(screen.getResources().getConfiguration());
        config.orientation = orientation;
        return config;
    }
}
