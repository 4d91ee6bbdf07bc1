/*
 * Switches a container between tab fragments. It hides the current fragment and shows, attaches or
 * creates the chosen one, finding each by tag through one FragmentManager. Callers register tabs
 * with addTab and then call restore once; restore adopts the fragments the manager already holds,
 * detaches the unselected ones and shows the selected tab. After that, showTabAt switches by list
 * position. The initialized flag gates the detaching in addTab and all switching in showTabAt, and
 * reset clears it along with the tabs, the current tab and the context.
 */
package com.drabera.yoyu.view.home.view.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.IHomeBiz;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class TabNavigator {

    private Context context;

    private final FragmentManager fragmentManager;
    /**
     * The tab whose fragment is shown; it stays null until restore or a switch picks one.
     */
    public TabEntry currentTab;
    private final ArrayList<TabEntry> tabs = new ArrayList<>();
    /**
     * Set by restore and cleared by reset; while false, showTabAt does nothing and addTab skips
     * the lookup.
     */
    private boolean initialized;

    public TabNavigator(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public void addTab(String tag, Class<?> clazz, Bundle args, int index) {
        TabEntry tab = new TabEntry(tag, clazz, args, index);
        // Once initialized, a fragment the manager already holds under this tag is bound to the
        // entry and detached, so it stays out of view until its tab is chosen.
        if (initialized) {
            tab.fragment = fragmentManager.findFragmentByTag(tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.detach(tab.fragment);
                ft.commit();
            }
        }

        tabs.add(tab);
    }

    private String getSelectedTag() {
        // With no current tab the selection falls back to the entry at the home biz's initial
        // index, so that index must lie inside the tab list or get throws.
        return currentTab != null ? currentTab.tag : tabs.get(HNAHelper.biz(IHomeBiz.class).getInitIndex()).tag;
    }

    private String getTagAt(int position) {
        // A null entry yields an empty tag, which showTabAt skips as blank; a position outside the
        // list throws from get.
        return tabs.get(position) == null ? "" : tabs.get(position).tag;
    }

    public void restore() {
        String selectedTab = getSelectedTag();
        FragmentTransaction ft = null;
        // Rebinds each tab to any fragment the manager still holds and detaches every live one
        // except the selected tab's, all in one transaction that is begun only when first needed.
        for (int i = 0; i < tabs.size(); i++) {
            TabEntry tab = tabs.get(i);
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.fragment.isDetached()) {
                if (tab.tag.equals(selectedTab)) {
                    // The selected tab's live fragment becomes current, so switchTo below sees no
                    // change and leaves it shown.
                    currentTab = tab;
                } else {
                    if (ft == null) {
                        ft = fragmentManager.beginTransaction();
                    }
                    ft.detach(tab.fragment);
                }
            }
        }
        initialized = true;

        // switchTo carries on the loop's transaction; the result is null only when nothing was
        // detached and the selected tab is already current, and then nothing is committed.
        ft = switchTo(selectedTab, ft);
        if (ft != null) {
            ft.commit();
            // Runs the commit at once, so the fragments are in place when restore returns.
            fragmentManager.executePendingTransactions();
        }
    }

    private FragmentTransaction switchTo(String tabId, FragmentTransaction ft) {
        TabEntry newTab = null;
        for (int i = 0; i < tabs.size(); i++) {
            TabEntry tab = tabs.get(i);
            if (tab.tag.equals(tabId)) {
                newTab = tab;
                break;
            }
        }

        if (newTab == null) {
            // An unknown tag throws, so callers must pass a tag that was registered with addTab.
            throw new IllegalStateException("No tab known for tag " + tabId);
        }

        if (currentTab == newTab) {
            // Reselecting the current tab returns the transaction untouched, which can be null.
            return ft;
        }

        if (ft == null) {
            ft = fragmentManager.beginTransaction();
        }
        if (currentTab != null && currentTab.fragment != null) {
            // The old fragment is hidden, not removed or detached, so its instance and views stay
            // in the manager.
            ft.hide(currentTab.fragment);
        }
        if (newTab != null) {
            // The fragment is created on first use. A detached fragment is attached again; one that
            // was found but is neither detached nor added is replaced by a new instance under the same tag.
            if (newTab.fragment != null && newTab.fragment.isDetached()) {
                ft.attach(newTab.fragment);
                ft.show(newTab.fragment);
            } else if (newTab.fragment == null || !newTab.fragment.isAdded()) {
                newTab.fragment = Fragment.instantiate(context,
                        newTab.fragmentClass.getName(), newTab.args);
                ft.add(R.id.fragment_container, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
        }
        currentTab = newTab;
        return ft;
    }

    public void reset() {
        // After this, showTabAt is ignored until restore sets the flag again.
        initialized = false;
        context = null;
        currentTab = null;
        tabs.clear();
    }

    public void showTabAt(final int tabIndex) {
        if (initialized) {
            String tag = getTagAt(tabIndex);
            if (!StringUtils.isBlank(tag)) {
                FragmentTransaction ft = switchTo(tag, null);
                if (ft != null) {
                    // Commits allowing state loss, so a switch made after the host saved its state
                    // is not rejected, though the manager may not keep it across a restore.
                    ft.commitAllowingStateLoss();
                }
            }
        }
    }
}
