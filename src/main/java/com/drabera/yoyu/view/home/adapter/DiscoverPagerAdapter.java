/*
 * Supplies a ViewPager with one page per entry in a tab list. The list starts with three fixed
 * tabs and can grow through appendTabs. Each tab's title feeds getPageTitle. Its type and id go to
 * a new DiscoverTabFragment whenever the pager asks for that page.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabera.yoyu.view.home.fragment.DiscoverTabFragment;
import com.drabera.yoyu.view.home.model.DiscoverVPModel;

import java.util.ArrayList;

public class DiscoverPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<DiscoverVPModel> tabs = new ArrayList<>();


    public DiscoverPagerAdapter(FragmentManager fm) {
        super(fm);
        tabs.add(new DiscoverVPModel("发现", 0, 0L));
        tabs.add(new DiscoverVPModel("关注", 1, 0L));
        tabs.add(new DiscoverVPModel("VR", 2, 0L));
    }

    /**
     * Appended tabs go after the three fixed ones. notifyDataSetChanged makes the pager read
     * getCount again, so the new pages appear.
     */
    public void appendTabs(ArrayList<DiscoverVPModel> tabs) {
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).title;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public Fragment getItem(int position) {
        return DiscoverTabFragment.newInstance(tabs.get(position).type, tabs.get(position).id);
    }
}
