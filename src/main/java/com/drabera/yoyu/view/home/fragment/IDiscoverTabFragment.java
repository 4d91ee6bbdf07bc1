/*
 * Lists the view calls for one discover tab, implemented by DiscoverTabFragment, and the argument
 * keys that its newInstance writes.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.view.home.model.DiscoverTabModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(DiscoverTabFragment.class)
interface IDiscoverTabFragment {

    void load();

    void showTip(int newCount);

    void scrollPositionIndex(int index);

    void setErrorTip(String msg);

    String KEY_TYPE = "key_type";
    String KEY_ID = "key_id";

    void addNextData(List<DiscoverTabModel> data,int state);

    void setData(List<DiscoverTabModel> data,int state);

    void setLoadMoreState(int state);

    void toTopAndLoad();

    void toTop();


}
