/*
 * Opens my collections from the my tab, loads a second page by scrolling, opens an article, then
 * uncollects the top entry through a long press and its dialog. The result is checked on screen,
 * through the toast and against the server's list.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.CancelDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.CollectionModel;
import com.drabera.yoyu.view.article.ArticleVPActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My collections, opened from the "my" tab. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest extends MyAreaTest {

    /** The titles in the list, without the footer row. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((SKYRVAdapter) list.getAdapter()).getItems()) {
            // Null entries are skipped; any other item is cast to CollectionModel.Content, so an
            // item of another type would throw ClassCastException.
            if (item != null) {
                titles.add(((CollectionModel.Content) item).title);
            }
        }
        return titles;
    }

    @Test
    public void theCollectionsListLoadMoreOpenAndUncollect() throws Exception {
        openMyTab();
        MyCollectActivity screen = openEntry(R.id.collection_layout, MyCollectActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // the latest collected first, five a page
        assertEquals(Arrays.asList("胡同里的早餐地图", "一碗米线的云南", "VR：漫步布达拉宫", "故宫的光", "徒步虎跳峡"), titles(list));
        assertEquals("胡同里的早餐地图", text(list.getChildAt(0), R.id.tv_title));
        // A scroll far past the end reaches the last row, which loads the next page; the list then
        // holds seven titles.
        list.scrollBy(0, 100000);
        settle();
        assertEquals(Arrays.asList("胡同里的早餐地图", "一碗米线的云南", "VR：漫步布达拉宫", "故宫的光", "徒步虎跳峡",
                "雪山日出怎么拍", "三亚海边的七天"), titles(list));

        // open one: an article card opens the reader
        list.scrollToPosition(0);
        settle();
        Intent article = opened(list.getChildAt(1).findViewById(R.id.constrain_item));
        assertEquals(ArticleVPActivity.class.getName(), article.getComponent().getClassName());
        // key_id is a long array; its first element, 305, is the id of 一碗米线的云南, the second title.
        assertEquals(305L, article.getLongArrayExtra("key_id")[0]);

        // uncollect it: a long press, then the dialog's choice
        list.getChildAt(0).findViewById(R.id.constrain_item).performLongClick();
        settle();
        CancelDialogFragment cancel = (CancelDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CancelDialogFragment.class.getName());
        // tv_left is the choice that uncollects.
        cancel.getView().findViewById(R.id.tv_left).performClick();
        settle();
        assertEquals(screen.getString(R.string.collect_cancel), toast());
        // The removed entry was the first, so the former second title moves to the top.
        assertEquals("一碗米线的云南", titles(list).get(0));
        // The dialog is gone once the choice is made.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(CancelDialogFragment.class.getName()));
        List<Long> kept = new ArrayList<>();
        // Page 0 is read straight from the server with the current token; it still holds five ids,
        // now without the removed one.
        for (CollectionModel.Content c : HNAHelper.http(IHomeHttp.class).getCollectionList(HNAHelper.getUserManage().getToken(), 0)
                .execute().body().data.collectList) {
            kept.add(c.id);
        }
        assertEquals(Arrays.asList(305L, 308L, 306L, 304L, 303L), kept);
    }
}
