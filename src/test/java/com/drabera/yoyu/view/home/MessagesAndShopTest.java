package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.view.discover.BScreenTest;
import com.drabera.yoyu.view.home.fragment.MessageFragment;
import com.drabera.yoyu.view.topic.NewArticleDetailActivity;
import com.drabera.yoyu.view.topic.ReplayListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Version B's message list (MessageFragment) and shop page (ShopFragment), each in a plain screen as no screen hosts them. */
@RunWith(RobolectricTestRunner.class)
public class MessagesAndShopTest extends BScreenTest {

    @Test
    public void messagesListWhatHappenedNewestFirstLoadMoreAndEachOpensItsPost() throws Exception {
        logIn("13800000001");
        MessageFragment messages = host(new MessageFragment());
        RecyclerView list = messages.recyclerView();
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("老周", "评论了你"), texts(row(list, 0)).subList(0, 2));
        assertEquals(Arrays.asList("阿青", "收藏了你发布的"), texts(row(list, 1)).subList(0, 2));
        assertEquals(Arrays.asList("山野", "喜欢你发布的"), texts(row(list, 2)).subList(0, 2));

        click(row(list, 0).findViewById(R.id.view_layout));
        assertEquals("401", started(ReplayListActivity.class).getStringExtra("commentId"));
        click(row(list, 2).findViewById(R.id.view_layout));
        assertEquals("401", started(NewArticleDetailActivity.class).getStringExtra("contentId"));

        toEnd(list);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(messages.getString(R.string.topic_bottom), text(row(list, 6), R.id.tv_title));
        // 老周 follows 小鱼, who follows back from the row
        assertEquals(Arrays.asList("老周", "关注了你", messages.getString(R.string.no_focus)),
                Arrays.asList(text(row(list, 3), R.id.name), text(row(list, 3), R.id.info), text(row(list, 3), R.id.isAttention)));
        click(row(list, 3).findViewById(R.id.isAttention));
        assertEquals(messages.getString(R.string.focused_each), text(row(list, 3), R.id.isAttention));
    }
}
