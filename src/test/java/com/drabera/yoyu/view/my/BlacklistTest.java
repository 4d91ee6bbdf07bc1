/*
 * Blocks a source through the Discover biz, checks that the food channel's recommendations drop
 * its articles, then removes the source on the blacklist screen opened from the my tab. Afterwards
 * the screen is empty and the channel's articles are back in their order.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jc.sky.view.SKYBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The blacklist, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class BlacklistTest extends MyAreaTest {

    /** The articles of the food channel (label 美食, whose articles are all of the source 城市味道). */
    private static List<Long> foodChannel() throws IOException {
        List<Long> ids = new ArrayList<>();
        // Calls the recommend endpoint synchronously with execute() and collects the ids of
        // data.details in order, so the result can be compared as a list.
        for (RecommendModel.Item item : HNAHelper.http(IHomeHttp.class).getRecommend(0, 0, 2).execute().body().data.details) {
            ids.add(item.id);
        }
        return ids;
    }

    @Test
    public void aSourceBlockedInDiscoverIsListedAndRemovingItBringsItsCardsBack() throws Exception {
        openMyTab();
        // "block this source" on a card of 城市味道 in Discover
        HNAHelper.biz(IDiscoverVPBiz.class).sourceAddBlacklist(302, 202, 1);
        // settle lets the blacklist request finish before the channel is read again.
        settle();
        // With the source blocked, the channel returns no articles at all.
        assertEquals(Arrays.asList(), foodChannel());

        BlackOrderActivity screen = openEntry(R.id.rl_black_order, BlackOrderActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The adapter holds two items, and the first shows the blocked source's name.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("城市味道", text(list.getChildAt(0), R.id.tv_name));

        // A long press on the row opens the tip dialog; tip then picks its choice 2.
        list.getChildAt(0).findViewById(R.id.item_layout).performLongClick();
        settle();
        tip(screen, 2);
        assertEquals("移除成功", toast());
        assertEquals(SKYBuilder.STATE_EMPTY, screen.showState());
        // Both articles, 302 and 305, return in that order once the source is removed.
        assertEquals(Arrays.asList(302L, 305L), foodChannel());
    }
}
