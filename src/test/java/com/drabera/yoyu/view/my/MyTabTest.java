/*
 * Checks the logged-in my tab: the name, the unread count dot and the screen that each entry leads
 * to. The message state and count are stored before the tab opens, so the dot shows them. Each
 * entry is tapped in turn, and opens reads the class name of the started intent, which opened
 * takes off the application's queue, so the intents do not pile up. The messages entry is tapped
 * last, and Home is then paused and resumed so the tab shows its state again without the dot.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.webview.WebViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "my" tab of Home, logged in: the user's name and head, the unread dot and the entries. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest extends MyAreaTest {

    /**
     * Taps the view, takes the next started intent and returns its class name; opened fails when
     * nothing started.
     */
    private static String opens(View tab, int id) throws InterruptedException {
        return opened(tab.findViewById(id)).getComponent().getClassName();
    }

    @Test
    public void theTabShowsTheUserAndTheUnreadDotAndEachEntryOpensItsScreen() throws Exception {
        // an unread notice, as the push leaves it
        HNAHelper.getFileManage().messageState = 1;
        // messageState 1 with messageCount 2 is expected to show as a visible dot reading "2".
        HNAHelper.getFileManage().messageCount = 2;
        HNAHelper.getFileManage().commit();
        View tab = openMyTab().getView();

        assertEquals("小鱼", text(tab, R.id.tv_name));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.right_layout).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.no_login).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_msg_count).getVisibility());
        assertEquals("2", text(tab, R.id.tv_msg_count));

        assertEquals(ProfileInfoActivity.class.getName(), opens(tab, R.id.tv_edit_info));
        Intent head = opened(tab.findViewById(R.id.iv_header));
        assertEquals(LookPicActivity.class.getName(), head.getComponent().getClassName());
        // The head opens the picture viewer with the single image URL that the test server gives
        // user 501.
        assertEquals(Arrays.asList(server.baseUrl() + "img/user-501.png"), head.getStringArrayListExtra("images"));
        assertEquals(SettingActivity.class.getName(), opens(tab, R.id.rl_setting));
        assertEquals(MyCollectActivity.class.getName(), opens(tab, R.id.collection_layout));
        assertEquals(BlackOrderActivity.class.getName(), opens(tab, R.id.rl_black_order));
        assertEquals(FeedBackActivity.class.getName(), opens(tab, R.id.rl_feed_back));
        assertEquals(LocationCityActivity.class.getName(), opens(tab, R.id.rl_city));
        // "my orders" opens the order list page, web page type 19
        Intent orders = opened(tab.findViewById(R.id.order_layout));
        assertEquals(WebViewActivity.class.getName(), orders.getComponent().getClassName());
        // intent_type 19 selects the order list page in WebViewActivity.
        assertEquals(19, orders.getIntExtra("intent_type", 0));
        // the messages entry takes the dot away, as the tab shows on coming back
        assertEquals(MyMessageActivity.class.getName(), opens(tab, R.id.message_layout));
        // Pausing and resuming makes the tab run its resume path again, after the messages entry
        // has cleared the unread state.
        homeController.pause().resume();
        assertEquals(View.GONE, tab.findViewById(R.id.tv_msg_count).getVisibility());
    }
}
