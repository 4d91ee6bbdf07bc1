package com.drabera.yoyu.view.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.service.InitAppService;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.home.fragment.MyFragment;
import com.drabera.yoyu.view.home.view.navigation.Navigation;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Base of the "my" area's tests: Home's "my" tab, logged in, and the screens that its entries open. */
public abstract class MyAreaTest extends ServerTest {

    protected ActivityController<HomeActivity> homeScreen;
    protected HomeActivity home;

    /** Logged in as the seed user 小鱼, with the app config loaded, Home shown on the "my" tab. */
    protected MyFragment openMyTab() throws Exception {
        return openMyTab("13800000001");
    }

    /** The same, logged in with the phone. */
    protected MyFragment openMyTab(String phone) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.SEND_SMS);
        logIn(phone);
        Robolectric.buildService(InitAppService.class).create().startCommand(0, 1);
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup();
        home = homeScreen.get();
        settle();
        AppUpadateDialogFragment update = (AppUpadateDialogFragment) home.getSupportFragmentManager()
                .findFragmentByTag(AppUpadateDialogFragment.class.getName());
        if (update != null) {
            update.dismissAllowingStateLoss();
        }
        return myTab();
    }

    /** Selects the "my" tab of the Home shown. */
    protected MyFragment myTab() throws InterruptedException {
        ((Navigation) home.findViewById(R.id.navigation_bottom)).getViewAtPosition(2).performClick();
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("the my tab is not shown");
    }

    /** Taps the view and gives the screen that it opened. */
    protected static Intent opened(View view) throws InterruptedException {
        view.performClick();
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        return intent;
    }

    /** Taps the "my" tab's entry and shows the screen that it opens. */
    protected <T extends Activity> T openEntry(int id, Class<T> screen) throws Exception {
        T activity = Robolectric.buildActivity(screen, opened(myTab().getView().findViewById(id))).setup().get();
        settle();
        return activity;
    }

    protected static void click(Activity screen, int id) throws InterruptedException {
        screen.findViewById(id).performClick();
        settle();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast (the app's toasts have a layout of their own). */
    protected static String toast() {
        return find(ShadowToast.getLatestToast().getView(), TextView.class).getText().toString();
    }

    /** Presses the left (1) or right (2) button of the tip dialog shown over the screen. */
    public static void tip(FragmentActivity screen, int button) throws InterruptedException {
        Fragment tip = screen.getSupportFragmentManager().findFragmentByTag(TipDialogFragment.class.getName());
        assertNotNull("no tip dialog", tip);
        tip.getView().findViewById(button == 1 ? R.id.tv_left : R.id.tv_right).performClick();
        settle();
    }

    /** The first view of the type under root, depth first. */
    protected static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Runs the background work until the condition holds, for work that runs on threads of its own. */
    protected static void await(String what, java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue(what, System.currentTimeMillis() < end);
            settle();
            Thread.sleep(20);
        }
    }
}
