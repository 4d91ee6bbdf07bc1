/*
 * Callbacks that HomeVPFragment implements for its biz: progress bar updates, ok and error tips,
 * the tab list, reloading the current page and selecting page 1.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.TabModel;

import java.util.ArrayList;

import jc.sky.core.Impl;

/**
 * 首页
 */
@Impl(HomeVPFragment.class)
interface IHomeVPFragment {
    void commitLoading(int progress);

    void commitLoadingHide();

    void showOkTip();

    void showErrorTip();

    void hideErrorTip();

    void setTab(ArrayList<TabModel> tabList);

    void loadIndex();

    void selectNewest();
}
