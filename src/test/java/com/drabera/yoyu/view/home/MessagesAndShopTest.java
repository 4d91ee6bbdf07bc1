/*
 * Drives the message list and the shop web page through BScreenTest's helpers, first logging in a
 * seeded phone number wherever the server's answers depend on a user. The message tests check row
 * contents, what each row's click starts, paging to the end row, following back and the empty
 * page. The shop tests load the mall in a WebView and feed the page's WebViewClient and its
 * JavaScript bridge by hand. They then read the product page back from the server to check the
 * collected flag, and check where each pay link goes.
 */
package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.discover.BScreenTest;
import com.drabera.yoyu.view.home.fragment.MessageFragment;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.drabera.yoyu.view.topic.ReplayListActivity;

import java.util.Arrays;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.fragment.ShopFragment;
import com.drabera.yoyu.webview.js.WebJsInterface;
import com.drabera.yoyu.webview.manage.WebViewManage;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version B's message list (MessageFragment) and shop page (ShopFragment), each in a plain screen as no screen hosts them. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndShopTest extends BScreenTest {

    @Test
    public void messagesListWhatHappenedNewestFirstLoadMoreAndEachOpensItsPost() throws Exception {
        // The user behind 13800000001 has messages on the server, while 13800000004 below has
        // none.
        logIn("13800000001");
        MessageFragment messages = host(new MessageFragment());
        RecyclerView list = messages.recyclerView();
        // There are four rows at first, and the first three are checked here as name and action,
        // newest first.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("老周", "评论了你"), texts(row(list, 0)).subList(0, 2));
        assertEquals(Arrays.asList("阿青", "收藏了你发布的"), texts(row(list, 1)).subList(0, 2));
        assertEquals(Arrays.asList("山野", "喜欢你发布的"), texts(row(list, 2)).subList(0, 2));

        // A comment message opens its reply list, keyed by commentId, while a like opens the post
        // itself by contentId; both point at post 9004 here.
        click(row(list, 0).findViewById(R.id.view_layout));
        assertEquals("9004", started(ReplayListActivity.class).getStringExtra("commentId"));
        click(row(list, 2).findViewById(R.id.view_layout));
        assertEquals("9004", started(NewArticleDetailActivity.class).getStringExtra("contentId"));

        // Scrolling to the end loads the next page: the count goes from 4 to 7, and the last row,
        // index 6, is the end-of-list row rather than a message.
        toEnd(list);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(messages.getString(R.string.topic_bottom), text(row(list, 6), R.id.tv_title));
        // 老周 follows 小鱼, who follows back from the row
        assertEquals(Arrays.asList("老周", "关注了你", messages.getString(R.string.no_focus)),
                Arrays.asList(text(row(list, 3), R.id.name), text(row(list, 3), R.id.info), text(row(list, 3), R.id.isAttention)));
        // Pressing the row's follow button turns its label from no_focus to focused_each and shows
        // the focus_success toast, without leaving the list.
        click(row(list, 3).findViewById(R.id.isAttention));
        assertEquals(messages.getString(R.string.focused_each), text(row(list, 3), R.id.isAttention));
        // no user page is open, so nothing asks the server for one (its answer was 用户不存在)
        assertEquals(messages.getString(R.string.focus_success), toast());
    }

    /** The product's page as the server gives it to the logged-in user. */
    private String productPage(long id) throws Exception {
        // The token is read from the current login, so the page reflects that user's collected
        // state.
        String url = server.baseUrl() + "h5/uyu/product.html?contentId=" + id + "&token=" + HNAHelper.getUserManage().getToken();
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole
            // response body as one token.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void theShopShowsTheMallAndAProductIsCollectedSharedAndItsPayLinkGoesToTheWalletApp() throws Exception {
        logIn("13800000001");
        ShopFragment shop = host(new ShopFragment());
        View screen = shop.getView().getRootView();
        WebView web = screen.findViewById(R.id.webview);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/h5/uyu/index.html"));
        assertEquals(shop.getString(R.string.shop), text(screen, R.id.tv_title));

        // the mall's link to a product: the page opens in place, with collect and share, and hands its data to the app
        String product = server.baseUrl() + "h5/uyu/product.html?contentId=1401";
        // Returning true means the client handles the link itself: it loads the product URL into
        // the same WebView, so the last loaded URL changes to it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, product));
        assertEquals(product, shadowOf(web).getLastLoadedUrl());
        // Robolectric's WebView renders nothing, so the page-finished callback is called by hand;
        // it is what brings up the collect and share buttons checked just below.
        shadowOf(web).getWebViewClient().onPageFinished(web, product);
        pump();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_right).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_title_back).getVisibility());
        // The bridge is the object registered under WebViewManage.JS_NAME, and calling execute
        // with JSON plays the product page's script: first it hands over the share data, then the
        // collect state isCollection 0 for product 1401.
        WebJsInterface bridge = (WebJsInterface) shadowOf(web).getJavascriptInterface(WebViewManage.JS_NAME);
        bridge.execute(new JSONObject().put("action", "ShareAction").put("params", new JSONObject().put("shareTitle", "三亚潜水一日游")
                .put("shareContent", "三亚潜水一日游 ¥399").put("shareUrl", product).put("shareImgUrl", server.baseUrl() + "img/product-1401.png")).toString());
        bridge.execute(new JSONObject().put("action", "CollectionAction").put("params", new JSONObject().put("id", 1401)
                .put("isCollection", 0).put("targetType", 5)).toString());
        pump();

        // Each press of the collect button flips the server's state: the first makes the page say
        // isCollection:1, and the second makes it say isCollection:0 again.
        click(screen.findViewById(R.id.ll_market));
        assertTrue(productPage(1401).contains("isCollection:1"));
        click(screen.findViewById(R.id.ll_market));
        assertTrue(productPage(1401).contains("isCollection:0"));

        // The share dialog is found by its class-name tag, and its arguments carry the title and
        // URL sent through ShareAction.
        click(screen.findViewById(R.id.share_layout));
        ShareDialogFragment share = (ShareDialogFragment) shop.getFragmentManager().findFragmentByTag(ShareDialogFragment.class.getName());
        assertEquals("三亚潜水一日游", share.getArguments().getString("key_title"));
        assertEquals(product, share.getArguments().getString("key_targe"));

        // the pay links: WeChat's goes to the wallet app, Alipay's is left alone
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=P1401"));
        // getNextStartedActivity hands back the intent fired for the wallet link, which is a VIEW
        // intent whose data is the unchanged weixin URL.
        Intent pay = shadowOf(shop.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=P1401", pay.getDataString());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=20000067"));
        // The Alipay link also returns true but loads nothing, so the product page is still the
        // last loaded URL.
        assertEquals(product, shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void withoutTheWalletAppThePayLinkIsLeftAlone() throws Exception {
        ShopFragment shop = host(new ShopFragment());
        WebView web = shop.getView().getRootView().findViewById(R.id.webview);
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves an intent, as here, where no app handles weixin links; the client must still
        // return true.
        shadowOf(app).checkActivities(true);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://wap/pay?prepayid=P1401"));
    }

    @Test
    public void noMessagesShowTheEmptyPage() throws Exception {
        logIn("13800000004");
        MessageFragment messages = host(new MessageFragment());
        // An empty list shows the empty_dynamic text in place of rows.
        assertEquals(0, messages.recyclerView().getAdapter().getItemCount());
        assertEquals(messages.getString(R.string.empty_dynamic), text(messages.getView(), R.id.empty_text));
        assertTrue(messages.getView().findViewById(R.id.empty_text).isShown());
    }

    @Test
    public void aGuestWhoCollectsAProductIsSentToLogin() throws Exception {
        // There is no logIn here, so the shop runs as a guest.
        ShopFragment shop = host(new ShopFragment());
        View screen = shop.getView().getRootView();
        WebView web = screen.findViewById(R.id.webview);
        WebJsInterface bridge = (WebJsInterface) shadowOf(web).getJavascriptInterface(WebViewManage.JS_NAME);
        bridge.execute(new JSONObject().put("action", "CollectionAction").put("params", new JSONObject().put("id", 1401)
                .put("isCollection", 0).put("targetType", 5)).toString());
        pump();
        // For a guest, the collect press opens the login screen.
        click(screen.findViewById(R.id.ll_market));
        started(LoginActivity.class);
    }
}
