package com.drabera.yoyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.view.home.HomeActivity;
import com.drabera.yoyu.view.home.view.navigation.Navigation;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that go through the app's screens: Home, the screens it starts, their lists,
 * dialogs and toasts.
 */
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
     * Closes Home. A login reloads Home's feed, whose pull-down header animates by reposting itself
     * at once, which never ends under Robolectric's paused clock; a test that logs in through the
     * sheet closes Home first.
     */
    protected void closeHome() throws InterruptedException {
        homeController.pause().stop().destroy();
        settle();
    }

    /** Home's bottom bar of tabs. */
    protected Navigation navigation() {
        return (Navigation) home.findViewById(R.id.navigation_bottom);
    }

    /** The page of the type among Home's tabs. */
    protected <F extends Fragment> F tab(Class<F> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no tab " + type.getSimpleName());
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

    /** The intent of the screen that the app started last, which must be of the type. */
    protected static Intent started(Class<? extends Activity> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next screen that was started, and that screen, built as the system would. */
    protected static <A extends Activity> A open(Class<A> type) throws InterruptedException {
        Intent intent = started(type);
        A screen = Robolectric.buildActivity(type, intent).setup().get();
        frame();
        return screen;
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

    /** Presses the left (1) or right (2) button of the tip dialog shown over the screen. */
    protected static void tip(FragmentActivity screen, int button) throws InterruptedException {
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

    /** Logs in through the login sheet that the screen shows: the phone, the code it gets, login. */
    protected void logInThroughTheSheet(FragmentActivity screen, String phone) throws InterruptedException {
        LoginDialogFragment sheet = (LoginDialogFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(LoginDialogFragment.class.getName());
        assertNotNull("no login sheet", sheet);
        View view = sheet.getView();
        ((TextView) view.findViewById(R.id.edit_phone_number)).setText(phone);
        view.findViewById(R.id.tv_get_message).performClick();
        settle();
        ((TextView) view.findViewById(R.id.edit_phone_number_login)).setText(server.sentCode(phone));
        view.findViewById(R.id.tv_login).performClick();
        settle();
    }
}
