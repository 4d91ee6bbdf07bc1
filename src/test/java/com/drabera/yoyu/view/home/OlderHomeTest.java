package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drabera.yoyu.FragmentHost;
import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.view.home.fragment.MoreDialogFragment;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.my.MyCollectActivity;
import com.drabera.yoyu.view.my.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older home pages (HomeVPFragment, HomePageFragment) and their top menu, each in a plain screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest extends ServerTest {

    private static String next(FragmentHost host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void theTopMenuOpensMyCollectionAfterLoginAndTheSettings() throws Exception {
        FragmentHost host = FragmentHost.host(null, null);
        MoreDialogFragment menu = new MoreDialogFragment();
        menu.show(host.getSupportFragmentManager(), "more");
        settle();

        menu.getDialog().findViewById(R.id.rl_keep).performClick();
        settle();
        assertNull(next(host));
        assertNotNull(host.getSupportFragmentManager().findFragmentByTag(LoginDialogFragment.class.getName()));

        menu.getDialog().findViewById(R.id.rl_setting).performClick();
        assertEquals(SettingActivity.class.getName(), next(host));
        settle();

        logIn("13800000001");
        menu.getDialog().findViewById(R.id.rl_keep).performClick();
        assertEquals(MyCollectActivity.class.getName(), next(host));
    }
}
