/*
 * Checks the messages screen opened from the my tab: the seeded notices as rows, the thread that a
 * reply opens, and delete and clear, each confirmed through tip. The unread count is stored before
 * the tab opens, so the test can see that reading the list clears it. Every action is followed by
 * settle. The final check asks the server's message list directly, so it shows that the list was
 * cleared on the server and not only on screen.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.view.article.CommentDetailActivity;

import jc.sky.view.SKYBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My messages, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends MyAreaTest {

    @Test
    public void theNoticesShowAReplyOpensItsThreadAndDeleteAndClearEmptyTheList() throws Exception {
        // Three unread notices are stored and committed first; once the list has loaded, the count
        // is expected back at 0.
        HNAHelper.getFileManage().unreadCount = 3;
        HNAHelper.getFileManage().commit();
        openMyTab();
        MyMessageActivity screen = openEntry(R.id.message_layout, MyMessageActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // three notices and the footer; the list marks them read
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(0, HNAHelper.getFileManage().unreadCount);
        View reply = list.getChildAt(0);
        assertEquals("山野", text(reply, R.id.tv_name));
        assertEquals("回复了你:", text(reply, R.id.tv_title));
        assertEquals("潜水在哪里报名？", text(reply, R.id.tv_content));
        assertEquals("赞了你的评论:", text(list.getChildAt(1), R.id.tv_title));
        View deleted = list.getChildAt(2);
        assertEquals(View.VISIBLE, deleted.findViewById(R.id.tv_is_delete).getVisibility());
        assertEquals("该回复已删除", text(deleted, R.id.tv_is_delete));

        // a reply opens its comment thread
        Intent thread = opened(reply);
        assertEquals(CommentDetailActivity.class.getName(), thread.getComponent().getClassName());
        // The reply row's intent carries comment id 602, the replier 502 and his name, and reply
        // id 604.
        assertEquals(602L, thread.getLongExtra("key_comment_id", 0));
        assertEquals(502L, thread.getLongExtra("key_cus_id", 0));
        assertEquals("山野", thread.getStringExtra("key_cus_name"));
        assertEquals(604L, thread.getLongExtra("key_replay_id", 0));

        // delete one: a long press, then "delete"
        list.getChildAt(1).performLongClick();
        settle();
        // The long press shows the tip, and tip(screen, 2) gives its delete answer; the count
        // falls from 4 to 3.
        tip(screen, 2);
        assertEquals("删除成功", toast());
        assertEquals(3, list.getAdapter().getItemCount());

        // clear all
        click(screen, R.id.rl_del);
        tip(screen, 2);
        assertEquals("操作成功", toast());
        assertEquals(SKYBuilder.STATE_EMPTY, screen.showState());
        // Page 1 is fetched from the server through the app's own HTTP interface, so the emptied
        // list is checked beyond the screen state.
        assertTrue(HNAHelper.http(IHomeHttp.class).getMessageList(1).execute().body().data.msgList.isEmpty());
    }
}
