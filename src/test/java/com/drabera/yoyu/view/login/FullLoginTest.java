package com.drabera.yoyu.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.hnahelper.HNAHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullLoginTest extends ServerTest {

    @Test
    public void phoneAndCodeSignIn() throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        ((EditText) login.findViewById(R.id.edit_phone_number)).setText("13800000001");
        login.findViewById(R.id.tv_send_code).performClick();
        settle();
        ((EditText) login.findViewById(R.id.edit_phone_number_code)).setText(server.sentCode("13800000001"));
        assertTrue(login.findViewById(R.id.btn_goto_yoyu).isEnabled());
        login.findViewById(R.id.btn_goto_yoyu).performClick();
        settle();
        assertTrue(HNAHelper.getUserManage().isLoggedIn());
        assertEquals("小鱼", HNAHelper.getUserManage().getUser().getNickname());
    }
}
