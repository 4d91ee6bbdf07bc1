/*
 * Drives the followed sources' list, which has no entry that opens it, for the user that logIn
 * signs in. open builds the screen from its own intent, names reads the source names from the
 * adapter's items, and longPress picks an option from a row's long-press dialog. Each step ends
 * with settle so the server's reply has reached the list before it is read. In each test, every
 * order check depends on the change made by the step before it.
 */
package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.LongPressDialogFragment;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.AttentionModelHttp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The followed sources' list (MyAttentionActivity), which nothing opens: started by its intent. */
@RunWith(RobolectricTestRunner.class)
public class FollowedTest extends MyAreaTest {

    /**
     * Reads the adapter's items rather than the laid-out rows, so every loaded item counts; null
     * entries are skipped rather than cast.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object item : ((SKYRVAdapter) list.getAdapter()).getItems()) {
            if (item != null) {
                names.add(((AttentionModelHttp.Attention) item).sourceName);
            }
        }
        return names;
    }

    /** Long-presses the row and picks the dialog's option (R.id.tv_one, tv_two). */
    static void longPress(MyAttentionActivity screen, RecyclerView list, int row, int option) throws InterruptedException {
        // row is a child index of the RecyclerView, so it counts laid-out rows only; the long
        // press shows the dialog that is looked up next.
        list.getChildAt(row).findViewById(R.id.item_layout).performLongClick();
        settle();
        // The dialog is found by the tag that equals LongPressDialogFragment's class name; a null
        // here means the long press showed nothing.
        Fragment dialog = screen.getSupportFragmentManager().findFragmentByTag(LongPressDialogFragment.class.getName());
        dialog.getView().findViewById(option).performClick();
        settle();
    }

    static MyAttentionActivity open() throws Exception {
        // Built with an explicit intent; setup runs create through resume, and settle lets the
        // first load fill the list.
        MyAttentionActivity screen = Robolectric.buildActivity(MyAttentionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAttentionActivity.class)).setup().get();
        settle();
        return screen;
    }

    @Test
    public void theFollowedSourcesListUnfollowAndFollowAgain() throws Exception {
        logIn("13800000001");
        MyAttentionActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // the one set on top first, then the latest followed
        assertEquals(Arrays.asList("远方VR", "山海旅行志", "光影手记"), names(list));
        assertEquals("山海旅行志", text(list.getChildAt(1), R.id.tv_subscribe_title));

        // Row 1 is 山海旅行志; tv_two unfollows it, and the list drops it without a refresh.
        longPress(screen, list, 1, R.id.tv_two);
        assertEquals(screen.getString(R.string.cancel_attention_success), toast());
        assertEquals(Arrays.asList("远方VR", "光影手记"), names(list));

        // followed again from its page; the list shows it on a refresh
        HNAHelper.common(IUserCommon.class).attention(201, "山海旅行志");
        settle();
        assertEquals(screen.getString(R.string.attention_success), toast());
        // The follow made through IUserCommon does not change the open list; onRefresh reloads it,
        // and the source returns to its place by time.
        screen.onRefresh();
        settle();
        assertEquals(Arrays.asList("远方VR", "山海旅行志", "光影手记"), names(list));
    }

    @Test
    public void aSourceSetOnTopComesFirstAndTakenOffGoesBackByTime() throws Exception {
        logIn("13800000001");
        MyAttentionActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // tv_one toggles top: row 2, 光影手记, goes on top and comes first; row 1 is then 远方VR, and
        // taking it off drops it after 山海旅行志.
        longPress(screen, list, 2, R.id.tv_one);
        assertEquals(screen.getString(R.string.set_top_success), toast());
        assertEquals(Arrays.asList("光影手记", "远方VR", "山海旅行志"), names(list));
        longPress(screen, list, 1, R.id.tv_one);
        assertEquals(screen.getString(R.string.set_not_top_success), toast());
        assertEquals(Arrays.asList("光影手记", "山海旅行志", "远方VR"), names(list));
    }
}
