/*
 * View contract for the user tab. Here setData also takes the search keyword, and there are hooks
 * to open login and to refresh one row or every visible row.
 */
package com.drabera.yoyu.view.search.fragment;

import com.drabera.yoyu.common.loadmore.LoadMoreEnum;

import java.util.List;

import jc.sky.core.Impl;

@Impl(UserFragment.class)
interface IUserFragment extends IContentFragment {

    void setData(List items, LoadMoreEnum loadMoreState, String keyWord);

    void addNextData(List items, LoadMoreEnum loadMoreState);

    void login();

    void notifyAdapter(int pos);

    void updateVisibleItem();

}
