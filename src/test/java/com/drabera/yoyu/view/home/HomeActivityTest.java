package com.drabera.yoyu.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.drabera.yoyu.R;
import com.drabera.yoyu.ServerTest;
import com.drabera.yoyu.common.fragment.AppUpadateDialogFragment;
import com.drabera.yoyu.view.home.fragment.DiscoverVPFragment;
import com.drabera.yoyu.view.home.fragment.InterestVPFragment;
import com.drabera.yoyu.view.home.view.navigation.Navigation;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The home shell, with the manifest's Application and the API server stand-in: the three tabs,
 * the update dialog, back, and the login gate of the "my" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

    /**
     * Several tab fragments can sit in the container at once, so only the one that is added and
     * not hidden counts as shown. Returns null when none is.
     */
    private static Fragment shownTab(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == R.id.fragment_container && fragment.isAdded() && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void homeShowsTabsUpdateBackAndLoginGate() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Lets pending work finish, so the update check's answer is in before the dialog is looked
        // up.
        settle();
        FragmentManager manager = home.getSupportFragmentManager();
        Navigation navigation = (Navigation) home.findViewById(R.id.navigation_bottom);

        // Three tabs; the first, discover, is shown.
        assertEquals(3, navigation.getItemsCount());
        assertEquals(home.getString(R.string.tab_discovery), navigation.getItem(0).getTitle(home));
        assertEquals(home.getString(R.string.tab_subscription), navigation.getItem(1).getTitle(home));
        assertEquals(home.getString(R.string.tab_my), navigation.getItem(2).getTitle(home));
        assertTrue(shownTab(manager) instanceof DiscoverVPFragment);

        // The server's version (seed 2.1.0) is newer than the app's, so the update dialog shows.
        AppUpadateDialogFragment update = (AppUpadateDialogFragment) manager.findFragmentByTag(AppUpadateDialogFragment.class.getName());
        assertNotNull(update);
        // Dismissed without a state check so it cannot throw after state is saved. It is closed
        // before the tab clicks.
        update.dismissAllowingStateLoss();
        settle();

        // The subscriptions tab.
        navigation.getViewAtPosition(1).performClick();
        settle();
        // The index is 1, the second of the three tabs.
        assertEquals(1, navigation.getCurrentItem());
        assertTrue(shownTab(manager) instanceof InterestVPFragment);

        // Logged out, the "my" tab asks for login and stays unselected.
        navigation.getViewAtPosition(2).performClick();
        settle();
        assertNotNull(manager.findFragmentByTag(LoginDialogFragment.class.getName()));
        // Still 1: the click on the "my" tab opened the login dialog instead of switching tabs.
        assertEquals(1, navigation.getCurrentItem());
        ((LoginDialogFragment) manager.findFragmentByTag(LoginDialogFragment.class.getName())).dismissAllowingStateLoss();
        settle();

        // Back moves the task to the back instead of closing home.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(home).isTaskMovedToBack());
        assertTrue(!home.isFinishing());
    }
}
