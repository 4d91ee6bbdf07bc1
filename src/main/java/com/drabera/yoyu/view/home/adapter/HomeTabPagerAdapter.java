/*
 * Drives a two-page ViewPager. The page titles come from a fixed list of two entries, but the
 * pages are chosen by position rather than by each entry's type or id. The list only sets the
 * titles and the count. getItem builds a new fragment for position 0 or 1 each time the pager
 * needs one.
 */
package com.drabera.yoyu.view.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.drabera.yoyu.view.home.fragment.InterestFragment;
import com.drabera.yoyu.view.home.fragment.MyAttentionFragment;
import com.drabera.yoyu.view.home.model.DiscoverVPModel;

import java.util.ArrayList;

/**
 * 首页tab adapter
 */

public class HomeTabPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<DiscoverVPModel> tabs = new ArrayList<>();

    public HomeTabPagerAdapter(FragmentManager fm) {
        super(fm);
        tabs.add(new DiscoverVPModel("标签", 0, 0L));
        tabs.add(new DiscoverVPModel("关注", 1, 0L));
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
        Fragment fragment;
        // The tab list is never changed after the constructor, so getCount is always 2. The
        // default branch is reached only if a position outside the list is requested.
        switch (position) {
            case 0:
                fragment = new InterestFragment();
                break;
            case 1:
                fragment = new MyAttentionFragment();
                break;
            default:
                fragment = new Fragment();
                break;
        }
        return fragment;
    }
}
