package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabera.yoyu.ScreenTest;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.home.fragment.MyFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Base of the "my" area's tests: Home's "my" tab, logged in, and the screens that its entries open. */
public abstract class MyAreaTest extends ScreenTest {

    /** Logged in as the seed user 小鱼, with the app config loaded, Home shown on the "my" tab. */
    protected MyFragment openMyTab() throws Exception {
        return openMyTab("13800000001");
    }

    /** The same, logged in with the phone. */
    protected MyFragment openMyTab(String phone) throws Exception {
        // Granted before Home starts, so code that checks these permissions finds them held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        logIn(phone);
        // The init service is run once by hand so that the app config is loaded before Home opens.
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        openHome();
        return myTab();
    }

    /** Selects the "my" tab of the Home shown. */
    protected MyFragment myTab() throws InterruptedException {
        // Position 2 of the bottom navigation is the "my" tab.
        navigation().getViewAtPosition(2).performClick();
        settle();
        return tab(MyFragment.class);
    }

    /** Taps the view and gives the screen that it opened. */
    protected static Intent opened(View view) throws InterruptedException {
        view.performClick();
        settle();
        // Each call takes the next started intent off the queue, so a tap's intent can be read
        // only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        return intent;
    }

    /** Taps the "my" tab's entry and shows the screen that it opens. */
    protected <T extends Activity> T openEntry(int id, Class<T> screen) throws Exception {
        // The entry's intent is only recorded, not launched, so the activity is built from it and
        // set up.
        T activity = Robolectric.buildActivity(screen, opened(myTab().getView().findViewById(id))).setup().get();
        settle();
        return activity;
    }

    protected static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Runs the background work until the condition holds, for work that runs on threads of its own. */
    protected static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Fails after 30 seconds; each pass settles the main thread and sleeps 20 ms so the other
        // threads can progress.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
