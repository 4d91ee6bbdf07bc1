/*
 * Tests drive the web page activities through Robolectric, opened as HomeActivity or a static
 * launcher starts them or built straight from an intent, and check the loaded URL, the title bar
 * and the views the page shows. open() records the opened activity and its WebView in the page and
 * web fields, and every helper that inspects a page reads them, so a page must be opened first and
 * only the last one opened is checked. Robolectric's WebView records loads without running them,
 * so tests fire the client callbacks themselves, such as page finished, received title, a followed
 * link or an SSL error. Server pages are fetched over HTTP to confirm their content.
 */
package com.drabera.yoyu.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.HomeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The web pages in the app: each page type as the program opens it, the links inside a page, and the
 * login that a finished page gets, against the API server stand-in that serves the H5 pages.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewTest extends ScreenTest {

    /**
     * Used to build intents and read string resources, and through shadowOf to read started
     * activities and grant permissions.
     */
    private Application app;
    /**
     * Overwritten by each open(), so after two openByIntent calls in one test only the second page
     * is inspected.
     */
    private WebViewActivity<?> page;
    private WebView web;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() takes the activity through create, start and resume, and the result goes into the
     * inherited home field, which later clicks and navigation() reach.
     */
    private void startHome(Intent intent) throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
    }

    /** Opens the page that the program started last, as the system would. */
    private <A extends WebViewActivity<?>> A openStarted(Class<A> type) throws InterruptedException {
        // The intent comes from started(type), so Home or a static launcher must have started this
        // page type beforehand.
        return open(type, started(type));
    }

    /**
     * The cast assumes the layout's R.id.webview is a WebView; findViewById gives null if the
     * layout lacks that id, and then every helper that uses web fails.
     */
    private <A extends WebViewActivity<?>> A open(Class<A> type, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        page = activity;
        web = (WebView) activity.findViewById(R.id.webview);
        return activity;
    }

    /**
     * The intent_type extra picks the page: in these tests 16 gives the community rules, 17 the
     * about screen and 18 the agreement.
     */
    private WebViewNewActivity openByIntent(int type) throws InterruptedException {
        return open(WebViewNewActivity.class, new Intent(app, WebViewNewActivity.class).putExtra("intent_type", type));
    }

    private String loaded() {
        // Null when nothing was loaded, as on the about screen, type 17.
        return shadowOf(web).getLastLoadedUrl();
    }

    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // The delimiter \A matches only at the start of input, so next() returns the whole
            // body as one token; an empty body makes next() throw NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }

    private int visibility(int id) {
        return page.findViewById(id).getVisibility();
    }

    private void finishLoading() throws InterruptedException {
        // Fired by hand with the last loaded URL, because the shadow WebView never finishes a
        // load; the page's choices for ll_right and loading_layout are made only here.
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded());
        settle();
    }

    private boolean follow(String url) {
        // True means the page dealt with the link itself, false that the WebView goes on to load
        // it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    private Menu menu() {
        // performIdentifierAction on this menu runs an item just as a tap on it would.
        return page.toolbar().getMenu();
    }

    @Test
    public void splashTargetOpensAPlainPageThatTakesThePageTitle() throws Exception {
        String url = server.baseUrl() + "h5/uyu/rules.html";
        // The splash settings must be committed before Home starts for Home to open the splash
        // URL.
        HNAHelper.getFileManage().splashType = 1;
        HNAHelper.getFileManage().splashValue = url;
        HNAHelper.getFileManage().commit();
        startHome(null);
        openStarted(WebViewNewActivity.class);

        assertEquals(url, loaded());
        assertTrue(fetch(url).contains("<title>用户协议</title>"));
        // the page's own title goes into the title bar
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "用户协议");
        assertEquals("用户协议", page.mTitle.getText().toString());
        assertEquals(View.VISIBLE, page.toolbar().getVisibility());
        finishLoading();
        // a page without a content id can't be shared or collected
        assertEquals(View.INVISIBLE, visibility(R.id.ll_right));
        assertEquals(View.GONE, visibility(R.id.loading_layout));
    }

    @Test
    public void rulesAboutAndAgreementPagesComeFromTheServer() throws Exception {
        openByIntent(16);
        assertEquals(server.baseUrl() + "h5/uyu/uyurules.html", loaded());
        assertEquals(app.getString(R.string.shequ), page.mTitle.getText().toString());
        assertTrue(fetch(loaded()).contains("<title>社区规范</title>"));

        openByIntent(18);
        assertEquals(server.baseUrl() + "h5/uyu/rules.html", loaded());
        assertEquals(app.getString(R.string.agreement), page.mTitle.getText().toString());

        openByIntent(17);
        // The about screen loads no URL at all and shows its own layout instead.
        assertNull(loaded());
        assertEquals(app.getString(R.string.about), page.mTitle.getText().toString());
        assertEquals(View.GONE, web.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.about_layout));
        assertEquals("2.0.5", ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void myOrdersOpensTheUsersOrderList() throws Exception {
        // The token returned by logIn must reach the order list URL as its query, as checked
        // below.
        String token = logIn("13800000001").data.userBaseInfo.token;
        startHome(null);
        navigation().getViewAtPosition(2).performClick();
        settle();
        home.findViewById(R.id.order_layout).performClick();
        settle();
        openStarted(WebViewActivity.class);

        // The token is read before Home starts, so this also checks that the URL carries the token
        // of the user logged in.
        assertEquals(server.baseUrl() + "h5/uyu/order_list.html?token=" + token, loaded());
        assertEquals(app.getString(R.string.my_order_list), page.mTitle.getText().toString());
        String html = fetch(loaded());
        // The server answers with this user's orders only; YY170000002 must be missing.
        assertTrue(html.contains("YY170000001"));
        assertFalse(html.contains("YY170000002"));
    }

    @Test
    public void pageWithoutTitleBar() throws Exception {
        startHome(null);
        WebViewActivity.open(server.baseUrl() + "h5/uyu/pre_ticket_extrance.html");
        openStarted(WebViewActivity.class);

        assertEquals(server.baseUrl() + "h5/uyu/pre_ticket_extrance.html", loaded());
        // This URL opens with no title bar at all.
        assertEquals(View.GONE, page.toolbar().getVisibility());
    }

    @Test
    public void sharedPageShowsItsTitleCollectAndShare() throws Exception {
        startHome(null);
        WebViewNewActivity.launchShareWebView("分享的话", server.baseUrl() + "s/201.html", "山海之间", "http://img/1.png", 22, 301, 1);
        openStarted(WebViewNewActivity.class);

        assertEquals(server.baseUrl() + "s/201.html", loaded());
        assertEquals("山海之间", page.mTitle.getText().toString());
        finishLoading();
        assertEquals(View.VISIBLE, visibility(R.id.ll_right));
        // getCreatedFromResId shows which resource the collect icon was drawn from.
        assertEquals(R.mipmap.star_on, shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
        page.findViewById(R.id.share_layout).performClick();
        settle();
        // The dialog is looked up by its class name as the fragment tag, so it must be added with
        // exactly that tag.
        ShareDialogFragment share = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("山海之间", share.getArguments().getString("key_title"));
        assertEquals("分享的话", share.getArguments().getString("key_summary"));
        assertEquals(server.baseUrl() + "s/201.html", share.getArguments().getString("key_targe"));
    }

    @Test
    public void commodityPageShowsLikeCollectAndShare() throws Exception {
        startHome(null);
        String url = server.baseUrl() + "p/307.html";
        WebViewNewActivity.launchDiscoverWebView(307, 7, "西沙群岛邮轮四日", "含往返船票", url, "http://img/307.png", 1, 12, 1);
        openStarted(WebViewNewActivity.class);

        assertEquals(url, loaded());
        assertEquals(View.GONE, page.mTitle.getVisibility());
        assertEquals(View.GONE, visibility(R.id.ll_right));
        assertEquals(View.VISIBLE, visibility(R.id.iv_like));
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals(app.getString(R.string.collect_save), menu().findItem(R.id.action_settings_collect).getTitle().toString());
        // share: the commodity is shared through its share frame page, which wraps its link
        menu().performIdentifierAction(R.id.action_settings_share, 0);
        settle();
        ShareDialogFragment share = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        Uri target = Uri.parse(share.getArguments().getString("key_targe"));
        // The share target is the frame page, not the commodity URL, which rides along in linkUrl
        // together with the contentId.
        assertEquals("/h5/uyu/views/share/linkframe.html", target.getPath());
        assertEquals(url, target.getQueryParameter("linkUrl"));
        assertEquals("307", target.getQueryParameter("contentId"));
    }

    @Test
    public void shareLinkOpensTheCommodityById() throws Exception {
        logIn("13800000001");
        String url = server.baseUrl() + "p/307.html";
        // Uri.encode keeps the slashes and colon of linkUrl from breaking the deep link's own
        // query.
        startHome(new Intent(app, HomeActivity.class).setData(Uri.parse("yoyu://share?contentId=307&type=7&linkUrl=" + Uri.encode(url))));
        openStarted(WebViewNewActivity.class);

        assertEquals(url, loaded());
        // like count and collect state come from the server's content detail
        assertEquals("12", ((TextView) page.findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals(app.getString(R.string.collect), menu().findItem(R.id.action_settings_collect).getTitle().toString());
        // the commodity (a content of type 7, not a billboard) is collected and the collect cancelled
        menu().performIdentifierAction(R.id.action_settings_collect, 0);
        settle();
        assertEquals(app.getString(R.string.collect_save), menu().findItem(R.id.action_settings_collect).getTitle().toString());
        menu().performIdentifierAction(R.id.action_settings_collect, 0);
        settle();
        assertEquals(app.getString(R.string.collect), menu().findItem(R.id.action_settings_collect).getTitle().toString());
        menu().performIdentifierAction(R.id.action_settings_share, 0);
        settle();
        ShareDialogFragment share = (ShareDialogFragment) page.getSupportFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("西沙群岛邮轮四日", share.getArguments().getString("key_title"));
        // The summary comes from the server's content detail, since the deep link carries none.
        assertEquals("含往返船票与岛上导览。", share.getArguments().getString("key_summary"));
    }

    @Test
    public void linksInsideAPage() throws Exception {
        logIn("13800000001");
        startHome(null);
        WebViewNewActivity.launchWebViewWithTitle("游鱼精选", server.baseUrl() + "h5/uyu/rules.html");
        openStarted(WebViewNewActivity.class);

        // tel: asks for the call permission, then dials
        assertTrue(follow("tel:4008001234"));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        page.onRequestPermissionsResult(shadowOf(page).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // getNextStartedActivity removes the intent it returns, so each check consumes one started
        // activity.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());

        // the pay links of WeChat and QQ go to those apps
        for (String url : new String[]{"weixin://wap/pay?prepayid=wx1", "mqqapi://forward/url?src_type=web"}) {
            assertTrue(follow(url));
            Intent view = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(url, view.getDataString());
        }

        // the order list link switches Home to My
        assertTrue(follow(server.baseUrl() + "h5/uyu/order_list.html"));
        settle();
        // Item 2 of the bottom navigation, the tab that opens the order list in
        // myOrdersOpensTheUsersOrderList.
        assertEquals(2, navigation().getCurrentItem());

        // close: closes the page
        assertTrue(follow("close:"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPayLinkWithoutItsAppInstalledLeavesThePageOpen() throws Exception {
        openByIntent(18);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves, so the page staying open shows that it catches that failure.
        shadowOf(app).checkActivities(true);
        assertTrue(follow("weixin://wap/pay?prepayid=wx1"));
        assertFalse(page.isFinishing());
    }

    @Test
    public void otherSchemesStayInThePageAndCertificateErrorsAreCancelled() throws Exception {
        openByIntent(18);
        for (String url : new String[]{"com://open", "ctrip://hotel/1", "alipays://platformapi/startApp", "intent://x"}) {
            // Each of these is consumed with a true result, yet none starts an activity, as the
            // null below checks.
            assertTrue(url, follow(url));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
        // web links load in the page
        assertFalse(follow("https://m.example/a.html"));
        assertFalse(follow(server.baseUrl() + "h5/uyu/rules.html"));

        // A one-element array lets the anonymous handler set a flag that the test then reads.
        final boolean[] cancelled = {false};
        SslErrorHandler handler = new SslErrorHandler() {
            @Override
            public void cancel() {
                cancelled[0] = true;
            }
        };
        // A null SslError shows the page cancels without reading the error.
        shadowOf(web).getWebViewClient().onReceivedSslError(web, handler, null);
        assertTrue(cancelled[0]);
    }

    @Test
    public void titleAndCollectRules() throws Exception {
        // a hotel link opens a plain page without the collect button; a booking title has the app's own name
        startHome(new Intent(app, HomeActivity.class).setData(Uri.parse("yoyu://share?contentId=5&type=107")));
        openStarted(WebViewActivity.class);
        // Content type 107 opens the hotel page by id in a WebViewActivity.
        assertEquals(server.baseUrl() + "h5/uyu/hotel_detail.html?id=5", loaded());
        assertEquals(View.GONE, visibility(R.id.ll_market));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Booking.com 酒店");
        // A received title containing Booking is replaced by the app's own hotel title.
        assertEquals(app.getString(R.string.yoyu_jx_hotel), page.mTitle.getText().toString());

        // only plain pages take the page's title; a page with a content id can be shared and collected
        openByIntent(16);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "别的标题");
        assertEquals(app.getString(R.string.shequ), page.mTitle.getText().toString());
        // loadUrl sets loaded(), so finishLoading reports this contentId URL as the finished page.
        web.loadUrl(server.baseUrl() + "h5/uyu/uyurules.html?contentId=301");
        finishLoading();
        assertEquals(View.VISIBLE, visibility(R.id.ll_right));
    }
}
