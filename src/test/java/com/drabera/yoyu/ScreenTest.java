package com.drabera.yoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.view.home.HomeActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Base of the tests that go from Home through the screens it opens, reading their lists. */
public abstract class ScreenTest extends ServerTest {

    protected ActivityController<HomeActivity> homeController;
    protected HomeActivity home;

    /** Home, with the update dialog that the seed's newer version brings closed. */
    protected HomeActivity openHome() throws InterruptedException {
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeController.get();
        settle();
        AppUpadateDialogFragment update = (AppUpadateDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(AppUpadateDialogFragment.class.getName());
        if (update != null) {
            update.dismissAllowingStateLoss();
        }
        frame();
        return home;
    }

    /**
     * Back from a screen to home, which resumes: a screen opened with shared elements holds home's
     * layout until then.
     */
    protected void backHome(Activity screen) throws InterruptedException {
        screen.onBackPressed();
        homeController.pause().resume();
        frame();
    }

    /** Runs the work, then a frame, so that lists lay out their rows. */
    protected static void frame() throws InterruptedException {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        settle();
    }

    /** The next screen that was started, and that screen, built as the system would. */
    protected static <A extends Activity> A open(Class<A> type) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return build(type, intent);
    }

    /**
     * The screen built from the intent as the system would. A pull-down frame's header moves at
     * once: ultra-ptr's scroll reposts itself until its time has passed, which never comes on
     * Robolectric's paused clock (so its automatic refresh stays still; a test pulls with the
     * screen's onRefresh).
     */
    protected static <A extends Activity> A build(Class<A> type, Intent intent) throws InterruptedException {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).create();
        View frame = controller.get().findViewById(R.id.hnaFrame);
        if (frame instanceof PtrFrameLayout) {
            ((PtrFrameLayout) frame).setDurationToClose(0);
            ((PtrFrameLayout) frame).setDurationToCloseHeader(0);
        }
        controller.start().postCreate(null).resume().visible();
        frame();
        return controller.get();
    }

    protected static void scrollToEnd(RecyclerView list) throws InterruptedException {
        list.scrollBy(0, 100000);
        frame();
    }

    /** The texts of the view with the id in each row of the list that has one. */
    protected static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The row whose view with the id shows the text. */
    protected static View row(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(id) != null && text.equals(text(row, id))) {
                return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.tv_content);
    }
}
