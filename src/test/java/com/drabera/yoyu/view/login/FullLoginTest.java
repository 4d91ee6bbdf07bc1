/*
 * Covers the full-screen LoginActivity that OtherUserActivity opens when a logged-out user taps
 * follow, then signs in there. It also walks the three PerfectOne/Two/Three profile steps of a new
 * phone sign-up, and QQ sign-in through BindActivity. The QQ login result is set statically inside
 * a test and cleared after each one. Outcomes are checked through HNAHelper's user manager and,
 * for the new user, by logging in again and reading the profile the server saved.
 */
package com.drabera.yoyu.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.view.ClipImageView;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.ChangeAvatarActivity;
import com.drabera.yoyu.view.my.CropImageActivity;
import com.drabera.yoyu.view.my.MyAreaTest;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.my.ProfileTest;
import com.drabera.yoyu.webview.WebViewActivity;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Version B's full-screen login, as B's screens open it (here another user's page, followed while
 * logged out), the profile steps of a new sign-up, and a third-party account bound to a phone.
 */
@RunWith(RobolectricTestRunner.class)
public class FullLoginTest extends MyAreaTest {

    /**
     * Clears the static QQ login result so that a QQ tap in a later test does not receive it.
     */
    @After
    public void clearThirdParty() {
        Tencent.setLoginResult(null);
    }

    /** The login screen that a logged-out follow on another user's page opens. */
    private LoginActivity loginFromAUsersPage() throws InterruptedException {
        // Another user's page, with userId 501, opened without a login.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserActivity.class).putExtra("userId", 501L);
        OtherUserActivity page = build(OtherUserActivity.class, intent);
        // Following while logged out opens LoginActivity instead.
        page.findViewById(R.id.tv_attention).performClick();
        settle();
        return open(LoginActivity.class);
    }

    /**
     * Types the phone number, asks for a code, enters the code the server recorded for that phone
     * and taps login.
     */
    private void signIn(LoginActivity login, String phone) throws InterruptedException {
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText(phone);
        login.findViewById(R.id.tv_send_code).performClick();
        settle();
        ((EditText) login.findViewById(R.id.edit_phone_number_code)).setText(server.sentCode(phone));
        login.findViewById(R.id.btn_goto_yoyu).performClick();
        settle();
    }

    @Test
    public void phoneAndCodeSignInWithTheAgreement() throws Exception {
        LoginActivity login = loginFromAUsersPage();
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText("13800000001");
        login.findViewById(R.id.tv_send_code).performClick();
        settle();
        ((EditText) login.findViewById(R.id.edit_phone_number_code)).setText(server.sentCode("13800000001"));
        // With a valid phone and code entered, login is enabled.
        assertTrue(login.findViewById(R.id.btn_goto_yoyu).isEnabled());
        // without the agreement there is no login; its link opens the agreement page
        login.findViewById(R.id.iv_icon).performClick();
        settle();
        assertFalse(login.findViewById(R.id.btn_goto_yoyu).isEnabled());
        login.findViewById(R.id.tv_text).performClick();
        settle();
        assertTrue(login.findViewById(R.id.btn_goto_yoyu).isEnabled());
        // The agreement link starts WebViewActivity and leaves the login screen in place.
        login.findViewById(R.id.tv_agreement).performClick();
        settle();
        started(WebViewActivity.class);
        login.findViewById(R.id.btn_goto_yoyu).performClick();
        settle();
        assertTrue(HNAHelper.getUserManage().isLoggedIn());
        assertEquals("小鱼", HNAHelper.getUserManage().getUser().getNickname());
        // A successful login finishes the login screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewUserFillsInNameGenderAndAvatar() throws Exception {
        // Puts a picture named "me" on the device and grants storage permissions, so the photo
        // grid can list it.
        ProfileTest.devicePicture("me", Color.rgb(200, 80, 40));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This number has no account yet, so sign-in leads to the profile steps.
        signIn(loginFromAUsersPage(), "13900000009");

        PerfectOneActivity one = open(PerfectOneActivity.class);
        // Next stays disabled until a name is typed.
        assertFalse(one.findViewById(R.id.btn_next).isEnabled());
        ((EditText) one.findViewById(R.id.edit_name)).setText("新鱼");
        one.findViewById(R.id.btn_next).performClick();
        settle();
        PerfectTwoActivity two = open(PerfectTwoActivity.class);
        assertEquals("新鱼", text(two, R.id.tv_name));
        // rl_woman selects the gender that the server later stores as 2.
        two.findViewById(R.id.rl_woman).performClick();
        settle();
        two.findViewById(R.id.btn_next).performClick();
        settle();

        PerfectThreeActivity three = open(PerfectThreeActivity.class);
        // The last step's next stays disabled until an avatar is cropped.
        assertFalse(three.findViewById(R.id.btn_next).isEnabled());
        // Robolectric records started activities without running them, so each intent the taps
        // start is built and set up here by hand.
        ChangeAvatarActivity photos = Robolectric.buildActivity(ChangeAvatarActivity.class, opened(three.findViewById(R.id.rl_avatar))).setup().get();
        settle();
        RecyclerView grid = photos.findViewById(R.id.rv_content);
        // Picks the grid's second cell.
        grid.getChildAt(1).findViewById(R.id.sf_item).performClick();
        settle();
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, opened(photos.findViewById(R.id.rl_finish))).setup().get();
        ClipImageView clip = crop.findViewById(R.id.pv_head);
        // The picture loads asynchronously, so the test waits until the crop view has a drawable.
        await("the picture did not load", () -> clip.getDrawable() != null);
        crop.findViewById(R.id.rl_complete).performClick();
        settle();
        assertTrue(three.findViewById(R.id.btn_next).isEnabled());

