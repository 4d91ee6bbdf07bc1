/*
 * Splits the emoji set into fixed-size pages, one fragment each, with the page count taken from
 * HNAHelper's emoji manager at the time of the call.
 */
package com.drabera.yoyu.view.comments.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.comments.fragment.EmojiFragment;

/**
 * Pager for the emoji panel: 28 emoji a page, pages numbered from 1 as EmojiFragment expects.
 */
public class EmojiPagerAdapter extends FragmentPagerAdapter {

    private static final int PAGE_SIZE = 28;

    public EmojiPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public int getCount() {
        // Rounds up, so a partial last page still counts: 60 emoji give (60 + 27) / 28 = 3 pages,
        // and 0 emoji give none.
        return (HNAHelper.getEmojiManage().getEmojiCount() + PAGE_SIZE - 1) / PAGE_SIZE;
    }

    @Override
    public Fragment getItem(int position) {
        return EmojiFragment.newInstance(position + 1);
    }
}
