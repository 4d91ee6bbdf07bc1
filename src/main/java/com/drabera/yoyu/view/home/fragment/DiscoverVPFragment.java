/*
 * Hosts a ViewPager of DiscoverTabFragment pages under a tab strip and an app bar. Tabs come from
 * biz().loadTab, which calls setTab. Events from the biz reach the pages through instantiateItem,
 * which returns the page at an index. Some changes go to every page, others only to the current
 * page. When the pager settles on a new page, that page loads local data if it has none yet.
 */
package com.drabera.yoyu.view.home.fragment;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.tabstrip.SmartTabLayout;
import com.drabera.yoyu.view.home.adapter.DiscoverPagerAdapter;
import com.drabera.yoyu.view.home.model.DiscoverVPModel;
import com.drabera.yoyu.view.search.SearchActivity;

import java.util.ArrayList;

import jc.sky.view.SKYBuilder;
import jc.sky.view.SKYFragment;

public class DiscoverVPFragment extends SKYFragment<IDiscoverVPBiz> implements ViewPager.OnPageChangeListener, IDiscoverVPFragment {
    @BindView(R.id.smart_tab)
    SmartTabLayout smartTab;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    DiscoverPagerAdapter pagerAdapter;
    /**
     * Starts at -1 so the first settled page, including page 0, triggers loadLocalIfEmpty.
     */
    private int lastPage = -1;

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_discover_vp);
        return builder;
    }

    @Override
    protected void initData(Bundle bundle) {

        // Pages use the child fragment manager, so they live inside this fragment.
        pagerAdapter = new DiscoverPagerAdapter(getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(this);
        smartTab.setViewPager(pager);
        biz().loadTab();
    }


    @Override
    public void changeSubscribeState(long channelId, int state) {
        // Visits every page. A null page is skipped, but a page with a null biz ends the loop for
        // the pages after it.
        int size = pagerAdapter.getCount();
        for (int i = 0; i < size; i++) {
            DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, i);
            if (fragment == null) continue;
            IDiscoverTabBiz biz = fragment.biz();
            if (biz == null) return;
            biz.changeTagState(fragment.adapter().getItems(), channelId, state);
        }
    }

    @Override
    public void changePraiseState(long channelId, int state) {
        int size = pagerAdapter.getCount();
        for (int i = 0; i < size; i++) {
            DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, i);
            if (fragment == null) continue;
            IDiscoverTabBiz biz = fragment.biz();
            if (biz == null) return;
            // Pages whose adapter or item list is not ready yet are skipped.
            if (fragment.adapter() == null || fragment.adapter().getItems() == null) continue;
            biz.changePraiseState(fragment.adapter().getItems(), channelId, state);

        }
    }

    @Override
    public void changeCollectState(long channelId, int state) {
        int size = pagerAdapter.getCount();
        for (int i = 0; i < size; i++) {
            DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, i);
            if (fragment == null) continue;
            IDiscoverTabBiz biz = fragment.biz();
            if (biz == null) return;
            // Pages that have no items yet are skipped.
            if (fragment.adapter() == null || fragment.adapter().getItems() == null) continue;
            biz.changeCollectState(fragment.adapter().getItems(), channelId, state);
        }
    }

    @Override
    public void topAndLoad() {
        // Expands the app bar so the header is visible again when the current page goes to the
        // top.
        appbar.setExpanded(true);
        DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment == null) return;
        fragment.toTop();
    }

    @Override
    public void loadTabAll() {
        DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment == null) return;
        fragment.toTopAndLoad();
    }

    @Override
    public void scrollPositionIndex(long contentId) {
        DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment == null) return;
        IDiscoverTabBiz biz = fragment.biz();
        if (biz == null) return;
        biz.scrollPositionIndex(contentId);
    }

    @Override
    public void changeLookState(long contentId) {
        DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
        if (fragment == null) return;
        IDiscoverTabBiz biz = fragment.biz();
        if (biz == null) return;
        biz.changeLookState(contentId);
    }

    @Override
    public void loadDefault() {
        // Reloads pages 0 and 1 no matter which page is current.
        DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, 0);
        if (fragment != null) fragment.biz().loadData();
        DiscoverTabFragment nearFragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, 1);
        if (nearFragment != null) nearFragment.biz().loadData();
    }

    @Override
    public void setTab(ArrayList<DiscoverVPModel> data) {
        pagerAdapter.appendTabs(data);
        // The strip is set to the pager again so it rebuilds from the appended tabs.
        smartTab.setViewPager(pager);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Zero offset and zero pixels mean the pager is resting on a page. lastPage makes this
        // fire once per page: a swipe from 0 to 1 fires when it settles on 1, and later resting
        // callbacks on 1 are ignored.
        if (positionOffset == 0 && positionOffsetPixels == 0 && lastPage != position) {
            DiscoverTabFragment fragment = (DiscoverTabFragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
            if (fragment != null) fragment.loadLocalIfEmpty();
            lastPage = position;
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.iv_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // Opens the search screen from the clicked view.
                SearchActivity.intent(view);
                break;
        }
    }
}
