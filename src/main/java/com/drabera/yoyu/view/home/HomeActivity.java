/*
 * Hosts the app's three bottom tabs (discovery, subscription, my) and sends start-up and incoming
 * intents to IHomeBiz. initData builds the tab navigator and the bottom bar, then runs the
 * downloader, the update check, intent handling, and the location and splash steps. After that the
 * bar drives the screen: each selection turns the previous tab's icon off, sets the new tab's on
 * icon and status bar colour, and shows its fragment through TabNavigator. Taps on tab 2 that
 * don't select it are gated by login, and tabAdapter is reset and restored as the window detaches
 * and attaches.
 */
package com.drabera.yoyu.view.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;

import butterknife.BindView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.display.IYoYuDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.fragment.DiscoverVPFragment;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.home.fragment.IInterestVPBiz;
import com.drabera.yoyu.view.home.fragment.InterestVPFragment;
import com.drabera.yoyu.view.home.fragment.MyAttentionFragment;
import com.drabera.yoyu.view.home.fragment.MyFragment;
import com.drabera.yoyu.view.home.view.navigation.Navigation;
import com.drabera.yoyu.view.home.view.navigation.TabNavigator;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import java.util.ArrayList;

import jc.sky.modules.screen.SKYActivityTransporter;
import jc.sky.view.SKYActivity;
import jc.sky.view.SKYBuilder;

public class HomeActivity extends SKYActivity<IHomeBiz> implements IHomeActivity, Navigation.OnTabSelectedListener, Navigation.OnTabNotSelectedListener {

    private final ArrayList<AHBottomNavigationItem> tabItems = new ArrayList<>();
    private TabNavigator tabAdapter;

    @BindView(R.id.navigation_bottom)
    Navigation navigationBottom;


