/*
 * Covers the my area's empty, error and refusal paths. The first test uses a user with no data,
 * then stops the server so a refresh fails. It then starts a new server on the same port and logs
 * in again before reload, so the reload is made as that user. The second test checks that a blank
 * nickname is refused on the screen and left unsaved on the server, and that tapping a deleted
 * reply only shows a toast.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.drabera.yoyu.R;
import com.drabera.yoyu.apiserver.ApiServer;

import jc.sky.view.SKYBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules and error paths of the "my" area's screens. */
@RunWith(RobolectricTestRunner.class)
public class MyAreaRulesTest extends MyAreaTest {

    @Test
    public void aNewUsersListsAreEmptyAndAServerErrorShowsTheErrorPageUntilReload() throws Exception {
        openMyTab("13800000009");
        MyCollectActivity collections = openEntry(R.id.collection_layout, MyCollectActivity.class);
        assertEquals(SKYBuilder.STATE_EMPTY, collections.showState());
        assertEquals(SKYBuilder.STATE_EMPTY, openEntry(R.id.message_layout, MyMessageActivity.class).showState());
        assertEquals(SKYBuilder.STATE_EMPTY, openEntry(R.id.rl_black_order, BlackOrderActivity.class).showState());

        // With the server stopped, the refresh fails and the screen shows STATE_HTTP_ERROR until
        // tv_reload succeeds.
        server.stop();
        collections.onRefresh();
        settle();
        assertEquals(SKYBuilder.STATE_HTTP_ERROR, collections.showState());
        server = ApiServer.start(port);
        logIn("13800000009");
        click(collections, R.id.tv_reload);
        assertEquals(SKYBuilder.STATE_EMPTY, collections.showState());
    }

    @Test
    public void aBlankNicknameIsNotSavedAndADeletedReplyDoesNotOpen() throws Exception {
        openMyTab();
        ProfileInfoActivity profile = openEntry(R.id.tv_edit_info, ProfileInfoActivity.class);
        ((EditText) profile.findViewById(R.id.tv_nick_name)).setText("  ");
        click(profile, R.id.rl_send);
        assertEquals(profile.getString(R.string.nickname_not_empty), toast());
        assertFalse(profile.isFinishing());
        // A new login returns the old name, so the blank one was never saved on the server.
        assertEquals("小鱼", logIn("13800000001").data.userBaseInfo.userName);

        MyMessageActivity messages = openEntry(R.id.message_layout, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Row 2 is the notice whose reply is deleted; tapping it must show the toast and start no
        // activity.
        list.getChildAt(2).performClick();
        settle();
        assertEquals("该回复已被删除", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
