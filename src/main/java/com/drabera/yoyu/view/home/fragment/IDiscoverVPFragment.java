/*
 * Declares the view-side calls of a discover pager screen and two int type constants, 0x01 and
 * 0x02. @Impl binds the interface to DiscoverVPFragment.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.DiscoverVPModel;

import java.util.ArrayList;

import jc.sky.core.Impl;

@Impl(DiscoverVPFragment.class)
interface IDiscoverVPFragment {
    void loadDefault();

    void scrollPositionIndex(long id);

    void loadTabAll();

    void topAndLoad();

    void changePraiseState(long sourceId,int position);

    void changeCollectState(long sourceId, int position);

    void changeLookState(long sourceId);

    void changeSubscribeState(long sourceId, int position);

    void setTab(ArrayList<DiscoverVPModel> tabList);

    public final static int TYPE_MORE = 0x01;

    public final static int TYPE_TAB = 0x02;

}
