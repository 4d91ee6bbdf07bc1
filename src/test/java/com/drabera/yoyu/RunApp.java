package com.drabera.yoyu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabera.yoyu.apiserver.ApiServer;
import com.drabera.yoyu.common.view.TagGroup;
import com.drabera.yoyu.view.InterestingTagActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jc.sky.SKYHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (README): runs the program in its host. Robolectric builds the Application from
 * the manifest, the launcher activity starts, and the API server stand-in answers; each screen the
 * program passes through is printed with what it shows. On the first run a user picks one tag of each
 * group on the interest tags screen and goes on to Home; then the program is started once more.
 * Not part of the test suite: run it with mvn -B test -Dtest=RunApp.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    private static ApiServer server;
    /**
     * Every screen built, so the second start can close the first start's screens.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws IOException {
        // Port 0 takes any free port. The program finds the test server through the property,
        // which is cleared after the class.
        server = ApiServer.start(0);
        System.setProperty("yoyu.api.baseUrl", server.baseUrl());
        System.out.println("API server stand-in on " + server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty("yoyu.api.baseUrl");
        server.stop();
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // the user allows what the start asks for
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS, Manifest.permission.ACCESS_COARSE_LOCATION);

        System.out.println("\n== first start");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = follow(app, launch);
        // Follows each started screen until the interest tags screen, or until nothing more is
        // started; null then fails the check below.
        while (!(screen instanceof InterestingTagActivity) && screen != null) {
            screen = follow(app, null);
        }
        assertNotNull("the first run did not reach the interest tags screen", screen);

        // a user picks the first tag of each group and goes on
        ViewGroup list = screen.findViewById(R.id.recyclerView);
        // Only the group rows laid out as children of the list are tapped, the first tag of each.
        for (int i = 0; i < list.getChildCount(); i++) {
            TagGroup group = list.getChildAt(i).findViewById(R.id.tag);
            View tag = group.getChildAt(0);
            System.out.println("   (tap tag \"" + ((TextView) tag).getText() + "\")");
            tag.performClick();
        }
        System.out.println("   (tap \"" + ((TextView) screen.findViewById(R.id.go_yoyu)).getText() + "\")");
        screen.findViewById(R.id.go_yoyu).performClick();
        settle();
        // The button must have started a next screen.
        assertNotNull("the interest tags screen did not go on", follow(app, null));

        System.out.println("\n== second start");
        // the first start's screens close, as when the program is closed and started again
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        follow(app, launch);
        System.out.println("   (the skip countdown runs out)");
        // Four seconds of main-looper time, so the splash's skip countdown runs out and the next
        // screen starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Activity next = follow(app, null);
        assertTrue("the second start did not go on", next != null);
    }

    /**
     * Starts the given intent, or else the one the program started last, settles it and prints the
     * screen; null when nothing was started.
     */
    private static Activity follow(Application app, Intent intent) throws Exception {
        if (intent == null) {
            // Takes the intent off the queue, so it is followed only once.
            intent = shadowOf(app).getNextStartedActivity();
            if (intent == null) {
                return null;
            }
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        Activity screen = controller.get();
        runServices(app);
        settle();
        // the start page picture, when there is one, arrives from the server on Glide's threads
        for (int i = 0; i < 20 && pendingImage(screen); i++) {
            Thread.sleep(100);
            settle();
        }
        print(screen);
        return screen;
    }

    /** Creates and starts the services the program asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private static void runServices(Application app) throws ClassNotFoundException {
        Intent service;
        // Runs until the queue is empty, so services started by other services are run as well.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("   service started: " + service.getComponent().getShortClassName());
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(service.getComponent().getClassName());
            Robolectric.buildService(type, service).create().startCommand(0, 1);
        }
    }

    private static boolean pendingImage(Activity screen) {
        View time = screen.findViewById(R.id.tv_time);
        ImageView picture = screen.findViewById(R.id.iv_splash);
        // A splash screen whose countdown is not yet visible is taken as still waiting for its
        // picture.
        return time != null && picture != null && !screen.isFinishing() && time.getVisibility() != View.VISIBLE;
    }

    private static void print(Activity screen) {
        System.out.println("-- screen " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (finished)" : ""));
        List<String> shown = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), shown, "   ");
        for (String line : shown) {
            System.out.println(line);
        }
        if (screen instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
                // Only dialogs that are showing are printed.
                if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                        && ((DialogFragment) fragment).getDialog().isShowing()) {
                    System.out.println("-- dialog " + fragment.getClass().getSimpleName());
                    shown.clear();
                    collect(((DialogFragment) fragment).getDialog().getWindow().getDecorView(), shown, "   ");
                    for (String line : shown) {
                        System.out.println(line);
                    }
                }
            }
        }
    }

    private static void collect(View view, List<String> shown, String indent) {
        // A view that is not visible is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank text is left out, and line breaks are flattened so each view prints on one
            // line.
            if (text != null && text.toString().trim().length() > 0) {
                shown.add(indent + text.toString().trim().replace('\n', ' '));
            }
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null
                && view.getId() != View.NO_ID && view.getWidth() > 100) {
            shown.add(indent + "[picture " + view.getResources().getResourceEntryName(view.getId()) + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children keep the same indent, so the print is a flat list in tree order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), shown, indent);
            }
        }
    }

    /** Runs the background work and what it posts to the main thread, then one frame. */
    private static void settle() throws InterruptedException {
        // Four rounds, because work posted to the main thread can start more background work. Each
        // wait fails the run after 10 s.
        for (int i = 0; i < 4; i++) {
            assertTrue(SKYHelper.threadPoolHelper().awaitIdle(10000));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // 100 ms of main-looper time lets one frame draw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
