/*
 * Shows three fixed tabs whose titles come from TITLES and whose pages are new fragments built in
 * getItem.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.my.fragment.ArticleListFragment;
import com.drabera.yoyu.view.my.fragment.LabelListFragment;
import com.drabera.yoyu.view.my.fragment.SpecialListFragment;

/**
 * Pager for the collection tabs, in MyCollectionBiz's order: 0 articles, 1 specials, 2 labels.
 */
public class CollectionPagerAdapter extends FragmentPagerAdapter {

    /**
     * Its length sets the tab count, so adding a tab needs both a new entry here and a matching
     * case in getItem.
     */
    private static final int[] TITLES = {R.string.hint_article, R.string.hint_theme, R.string.tab_label};

    public CollectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Reads the string through the application-wide instance, not the pager's own context.
        return HNAHelper.getInstance().getString(TITLES[position]);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ArticleListFragment();
            case 1:
                return new SpecialListFragment();
            // Covers position 2, the labels tab.
            default:
                return new LabelListFragment();
        }
    }
}
