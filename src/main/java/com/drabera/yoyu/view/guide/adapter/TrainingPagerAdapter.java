/*
 * Gives one TrainingItemFragment per entry of the caller's list, which is kept itself rather than
 * copied, so count and items are read from it live.
 */
package com.drabera.yoyu.view.guide.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabera.yoyu.view.guide.fragment.TrainingItemFragment;

import java.util.List;

/**
 * Pager for the guide: one page for each page number given.
 */
public class TrainingPagerAdapter extends FragmentPagerAdapter {

    private final List<Integer> pageNumbers;

    public TrainingPagerAdapter(List<Integer> pageNumbers, FragmentManager fm) {
        super(fm);
        this.pageNumbers = pageNumbers;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getCount() {
        return pageNumbers.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The fragment gets the page number stored at this position, not the position itself.
        return TrainingItemFragment.newInstance(pageNumbers.get(position));
    }
}