    /**
     * Starts this activity through the display layer, passing only the class.
     */
    public static void launch() {
        HNAHelper.display(IYoYuDisplay.class).intent(HomeActivity.class);
    }

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.activity_home);
        builder.tintIs(true);
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Tabs are built first, so that tabAdapter and the bar exist before any of the later
        // start-up steps run.
        initTabs();
        HNAHelper.initDownloader();
        HNAHelper.common(ICommon.class).appUpdate();
        handleIntentData();
        biz().checkLocation();
        biz().splashGoto();
    }

    private void initTabs() {
        tabAdapter = new TabNavigator(this, getSupportFragmentManager());
        // The indexes 0, 1 and 2 given here must match the order of the bar items below and the
        // icon switches in onTabSelected.
        tabAdapter.addTab(getResources().getString(R.string.tab_discovery), DiscoverVPFragment.class, null, 0);
        tabAdapter.addTab(getResources().getString(R.string.tab_subscription), InterestVPFragment.class, null, 1);
        tabAdapter.addTab(getResources().getString(R.string.tab_my), MyFragment.class, null, 2);
        AHBottomNavigationItem item1 = new AHBottomNavigationItem(R.string.tab_discovery, R.mipmap.tab1_off, android.R.color.transparent);
        AHBottomNavigationItem item2 = new AHBottomNavigationItem(R.string.tab_subscription, R.mipmap.tab2_off, android.R.color.transparent);
        AHBottomNavigationItem item3 = new AHBottomNavigationItem(R.string.tab_my, R.mipmap.tab3_off, android.R.color.transparent);
        tabItems.add(item1);
        tabItems.add(item2);
        tabItems.add(item3);
        navigationBottom.addItems(tabItems);
        navigationBottom.setTitleTextSize(getResources().getDimension(R.dimen.number_11), getResources().getDimension(R.dimen.number_10));
        navigationBottom.setAccentColor(ContextCompat.getColor(this, R.color.font_black_8));
        navigationBottom.setInactiveColor(ContextCompat.getColor(this, R.color.font_black_6));
        navigationBottom.setForceTitlesDisplay(true);
        navigationBottom.setNotificationBackgroundColor(ContextCompat.getColor(this, R.color.rad));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Both listeners are attached before the initial tab from biz().getInitIndex() is
        // selected.
        navigationBottom.setOnTabSelectedListener(this);
        navigationBottom.setOnTabNotSelectedListener(this);

        setSelectTab(biz().getInitIndex());
    }

    @Override
    public void setSelectTab(int index) {
        // Every call, whatever the index, also calls selectSubscribe on IInterestVPBiz.
        navigationBottom.setCurrentItem(index);
        biz(IInterestVPBiz.class).selectSubscribe();
    }

    /**
     * Because super is not called, the activity saves no instance state, including that of its
     * fragments.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent comes before handleIntentData because that method reads getIntent(). Without
        // it, the original launch intent would be read again.
        setIntent(intent);
        handleIntentData();
        biz().pushGoto();
    }

    private void handleIntentData() {
        final Intent intent = getIntent();
        // The intent can be null after setIntentDataNull has cleared it.
        if (intent == null) return;
        Uri uri = intent.getData();
        // The Uri is null when the intent carries no data, and checkShareIntent receives it as it
        // is.
        biz().checkShareIntent(uri);
    }

    @Override
    public void onTabSelected(int position, boolean wasSelected) {
        if (tabAdapter == null) {
            return;
        }
        // When there is a current tab, its icon is switched back to its off image before the new
        // tab is marked.
        if (tabAdapter.currentTab != null) {
            int prePosition = tabAdapter.currentTab.index;
            int preTabIcon = 0;
            switch (prePosition) {
                case 0:
                    preTabIcon = R.mipmap.tab1_off;
                    break;
                case 1:
                    preTabIcon = R.mipmap.tab2_off;
                    break;
                case 2:
                    preTabIcon = R.mipmap.tab3_off;
                    break;
                // An index outside 0 to 2 leaves preTabIcon at 0, and that 0 is still passed to
                // setDrawable.
                default:
                    break;
            }
            navigationBottom.getItem(prePosition).setDrawable(preTabIcon);
        }

        // status_color starts as the status_bar colour and only tab 2 turns it black. Tab 0 also
        // clears its own badge with an empty string.
        int selectTabIcon = 0;
        int status_color = ContextCompat.getColor(this, R.color.status_bar);
        switch (position) {
            case 0:
                selectTabIcon = R.mipmap.tab1_on;
                setTabCount("", 0);
                break;
            case 1:
                selectTabIcon = R.mipmap.tab2_on;
                break;
            case 2:
                selectTabIcon = R.mipmap.tab3_on;
                status_color = ContextCompat.getColor(this, R.color.black);
                break;
        }

        // Tapping the discovery tab again (current item 0 and wasSelected true) asks
        // IDiscoverVPBiz to go to the top, and the icon and fragment steps below still run.
        if (navigationBottom.getCurrentItem() == 0 && wasSelected) {
            biz(IDiscoverVPBiz.class).goTop();
        }

        tintManager().setStatusBarTintColor(status_color);
        navigationBottom.getItem(position).setDrawable(selectTabIcon);
        tabAdapter.showTabAt(position);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setLanding();
        if (navigationBottom != null && navigationBottom.getCurrentItem() != 2) {
        }
        biz().pushGoto();

        saveNotifyState();
    }


    /**
     * Stores 1 or 0 for whether notifications are enabled and commits on every resume, so the
     * value follows changes made in system settings while the app was away.
     */
    private void saveNotifyState() {
        if (APPUtils.isNotificationEnabled(this)) {
            HNAHelper.getFileManage().notifyState = 1;
        } else {
            HNAHelper.getFileManage().notifyState = 0;
        }
        HNAHelper.getFileManage().commit();
    }

    /**
     * Only index 2 is handled. A logged-in user gets the tab selected directly after
     * setNoSelectitem2(-1), while a logged-out user is shown the login dialog with
     * MyAttentionFragment queued as the next screen.
     */
    @Override
    public void onTabNotSelected(int position) {
        if (position == 2) {
            if (HNAHelper.getUserManage().isLoggedIn()) {
                navigationBottom.setNoSelectitem2(-1);
                HomeActivity.this.setSelectTab(2);
            } else {
                SKYActivityTransporter transporter = new SKYActivityTransporter(MyAttentionFragment.class);
                HNAHelper.screenHelper().setNextStep(transporter);
                LoginDialogFragment.newLoginInstance().show(getSupportFragmentManager());
            }
        }
    }

    @Override
    public boolean onKeyBack() {
        // Back sends the whole task to the background instead of finishing the home screen.
        moveTaskToBack(true);
        return true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // There is no null check here, so initData must have created tabAdapter before the window
        // is attached.
        tabAdapter.restore();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching resets the tab navigator and then finishes every screen tracked by the screen
        // helper.
        tabAdapter.reset();
        HNAHelper.screenHelper().finishAll();
    }

    @Override
    public void setTabCount(long num, int index) {
        // Positive counts are capped for display: 5 shows "5" and 150 shows "99+". Zero or a
        // negative count clears the badge with an empty string.
        if (num > 0) {
            navigationBottom.setNotification(num > 99 ? "99+" : String.valueOf(num), index);
        } else {
            navigationBottom.setNotification("", index);
        }
    }

    @Override
    public void setTabCount(String num, int index) {
        navigationBottom.setNotification(num, index);
    }

    @Override
    public void setIntentDataNull() {
        setIntent(null);
    }

    @Override
    public void loadDefault() {
        // Switches to the discovery tab, then asks its biz to load the default content.
        setSelectTab(0);
        biz(IDiscoverVPBiz.class).loadDefault();
    }

}
