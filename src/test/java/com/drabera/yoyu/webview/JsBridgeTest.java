/*
 * Exercises the bridge object that WebViewNewActivity registers on its WebView: tests fetch it
 * from Robolectric's WebView shadow, call its execute with the JSON a page would send, and read
 * the last URL the WebView was asked to load as the app's answer. A page is opened either alone
 * from its intent or over Home, the latter when an action switches Home's tabs. Loading
 * about:blank before an action resets that last URL, so an unchanged value proves that no callback
 * was made. Pay tests drive PayDialogFragment, found by its class-name tag on whichever activity
 * is current.
 */
package com.drabera.yoyu.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.apiserver.StoreAccess;
import com.drabera.yoyu.common.fragment.PayDialogFragment;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.SettingActivity;
import com.drabera.yoyu.webview.js.WebJsInterface;
import com.drabera.yoyu.webview.manage.WebViewManage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The JS bridge as a page uses it: the page calls the object that the app adds to its WebView with an
 * action's JSON, and gets the app's answers as the javascript: URLs that the app loads into it.
 */
@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest extends ScreenTest {

    /**
     * Order id on the server that belongs to the first reader; the second user is refused it as
     * not existing.
     */
    private static final String ORDER = "YY170000001";
    /**
     * The answer expected whenever payment does not complete: the page's paid callback with status
     * "0".
     */
    private static final String UNPAID = "javascript:paid('{\"status\":\"0\"}')";

    /**
     * Set in setUp and by open; each test replaces them.
     */
    private Application app;
    private WebViewNewActivity page;
    private WebView web;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Home, then a page on top of it, as the splash target or an article's link opens one. (A login
     * from a page reloads Home's feed, whose pull-down header animates without end under the paused
     * clock, so the tests that log in through the page open it by its intent alone.)
     */
    private void openPageOverHome() throws InterruptedException {
        // Home comes first so the page sits above it and the navigation tabs can be checked.
        openHome();
        WebViewNewActivity.launchWebViewWithTitle("游鱼精选", server.baseUrl() + "h5/uyu/rules.html");
        // The page is built from the intent that launchWebViewWithTitle started, as the app would
        // start it.
        open(started(WebViewNewActivity.class));
    }

    private void openPage() throws InterruptedException {
        // Uses the same address as the page over Home, so lastCall starts out as the page's own
        // URL, which several tests compare against.
        open(new Intent(app, WebViewNewActivity.class).putExtra("intent_type", 9)
                .putExtra("intent_url", server.baseUrl() + "h5/uyu/rules.html"));
    }

    private void open(Intent intent) throws InterruptedException {
        // setup runs the activity through create, start and resume before the WebView is looked
        // up.
        page = Robolectric.buildActivity(WebViewNewActivity.class, intent).setup().get();
        settle();
        web = (WebView) page.findViewById(R.id.webview);
    }

    /** What the page runs: window.yoyu.execute(JSON.stringify({action: ..., params: {...}})). */
    private void execute(String action, JSONObject params) throws Exception {
        // The bridge is whatever object was added under JS_NAME, so these tests go through the
        // same entry point a page's script uses.
        WebJsInterface bridge = (WebJsInterface) shadowOf(web).getJavascriptInterface(WebViewManage.JS_NAME);
        // The action name and its params are wrapped in one JSON string, the form a page passes
        // after stringifying.
        bridge.execute(new JSONObject().put("action", action).put("params", params).toString());
        settle();
    }

    /** The last javascript: call that the app made into the page. */
    private String lastCall() {
        // Until the app makes a javascript: call, this still returns the page's own URL or
        // whatever was loaded last.
        return shadowOf(web).getLastLoadedUrl();
    }

    private DialogFragment dialog(Class<?> type) {
        // A dismissed dialog leaves the fragment manager, so this returns null once the pay dialog
        // closes.
        return (DialogFragment) HNAHelper.screenHelper().getCurrentActivity().getSupportFragmentManager()
                .findFragmentByTag(type.getName());
    }


    @Test
    public void loginActionGivesTheLoggedInUser() throws Exception {
        logIn("13800000001");
        openPage();
        execute("LoginAction", new JSONObject().put("callback", "onLogin").put("backUrl", "/mine"));

        assertTrue(lastCall(), lastCall().startsWith("javascript:onLogin('"));
        // The JSON is cut out between the prefix and the closing two characters, the quote and
        // parenthesis.
        JSONObject back = new JSONObject(lastCall().substring("javascript:onLogin('".length(), lastCall().length() - 2));
        // Status "1" marks a logged-in user, and backUrl is echoed back as sent.
        assertEquals("1", back.getString("status"));
        assertEquals("/mine", back.getString("backUrl"));
        assertEquals("小鱼", back.getJSONObject("userInfo").getString("userName"));
    }

    @Test
    public void loginActionLogsInFirstAndThenCallsBack() throws Exception {
        openPage();
        execute("LoginAction", new JSONObject().put("callback", "onLogin").put("backUrl", "/mine"));
        // Logged out, no callback is made yet; the last URL is still the page's own.
        assertEquals(server.baseUrl() + "h5/uyu/rules.html", lastCall());
        // Once the login sheet succeeds, the same action answers with the newly logged-in user.
        logInThroughTheSheet(page, "13800000002");

        assertTrue(HNAHelper.getUserManage().isLoggedIn());
        assertTrue(lastCall(), lastCall().startsWith("javascript:onLogin('"));
        assertTrue(lastCall(), lastCall().contains("山野"));
    }

    @Test
    public void userInfoActionSwitchesToMy() throws Exception {
        logIn("13800000001");
        openPageOverHome();
        execute("UserInfoAction", new JSONObject());

        // Tab index 2 is where this action leaves Home's navigation; the order list action lands
        // on the same tab.
        assertEquals(2, navigation().getCurrentItem());
    }

    @Test
    public void orderListActionOpensTheOrderList() throws Exception {
        logIn("13800000001");
        openPageOverHome();
        execute("orderListAction", new JSONObject());

        assertEquals(2, navigation().getCurrentItem());
        Intent orders = started(WebViewActivity.class);
        // Besides switching tabs, the order list opens its own web screen with intent type 19.
        assertEquals(19, orders.getIntExtra("intent_type", 0));
    }

    @Test
    public void shareActionSetsWhatTheShareButtonShares() throws Exception {
        openPage();
        execute("ShareAction", new JSONObject().put("shareTitle", "三亚五日").put("shareContent", "海岛行程")
                .put("shareUrl", "http://m.example/t?id=5").put("shareImgUrl", "http://m.example/5.png"));
        page.findViewById(R.id.share_layout).performClick();
        settle();

        ShareDialogFragment share = (ShareDialogFragment) dialog(ShareDialogFragment.class);
        assertEquals("三亚五日", share.getArguments().getString("key_title"));
        assertEquals("海岛行程", share.getArguments().getString("key_summary"));
        // the share link is marked as shared from a page
        assertEquals("http://m.example/t?type=107&id=5", share.getArguments().getString("key_targe"));
        assertEquals("http://m.example/5.png", share.getArguments().getString("key_url"));
    }

    @Test
    public void collectionActionSetsTheCollectState() throws Exception {
        openPage();
        execute("CollectionAction", new JSONObject().put("id", 301).put("isCollection", 1).put("targetType", 1));
        // isCollection 1 shows the filled star and 0 the empty one, checked through the drawable's
        // resource id.
        assertEquals(R.mipmap.star_on, shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());

        execute("CollectionAction", new JSONObject().put("id", 301).put("isCollection", 0).put("targetType", 1));
        assertEquals(R.mipmap.star_off, shadowOf(((android.widget.ImageView) page.findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void goBackStepsBackInThePage() throws Exception {
        openPage();
        WebJsInterface bridge = (WebJsInterface) shadowOf(web).getJavascriptInterface(WebViewManage.JS_NAME);
        bridge.goBack();
        settle();
        // With no history the bridge does not call goBack on the WebView; once the shadow reports
        // history, it calls it once.
        assertEquals(0, shadowOf(web).getGoBackInvocations());

        shadowOf(web).setCanGoBack(true);
        bridge.goBack();
        settle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    /** The pay dialog's choice and then its pay button. */
    private void pay(int choice) throws InterruptedException {
        // choice is the view id of a row inside the dialog; settle follows each click so the
        // request and its answer complete.
        PayDialogFragment dialog = (PayDialogFragment) dialog(PayDialogFragment.class);
        assertNotNull(dialog);
        dialog.getDialog().findViewById(choice).performClick();
        settle();
        dialog.getDialog().findViewById(R.id.pay).performClick();
        settle();
    }

    @Test
    public void payWithWeChatOrAlipayStaysUnpaid() throws Exception {
        logIn("13800000001");
        openPage();
        // Each pair holds a pay option's row id and the string resource of the toast expected for
        // it.
        int[][] choices = {{R.id.wxpay_layout, R.string.not_installed_wx}, {R.id.alipay_layout, R.string.not_installed_alipay}};
        for (int[] choice : choices) {
            // Resets the last URL so that each round's answer is read fresh.
            web.loadUrl("about:blank");
            execute("PayAction", new JSONObject().put("orderId", ORDER).put("callback", "paid"));
            pay(choice[0]);

            assertEquals(app.getString(choice[1]), toast());
            assertEquals(UNPAID, lastCall());
            // The dialog is dismissed after either attempt.
            assertNull(dialog(PayDialogFragment.class));
        }
    }

    @Test
    public void alipayIsPaidOnlyWhenTheServerHoldsTheOrderPaid() throws Exception {
        logIn("13800000001");
        openPage();
        // Marks the order paid on the server; only then does this pay path report status "1".
        StoreAccess.setPaid(server, ORDER);
        execute("PayAction", new JSONObject().put("orderId", ORDER).put("callback", "paid"));
        pay(R.id.alipay_layout);

        assertEquals("javascript:paid('{\"status\":\"1\"}')", lastCall());
    }

    @Test
    public void payRefusalsAndTheDialogsOwnButtons() throws Exception {
        openPage();
        // logged out, the server refuses and the page hears unpaid
        execute("PayAction", new JSONObject().put("orderId", ORDER).put("callback", "paid"));
        pay(R.id.alipay_layout);
        // Logged out, the server's refusal message is shown as a toast and the page still hears
        // unpaid.
        assertEquals("请先登录", toast());
        assertEquals(UNPAID, lastCall());

        // another user's order
        logIn("13800000002");
        web.loadUrl("about:blank");
        execute("PayAction", new JSONObject().put("orderId", ORDER).put("callback", "paid"));
        pay(R.id.alipay_layout);
        // The second user asks for the first user's order, and the server answers that it does not
        // exist.
        assertEquals("订单不存在", toast());
        assertEquals(UNPAID, lastCall());

        // pay with no choice does nothing; the close button closes without an answer
        web.loadUrl("about:blank");
        execute("PayAction", new JSONObject().put("orderId", ORDER).put("callback", "paid"));
        PayDialogFragment dialog = (PayDialogFragment) dialog(PayDialogFragment.class);
        dialog.getDialog().findViewById(R.id.pay).performClick();
        settle();
        // Pay with no option chosen leaves the dialog open.
        assertNotNull(dialog(PayDialogFragment.class));
        dialog.getDialog().findViewById(R.id.img_cha).performClick();
        settle();
        assertNull(dialog(PayDialogFragment.class));
        // Closing makes no callback, so the last URL is still the blank page.
        assertEquals("about:blank", lastCall());
    }

    @Test
    public void actionsThatTheAppDoesNotKnowAreIgnored() throws Exception {
        openPage();
        WebJsInterface bridge = (WebJsInterface) shadowOf(web).getJavascriptInterface(WebViewManage.JS_NAME);
        // An unknown action, a string that is not JSON and an OrderCountAction call make no
        // javascript: call, so the last URL stays the page's.
        bridge.execute("{\"action\":\"NoSuchAction\",\"params\":{\"callback\":\"cb\"}}");
        bridge.execute("not json");
        bridge.execute("{\"action\":\"OrderCountAction\",\"params\":{\"callback\":\"cb\"}}");
        settle();
        assertEquals(server.baseUrl() + "h5/uyu/rules.html", lastCall());
    }

    @Test
    public void shareLinksThatHaveATypeOrNoQueryStayAsTheyAre() throws Exception {
        openPage();
        // A link that already carries a type parameter, and a link without a query, are both kept
        // exactly as sent.
        for (String url : new String[]{"http://m.example/t?type=3&id=5", "http://m.example/t"}) {
            execute("ShareAction", new JSONObject().put("shareTitle", "t").put("shareUrl", url));
            assertEquals(url, page.biz().getShareData().shareUrl);
        }
    }

    @Test
    public void aFinishedPageGetsTheLoginAsCookie() throws Exception {
        openPage();
        String url = lastCall();
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Logged out, finishing a page sets no cookie for its URL.
        assertNull(CookieManager.getInstance().getCookie(url));

        // logIn returns the login response, whose token the cookie must carry after the next page
        // finish.
        String token = logIn("13800000001").data.userBaseInfo.token;
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("token=" + token, CookieManager.getInstance().getCookie(url));
    }

    @Test
    public void logoutFromSettingsCallsThePageBack() throws Exception {
        logIn("13800000001");
        openPage();
        // Settings is opened on its own while the page stays alive, and logging out there still
        // reaches the page's WebView.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        settings.findViewById(R.id.rl_logout).performClick();
        settle();
        // The logout confirmation is the latest dialog shown, and its delete row confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_layout).performClick();
        settle();

        assertFalse(HNAHelper.getUserManage().isLoggedIn());
        // The page hears the logout callback with isAutoSkip set to 0.
        assertEquals("javascript:loginoutCallback('{\\'isAutoSkip\\': 0 }')", lastCall());
    }
}
