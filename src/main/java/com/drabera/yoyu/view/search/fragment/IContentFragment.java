/*
 * View contract that a content biz drives. It fills or extends the result list, switches between
 * the empty layout of histories and tags and an empty-result tip, and reads or updates single
 * entries by position.
 */
package com.drabera.yoyu.view.search.fragment;

import com.drabera.yoyu.db.model.SearchHistoryDBModel;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.http.response.HomePageModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ContentFragment.class)
interface IContentFragment {

    void setData(List items);

    void addNextData(List items);

    void setEmptyContent(List<SearchHistoryDBModel> histories, List<TagDBModel> tagModels);

    void showEmptyTip(String keyWord);

    void hideEmptyTip();

    void backSearchData();

    HomePageModel.ContentEntity getData(int pos);

    void updateItem(HomePageModel.ContentEntity contentEntity, int pos);

    void deleteHistory(int count);

    void showLast();
}
