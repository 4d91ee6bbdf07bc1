package com.drabera.yoyu.view.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.FragmentHost;
import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.view.map.CityDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Base of the tests of version B's discover, city and map screens. Their pull-to-refresh scroll
 * (ultra-ptr) reposts itself with no delay, so the screens are run frame by frame: pump() moves
 * the clock on 16 ms at a time and runs what is due, with the frames paused in between.
 */
public abstract class BScreenTest extends ScreenTest {

    protected Application app;

    @Before
    public void pauseFrames() {
        // Frames are paused before anything is hosted, so no frame runs by itself. Only frame()
        // moves the clock and runs what is due.
        ShadowChoreographer.setPaused(true);
        app = RuntimeEnvironment.getApplication();
    }

    /** Ends with frames rather than idling the looper: a pull header still scrolling reposts itself. */
    @After
    @Override
    public void stopServer() throws InterruptedException {
        // The pump waits for the pool's work, so requests still in flight reach the server before
        // it stops.
        pump();
        server.stop();
    }

    protected static <F extends Fragment> F host(F fragment) throws InterruptedException {
        FragmentHost host = FragmentHost.host(null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        pump();
        return fragment;
    }

    /**
     * Two seconds of frames, with the background work that they start. Work that waits for the main
     * thread (Glide's get() of a marker's picture) gets it at the next frame: a pending layout holds
     * the main queue behind its barrier until then.
     */
    protected static void pump() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // 125 frames of 16 ms make the two seconds: 125 × 16 = 2000 ms.
        for (int frame = 0; frame < 125; frame++) {
            // While the thread pool is busy, extra frames run between 50 ms waits, so pooled work
            // that needs the main thread can finish. The 200 bounds it to about 10 s of waiting,
            // so pump may return with the pool still busy.
            for (int wait = 0; wait < 200 && !SKYHelper.threadPoolHelper().awaitIdle(50); wait++) {
                frame(main);
            }
            frame(main);
        }
    }

    private static void frame(ShadowLooper main) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        // At most 50 tasks a frame. A task that reposts itself with no delay keeps the queue from
        // going idle, and the cap lets the next clock step happen.
        for (int n = 0; n < 50 && !main.isIdle(); n++) {
            main.runOneTask();
        }
    }

    protected static void click(View view) throws InterruptedException {
        view.performClick();
        pump();
    }

    /** The texts shown in the view, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // isShown() also checks the ancestors, so texts under a hidden parent drop out even though
        // its children are still visited.
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The list's row at the position, scrolled to. */
    protected static View row(RecyclerView list, int position) throws InterruptedException {
        list.scrollToPosition(position);
        pump();
        // Null, and so a NullPointerException, when the row is not laid out after the pump.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Scrolls the list to its end, as a user does, which asks for more. */
    protected static void toEnd(RecyclerView list) throws InterruptedException {
        // On an empty adapter this scrolls to -1.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        pump();
        // The small scroll up and back down, with the last row showing, gives the scroll listeners
        // a real downward move. That move is what asks for the next page.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        pump();
    }

    protected static <A extends Activity> A open(Class<A> screen, Intent intent) throws InterruptedException {
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        pump();
        return activity;
    }

    /** A city's page, as the city guides open it. */
    protected CityDetailActivity cityPage(long id, String name) throws InterruptedException {
        // The keys are the extras the city page reads: "key_id" as a long, "key_name" as the shown
        // name.
        return open(CityDetailActivity.class, new Intent(app, CityDetailActivity.class).putExtra("key_id", id).putExtra("key_name", name));
    }

    /** Opens the screen of the type that the program started last, as the system would. */
    protected <A extends Activity> A openStarted(Class<A> screen) throws InterruptedException {
        return open(screen, started(screen));
    }

    /** The device's location service knows where it is. */
    protected void locateAt(double latitude, double longitude) {
        // Both permissions are granted before the simulated location is pushed, so a screen that
        // checks either one gets it.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }
}