        // what the server now holds for the new user
        com.drabera.yoyu.http.response.UserInfoModel.Data.UserInfo saved = logIn("13900000009").data.userBaseInfo;
        // Logging in again reads back the name, the gender and an avatar URL under the server's
        // cdn/user/ path.
        assertEquals("新鱼", saved.userName);
        assertEquals(2, saved.gender);
        assertTrue(saved.imgUrl.startsWith(server.baseUrl() + "cdn/user/"));
    }

    @Test
    public void aQqAccountIsBoundToAPhoneThenSignsInAtOnce() throws Exception {
        // QQ's login result with ret 0, and the profile that the QQ user-info call returns.
        Tencent.setLoginResult(new JSONObject().put("ret", 0).put("openid", "qq-openid-822").put("access_token", "qq-token")
                .put("expires_in", "7776000"));
        UserInfo.setUserInfoResult(new JSONObject().put("nickname", "QQ旅人").put("gender", "女")
                .put("figureurl_qq_2", server.baseUrl() + "img/qq-822.png"));
        LoginActivity login = loginFromAUsersPage();
        login.findViewById(R.id.ll_qq).performClick();
        settle();
        // A QQ account with no phone opens BindActivity, showing QQ's nickname.
        BindActivity bind = open(BindActivity.class);
        assertEquals("QQ旅人", text(bind, R.id.tv_name));
        ((EditText) bind.findViewById(R.id.edit_phone_number)).setText("13900000010");
        bind.findViewById(R.id.tv_send_code).performClick();
        settle();
        ((EditText) bind.findViewById(R.id.edit_phone_number_code)).setText("000000");
        bind.findViewById(R.id.btn_goto_yoyu).performClick();
        settle();
        // A wrong code leaves the user logged out and the bind screen open.
        assertFalse(HNAHelper.getUserManage().isLoggedIn());
        ((EditText) bind.findViewById(R.id.edit_phone_number_code)).setText(server.sentCode("13900000010"));
        bind.findViewById(R.id.btn_goto_yoyu).performClick();
        settle();
        assertTrue(HNAHelper.getUserManage().isLoggedIn());
        assertEquals("QQ旅人", HNAHelper.getUserManage().getUser().getNickname());
        // Binding with the right code logs in with QQ's nickname and finishes the bind screen.
        assertTrue(bind.isFinishing());

        // the account is bound now: the next QQ sign-in needs no phone
        HNAHelper.getUserManage().logOut();
        // A fresh login screen after logout; the QQ result set above is still in place.
        LoginActivity again = build(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        again.findViewById(R.id.ll_qq).performClick();
        settle();
        assertTrue(HNAHelper.getUserManage().isLoggedIn());
        // A phone login returns the QQ name, so phone and QQ now share one account.
        assertEquals("QQ旅人", signIn("13900000010").data.userBaseInfo.userName);
    }
}
