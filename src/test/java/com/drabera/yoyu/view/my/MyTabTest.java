package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.home.fragment.MyFragment;
import com.drabera.yoyu.view.home.view.navigation.Navigation;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The "my" tab of Home, logged in: the user's name and head, the unread dot and the entries. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends ServerTest {

    /** Home on the "my" tab, logged in as the seed user 小鱼. */
    static MyFragment openMyTab(HomeActivity home) throws InterruptedException {
        settle();
        AppUpadateDialogFragment update = (AppUpadateDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(AppUpadateDialogFragment.class.getName());
        if (update != null) {
            update.dismissAllowingStateLoss();
        }
        ((Navigation) home.findViewById(R.id.navigation_bottom)).getViewAtPosition(2).performClick();
        settle();
        for (android.support.v4.app.Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("the my tab is not shown");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static Intent opened(View root, int id) throws InterruptedException {
        root.findViewById(id).performClick();
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        return intent;
    }

    @Test
    public void theTabShowsTheUserAndTheUnreadDotAndEachEntryOpensItsScreen() throws Exception {
        logIn("13800000001");
        HNAHelper.getFileManage().messageState = 1;
        HNAHelper.getFileManage().messageCount = 2;
        HNAHelper.getFileManage().commit();
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        View tab = openMyTab(home.get()).getView();

        assertEquals("小鱼", text(tab, R.id.tv_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.no_login).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals("2", text(tab, R.id.tv_msg_count));

        assertEquals(ProfileInfoActivity.class.getName(), opened(tab, R.id.tv_edit_info).getComponent().getClassName());
        Intent head = opened(tab, R.id.iv_header);
        assertEquals(LookPicActivity.class.getName(), head.getComponent().getClassName());
        assertEquals(Arrays.asList(server.baseUrl() + "img/user-501.png"), head.getStringArrayListExtra("images"));
        assertEquals(SettingActivity.class.getName(), opened(tab, R.id.rl_setting).getComponent().getClassName());
        assertEquals(MyCollectActivity.class.getName(), opened(tab, R.id.collection_layout).getComponent().getClassName());
        assertEquals(BlackOrderActivity.class.getName(), opened(tab, R.id.rl_black_order).getComponent().getClassName());
        assertEquals(FeedBackActivity.class.getName(), opened(tab, R.id.rl_feed_back).getComponent().getClassName());
        assertEquals(LocationCityActivity.class.getName(), opened(tab, R.id.rl_city).getComponent().getClassName());
        // "my orders" opens the order list page, web page type 19
        Intent orders = opened(tab, R.id.order_layout);
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(19, orders.getIntExtra("intent_type", 0));
        // the messages entry takes the dot away, as the tab shows on coming back
        assertEquals(MyMessageActivity.class.getName(), opened(tab, R.id.message_layout).getComponent().getClassName());
        home.pause().resume();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_msg_count).getVisibility());
    }
}
