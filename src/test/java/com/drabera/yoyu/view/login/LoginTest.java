package com.drabera.yoyu.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.db.IUser;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.SubscribeModel;
import com.drabera.yoyu.http.response.ThirdPartyRegisterModel;
import com.drabera.yoyu.view.home.fragment.MyFragment;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.my.ProfileInfoActivity;
import com.drabera.yoyu.view.my.SettingActivity;
import com.drabera.yoyu.webview.WebViewActivity;
import com.drabera.yoyu.wxapi.WXEntryActivity;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.connect.UserInfo;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.time.Duration;

import jc.sky.SKYHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The login sheet from Home's "my" tab against the API server stand-in: phone and code, WeChat, QQ and
 * Weibo sign-in, the merge question of a new user, binding a phone from the profile, the step deferred
 * to after login, and logout from the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTest {

    @BeforeClass
    public static void pointWeiboHere() {
        // Points Weibo's base URL at the local server for this class; cleared after it.
        System.setProperty("yoyu.weibo.baseUrl", "http://localhost:" + port + "/");
    }

    @AfterClass
    public static void clearWeibo() {
        System.clearProperty("yoyu.weibo.baseUrl");
    }

    @After
    public void clearSignInResults() {
        // The sign-in answers are static; with null, WeChat counts as not installed and QQ and
        // Weibo as cancelled, as thirdPartyRefusals expects.
        WXAPIFactory.setAuthCode(null);
        Tencent.setLoginResult(null);
        UserInfo.setUserInfoResult(null);
        SsoHandler.setAuthResult(null);
    }

    /**
     * settle, one task at a time with a millisecond after each: Discover's pull-to-refresh animation,
     * started by the reload after a login, reposts itself at once until its time is up, which a
     * paused clock never reaches.
     */
    private static void settleAll() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Four rounds, since pool work can post main-thread tasks that start pool work again.
        for (int i = 0; i < 4; i++) {
            // Fails the test if the pool is not idle within 10 seconds.
            assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
            // 0 means nothing is scheduled; only tasks already due run, so delayed ones stay
            // queued.
            long next = main.getNextScheduledTaskTime().toMillis();
            while (next != 0 && next <= SystemClock.uptimeMillis()) {
                main.runOneTask();
                // Each task moves the clock by 1 ms, so an animation that reposts itself ends
                // after about as many tasks as its length in milliseconds.
                ShadowSystemClock.advanceBy(Duration.ofMillis(1));
                assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
                next = main.getNextScheduledTaskTime().toMillis();
            }
        }
    }

    /** Home, then the "my" tab, which asks a logged-out user to log in. */
    private LoginDialogFragment sheetFromMyTab() throws InterruptedException {
        openHome();
        navigation().getViewAtPosition(2).performClick();
        settle();
        return sheet(home);
    }

    /** The "my" tab's page. */
    private View myTab() {
        return tab(MyFragment.class).getView();
    }

    /** The login sheet, shown by the screen or by one of its pages. */
    private static LoginDialogFragment sheet(FragmentActivity activity) {
        return sheet(activity.getSupportFragmentManager());
    }

    private static LoginDialogFragment sheet(FragmentManager manager) {
        // Depth-first through child fragment managers, returning the first sheet found or null;
        // null fragments and ones not added are not searched.
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof LoginDialogFragment) {
                return (LoginDialogFragment) fragment;
            }
            LoginDialogFragment inner = fragment == null || !fragment.isAdded() ? null : sheet(fragment.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static View view(DialogFragment dialog, int id) {
        // The sheet's views live in its dialog's window, not in a fragment view.
        return dialog.getDialog().findViewById(id);
    }

    private static String text(DialogFragment dialog, int id) {
        return ((TextView) view(dialog, id)).getText().toString();
    }

    /** Types the phone and asks for the code, as the sheet's first step does. */
    private static void askCode(LoginDialogFragment sheet, String phone) throws InterruptedException {
        ((EditText) view(sheet, R.id.edit_phone_number)).setText(phone);
        view(sheet, R.id.tv_get_message).performClick();
        settle();
    }

    private static void enterCode(LoginDialogFragment sheet, String code) throws InterruptedException {
        ((EditText) view(sheet, R.id.edit_phone_number_login)).setText(code);
        view(sheet, R.id.tv_login).performClick();
        // settleAll rather than settle: a login reloads the tabs, which starts Discover's refresh
        // animation.
        settleAll();
    }

    /** Taps a third-party entry of the sheet and answers its "open ..." confirmation with yes. */
    private static void signInWith(LoginDialogFragment sheet, int entry) throws InterruptedException {
        view(sheet, entry).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The latest dialog is the "open ..." confirmation; its yes button must be showing.
        assertEquals(View.VISIBLE, confirm.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settleAll();
    }

    /** WeChat answers the sign-in by starting the app's entry activity, which the host then runs. */
    private static void weChatAnswers() throws InterruptedException {
        Intent answer = started(WXEntryActivity.class);
        // Only created: that runs the entry activity's handling of the answer.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        settleAll();
    }

    private static UserDBModel storedUser() {
        return HNAHelper.interfaces(IUser.class).getUser();
    }

    /**
     * ret 0 signs in; thirdPartyRefusals passes 100030 to get the login_error toast.
     */
    private static JSONObject qqLogin(int ret) throws Exception {
        return new JSONObject().put("ret", ret).put("openid", "qq-openid-801").put("access_token", "qq-token")
                .put("expires_in", "7776000");
    }

    private static Bundle weiboAuth(String uid) {
        Bundle auth = new Bundle();
        auth.putString("uid", uid);
        auth.putString("access_token", "wb-token");
        auth.putString("expires_in", "3600");
        return auth;
    }

    @Test
    public void phoneAndCodeLogIn() throws Exception {
        LoginDialogFragment sheet = sheetFromMyTab();
        askCode(sheet, "13800000001");
        // the code step, with the resend countdown running
        assertEquals(View.VISIBLE, view(sheet, R.id.login).getVisibility());
        // The resend countdown starts at 60 and keeps the resend link disabled while it runs.
        assertEquals("60", text(sheet, R.id.tv_time_login));
        assertFalse(view(sheet, R.id.tv_time_login).isEnabled());

        enterCode(sheet, server.sentCode("13800000001"));
        assertEquals("小鱼", storedUser().getNickname());
        // null means no sheet is left on home or on any page below it.
        assertNull(sheet(home));
        // the tabs reload logged in, and the step deferred by the "my" tab selects it
        assertEquals(2, navigation().getCurrentItem());
        assertEquals("小鱼", ((TextView) myTab().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void weChatSignIn() throws Exception {
        WXAPIFactory.setAuthCode("wx-code-701");
        signInWith(sheetFromMyTab(), R.id.ll_wechat);
        weChatAnswers();
        assertEquals("微信旅人", storedUser().getNickname());
        assertNull(sheet(home));
    }

    @Test
    public void qqSignIn() throws Exception {
        Tencent.setLoginResult(qqLogin(0));
        UserInfo.setUserInfoResult(new JSONObject().put("nickname", "QQ旅人").put("gender", "女")
                .put("figureurl_qq_2", server.baseUrl() + "img/qq-801.png"));
        signInWith(sheetFromMyTab(), R.id.ll_qq);
        assertEquals("QQ旅人", storedUser().getNickname());
        assertEquals(SexType.woman, storedUser().getSex());
        assertNull(sheet(home));
    }

    @Test
    public void weiboSignIn() throws Exception {
        SsoHandler.setAuthResult(weiboAuth("5600000001"));
        signInWith(sheetFromMyTab(), R.id.ll_weibo);
        assertEquals("微博看海", storedUser().getNickname());
        assertEquals(SexType.woman, storedUser().getSex());
        assertNull(sheet(home));
    }

    @Test
    public void newUserMergesEarlierSubscriptionsThenFillsProfile() throws Exception {
        LoginDialogFragment sheet = sheetFromMyTab();
        // a label subscribed on this device before the login
        HNAHelper.http(IHomeHttp.class).mergeSubscribe("105", "博物馆", 0).execute();
        WXAPIFactory.setAuthCode("wx-code-701");
        signInWith(sheet, R.id.ll_wechat);
        weChatAnswers();

        TipDialogFragment merge = (TipDialogFragment) home.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName());
        // The merge question comes as a TipDialogFragment; tv_right accepts it, and the profile
        // screen then starts.
        assertEquals(home.getString(R.string.isSub), text(merge, R.id.tv_content));
        view(merge, R.id.tv_right).performClick();
        settleAll();
        started(ProfileInfoActivity.class);
        // the step queued by the "my" tab runs after the reload that the merge's worker starts
        assertEquals(2, navigation().getCurrentItem());
        // the new user's subscriptions now hold the device's label
        SubscribeModel subs = HNAHelper.http(IHomeHttp.class).getSubscribeData().execute().body();
        // Label 105 is now first in the new user's subscriptions.
        assertEquals(105, subs.data.subscribeLabelList.get(0).subscribeLabelId);
    }

    /** A WeChat user, who has no phone, on the profile, reached from the "my" tab. */
    private ProfileInfoActivity profileOfWeChatUser() throws Exception {
        // Registers the WeChat user through the API and saves it as the logged-in user, without
        // the sheet.
        ThirdPartyRegisterModel wx = HNAHelper.http(IUserHttp.class).thirdPartyRegister("wx-openid-701", 1, "微信旅人", "", 1).execute().body();
        HNAHelper.getUserManage().saveUser(HNAHelper.getUserManage().convertUserInfo(wx.data.userBaseInfo));
        openHome();
        navigation().getViewAtPosition(2).performClick();
        settle();
        myTab().findViewById(R.id.tv_edit_info).performClick();
        settle();
        // Robolectric does not launch started activities, so the profile is built from the intent
        // the edit link started.
        ProfileInfoActivity profile = Robolectric.buildActivity(ProfileInfoActivity.class, started(ProfileInfoActivity.class)).setup().get();
        settle();
        return profile;
    }

    @Test
    public void bindPhoneFromProfile() throws Exception {
        ProfileInfoActivity profile = profileOfWeChatUser();
        TextView phone = (TextView) profile.findViewById(R.id.tv_phone);
        // With no phone, the phone row offers binding, and its tap opens the sheet in bind mode.
        assertEquals(profile.getString(R.string.tip_bind), phone.getText().toString());

        phone.performClick();
        settle();
        LoginDialogFragment sheet = sheet(profile);
        assertEquals(profile.getString(R.string.bind), text(sheet, R.id.tv_login));
        askCode(sheet, "13800000009");
        enterCode(sheet, server.sentCode("13800000009"));
        // The row shows the phone masked; the stored user keeps it in its signature field.
        assertEquals("138****0009", phone.getText().toString());
        assertEquals("13800000009", storedUser().getSignature());
        assertNull(sheet(profile));
    }

    @Test
    public void deferredStepRunsOnlyAfterLogin() throws Exception {
        LoginDialogFragment sheet = sheetFromMyTab();
        // closed without login: the "my" tab is not selected, now or at a later login
        view(sheet, R.id.iv_close).performClick();
        settle();
        assertNull(sheet(home));
        // Closing the sheet leaves the first tab selected.
        assertEquals(0, navigation().getCurrentItem());

        navigation().getViewAtPosition(1).performClick();
        settle();
        View link = null;
        // The labels page's login link, found among the window's touchables; the last match is
        // kept.
        for (View v : home.getWindow().getDecorView().getTouchables()) {
            if (v.getId() == R.id.tv_login) {
                link = v;
            }
        }
        assertNotNull(link);
        link.performClick();
        settle();
        sheet = sheet(home);
        askCode(sheet, "13800000002");
        enterCode(sheet, server.sentCode("13800000002"));
        assertEquals("山野", storedUser().getNickname());
        // the tabs reload at the first one; the dropped step would have selected "my"
        assertEquals(0, navigation().getCurrentItem());
    }

    @Test
    public void logOutFromSettings() throws Exception {
        // The token is kept to check afterwards that the server ended its session.
        String token = logIn("13800000001").data.userBaseInfo.token;
        // the framework keeps the account under the login key, and the user's state
        SharedPreferences account = RuntimeEnvironment.getApplication().getSharedPreferences("SKYAccount", 0);
        SharedPreferences state = RuntimeEnvironment.getApplication().getSharedPreferences("SKYUserState", 0);
        // 501 is the id of user 13800000001.
        assertEquals("501", account.getString(HNAHelper.getFileManage().getLoginKey(), null));
        assertTrue(state.getBoolean("loggedIn", false));
        openHome();
        // A web page open during logout must be told, through loginoutCallback.
        WebViewActivity.open("http://localhost:" + port + "/h5/page.html");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started(WebViewActivity.class)).setup().get();
        settle();
        navigation().getViewAtPosition(2).performClick();
        settle();
        myTab().findViewById(R.id.rl_setting).performClick();
        settle();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, started(SettingActivity.class)).setup().get();
        settle();

        setting.findViewById(R.id.rl_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(setting.getString(R.string.is_logout), ((TextView) confirm.findViewById(R.id.tv_title)).getText().toString());
        confirm.findViewById(R.id.delete_layout).performClick();
        settleAll();

        assertNull(storedUser());
        assertFalse(HNAHelper.getUserManage().isLoggedIn());
        assertNull(account.getString(HNAHelper.getFileManage().getLoginKey(), null));
        assertFalse(state.getBoolean("loggedIn", true));
        // the server ended the session: the token asks for login (10002)
        assertEquals(10002, HNAHelper.http(IUserHttp.class).logOut(token).execute().body().status.code.intValue());
        // Logout returns Home to its first tab and finishes the settings.
        assertEquals(0, navigation().getCurrentItem());
        assertTrue(setting.isFinishing());
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl().startsWith("javascript:loginoutCallback("));
    }

    @Test
    public void phoneAndCodeRules() throws Exception {
        LoginDialogFragment sheet = sheetFromMyTab();
        // "get code" is open only to eleven digits
        ((EditText) view(sheet, R.id.edit_phone_number)).setText("1380000000");
        assertFalse(view(sheet, R.id.tv_get_message).isEnabled());
        // eleven digits that are no phone: the server's refusal is shown, the sheet stays at the phone
        askCode(sheet, "23800000001");
        assertEquals("手机号码格式不正确", text(sheet, R.id.tv_tip_login_message));
        assertEquals(View.VISIBLE, view(sheet, R.id.message).getVisibility());

        askCode(sheet, "13800000001");
        String first = server.sentCode("13800000001");
        assertEquals("验证码已发送至138****0001", text(sheet, R.id.tv_tip_login));
        assertFalse(view(sheet, R.id.tv_login).isEnabled());
        // a wrong code: the server's message, and no login
        enterCode(sheet, first.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", text(sheet, R.id.tv_tip_login));
        assertFalse(HNAHelper.getUserManage().isLoggedIn());

        // once the countdown is over, "resend" sends a new code and counts again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        // 61 seconds on the paused clock run the 60-second countdown out.
        assertEquals(home.getString(R.string.resend), text(sheet, R.id.tv_time_login));
        view(sheet, R.id.tv_time_login).performClick();
        settle();
        assertEquals("60", text(sheet, R.id.tv_time_login));
        enterCode(sheet, server.sentCode("13800000001"));
        assertTrue(HNAHelper.getUserManage().isLoggedIn());
    }

    @Test
    public void thirdPartyRefusals() throws Exception {
        // WeChat not installed
        signInWith(sheetFromMyTab(), R.id.ll_wechat);
        // With no auth code set, WeChat counts as not installed.
        assertEquals(home.getString(R.string.not_installed_wx), toast());
        // a WeChat code that the server does not know: its message
        WXAPIFactory.setAuthCode("wx-code-unknown");
        signInWith(reopenedSheet(), R.id.ll_wechat);
        weChatAnswers();
        assertEquals("微信授权已失效，请重新登录", toast());
        // QQ cancelled, then failing
        signInWith(reopenedSheet(), R.id.ll_qq);
        // With no QQ login result, QQ reports a cancel.
        assertEquals(home.getString(R.string.login_cancel), toast());
        Tencent.setLoginResult(qqLogin(100030));
        signInWith(reopenedSheet(), R.id.ll_qq);
        assertEquals(home.getString(R.string.login_error), toast());
        // Weibo cancelled
        signInWith(reopenedSheet(), R.id.ll_weibo);
        // The same for Weibo with no auth result.
        assertEquals(home.getString(R.string.login_cancel), toast());
        assertFalse(HNAHelper.getUserManage().isLoggedIn());
    }

    /** A new sheet from the "my" tab, after closing the one that is open. */
    private LoginDialogFragment reopenedSheet() throws InterruptedException {
        // Closes the open sheet first, since sheet() returns the first one found; tapping "my"
        // again opens a new one.
        view(sheet(home), R.id.iv_close).performClick();
        settle();
        navigation().getViewAtPosition(2).performClick();
        settle();
        return sheet(home);
    }

    @Test
    public void bindRefusesAnotherUsersPhone() throws Exception {
        ProfileInfoActivity profile = profileOfWeChatUser();
        profile.findViewById(R.id.tv_phone).performClick();
        settle();
        LoginDialogFragment sheet = sheet(profile);
        askCode(sheet, "13800000002");
        enterCode(sheet, server.sentCode("13800000002"));
        assertEquals("该手机号已绑定其他账号", text(sheet, R.id.tv_tip_login));
        // The signature stays null: no phone was bound.
        assertNull(storedUser().getSignature());
    }
}
