package com.drabera.yoyu.view.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabera.yoyu.view.home.fragment.HomePageFragment;
import com.drabera.yoyu.view.home.model.TabModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager for the home tabs: empty until setTabs gives the tabs, then one list page per tab, built
 * from the tab's id.
 */
public class HomePagerAdapter extends FragmentStatePagerAdapter {

    private final List<TabModel> tabs = new ArrayList<>();

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setTabs(List<TabModel> tabs) {
        // The tabs are copied, so the caller may change its list afterwards. A null list throws in
        // addAll.
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).name;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is built from the tab's id, so the order of tabs decides which label sits at
        // which position.
        return HomePageFragment.newInstance(tabs.get(position).id);
    }
}
