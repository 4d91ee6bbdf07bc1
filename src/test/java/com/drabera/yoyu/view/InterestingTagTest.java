/*
 * Drives InterestingTagActivity, the first-run tag picker, against the ApiServer the base class
 * starts afresh for each test. open builds and resumes the screen, runs its background work and
 * then a 100 ms frame so the RecyclerView has child rows to read; tags and names read one row's
 * TagGroup. The first test picks two tags, submits, and checks the interestConfig flag, the start
 * of HomeActivity and the subscriptions the server then holds. The second makes the submit fail by
 * stopping the server, then restarts it on the same port and skips.
 */
package com.drabera.yoyu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.SubscribeModel;
import com.drabera.yoyu.view.home.HomeActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first run: the interest tags screen against the API server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterestingTagTest extends ServerTest {

    @Test
    public void theServersTagGroupsShowAndThePickedOnesAreSubscribedBeforeHome() throws Exception {
        InterestingTagActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The server's guide has two groups, one row each.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("去哪儿玩", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type)).getText().toString());
        assertEquals(Arrays.asList("旅行", "户外", "海岛"), names(tags(list, 0)));
        assertEquals("兴趣爱好", ((TextView) list.getChildAt(1).findViewById(R.id.tv_type)).getText().toString());
        assertEquals(Arrays.asList("美食", "摄影", "博物馆"), names(tags(list, 1)));

        // Row 0's second tag and row 1's first tag; the check at the end expects the server to
        // hold labels 104 and 102 for them, in any order.
        TagGroup.TagView outdoors = (TagGroup.TagView) tags(list, 0).getChildAt(1);
        outdoors.performClick();
        TagGroup.TagView food = (TagGroup.TagView) tags(list, 1).getChildAt(0);
        food.performClick();
        // A click toggles the tag's checked flag, which is what the submit reads.
        assertTrue(outdoors.checked);
        assertTrue(food.checked);
        screen.findViewById(R.id.go_yoyu).performClick();
        settle();

        // interestConfig 1 marks the guide done, so it is not shown at the next start.
        assertEquals(1, HNAHelper.getFileManage().interestConfig);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Read back through the app's own interface with the same device id, so it sees this
        // device's subscriptions.
        SubscribeModel subscribed = HNAHelper.http(IHomeHttp.class).getSubscribeData().execute().body();
        List<Long> ids = new ArrayList<>();
        for (SubscribeModel.SubscribeLabel label : subscribed.data.subscribeLabelList) {
            ids.add(label.subscribeLabelId);
        }
        assertEquals(2, ids.size());
        assertTrue(ids.containsAll(Arrays.asList(104L, 102L)));
    }

    @Test
    public void aServerErrorLeavesTheGuideForTheNextStartAndSkipEndsIt() throws Exception {
        InterestingTagActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        tags(list, 0).getChildAt(0).performClick();
        // One tag is picked, then the server stops, so the submit's request fails.
        server.stop();
        screen.findViewById(R.id.go_yoyu).performClick();
        settle();
        // The flag stays 0, yet Home still starts.
        assertEquals(0, HNAHelper.getFileManage().interestConfig);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // The same port, since the base URL was fixed for the class; assigning the field lets the
        // @After step stop this new server.
        server = ApiServer.start(port);
        screen = open();
        // No settle follows the click: the flag and Home's start are checked at once, and the
        // server is asked afterwards whether anything was subscribed.
        screen.findViewById(R.id.rl_skip).performClick();
        assertEquals(1, HNAHelper.getFileManage().interestConfig);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // skipping subscribes nothing
        assertTrue(HNAHelper.http(IHomeHttp.class).getSubscribeData().execute().body().data.subscribeLabelList.isEmpty());
    }

    private static InterestingTagActivity open() throws InterruptedException {
        // setup runs create, start, resume and visible, so the screen's first request is already
        // under way when settle runs.
        InterestingTagActivity screen = Robolectric.buildActivity(InterestingTagActivity.class).setup().get();
        settle();
        // a frame, so that the list lays out its rows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    private static TagGroup tags(RecyclerView list, int row) {
        // getChildAt indexes laid-out rows only, so this needs the frame that open runs; both rows
        // fit on screen.
        return list.getChildAt(row).findViewById(R.id.tag);
    }

    private static List<String> names(TagGroup group) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            names.add(((TextView) group.getChildAt(i)).getText().toString());
        }
        return names;
    }
}
