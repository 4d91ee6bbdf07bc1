/*
 * Shows pages from HomeTabPagerAdapter in a ViewPager, with a SmartTabLayout strip bound to the
 * pager. The search button opens the search screen that matches the current page. smartTab and
 * pager must be injected by InterestVPFragment_ViewBinding before initData uses them.
 * selectSubscribe, reached through InterestVPBiz, jumps back to page 0.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.view.home.adapter.HomeTabPagerAdapter;
import com.drabera.yoyu.view.search.SourceSearchActivity;
import com.drabera.yoyu.view.search.SubscribeSearchActivity;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class InterestVPFragment extends SKYFragment<IInterestVPBiz> implements ViewPager.OnPageChangeListener, IInterestVPFragment {

    @BindView(R.id.smart_tab)
    SmartTabLayout smartTab;
    @BindView(R.id.pager)
    ViewPager pager;
    HomeTabPagerAdapter adapter;
    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_interest_vp);
        return builder;

    }



    @Override
    protected void initData(Bundle bundle) {
        // The child fragment manager nests the page fragments under this fragment, so they follow
        // its lifecycle.
        adapter = new HomeTabPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(this);
        smartTab.setViewPager(pager);
    }




    /**
     * All three page-change callbacks are empty, so registering this listener does not change
     * paging behaviour.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }




    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Page 0 opens subscribe search and page 1 opens source search, both with an empty
                // query. Any other page index opens nothing.
                switch (pager.getCurrentItem()) {
                    case 0:
                        SubscribeSearchActivity.start("");
                        break;
                    case 1:
                        SourceSearchActivity.launchWithValue("");
                        break;
                }
                break;
        }
    }


    @Override
    public void selectSubscribe() {
        pager.setCurrentItem(0);
    }
}
