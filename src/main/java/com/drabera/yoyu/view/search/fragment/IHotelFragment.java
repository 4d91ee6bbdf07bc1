/*
 * View contract for the hotel tab, implemented by HotelFragment. It adds setData and addNextData
 * overloads that carry the load-more state.
 */
package com.drabera.yoyu.view.search.fragment;

import com.drabera.yoyu.common.loadmore.LoadMoreEnum;

import java.util.List;

import jc.sky.core.Impl;

@Impl(HotelFragment.class)
interface IHotelFragment extends IContentFragment {

    void setData(List items, LoadMoreEnum loadMoreState);

    void addNextData(List items, LoadMoreEnum loadMoreState);
}
