/*
 * View contract that the search biz classes call back into: progress, full or appended list data
 * with a load-more state, recommended tags, the field's value and hint, panel switches, single-row
 * updates and closing.
 */
package com.drabera.yoyu.view.search;

import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.Impl;

@Impl(SearchActivity.class)
interface ISearchActivity {

    String VIEW_NAME_HEADER_SEARCH = "detail:header:search";

    String KEY_TYPE = "key_type";
    String KEY_VALUE = "key_value";
    String KEY_HINT = "key_hit";

    /**
     * Content types that ContentSearchBiz sends in SearchRequest.types; an advisory search (6)
     * also asks for themes (5).
     */
    int TYPE_THEME = 5;
    int TYPE_ADVISORY = 6;
    int TYPE_COMMONDITY = 7;

    void showProgressBar();

    void hideProgressBar();

    void setData(List<SearchModel> list, int totalPage);

    void setData(ArrayList<SearchModel> list);

    void setLoadMoreState(int currentPage);

    void addNextData(List<SearchModel> list, int totalPage);

    void setSearchHint(int hit);

    void setAdatperSearch(String value);


    void setRecommend(List<CommonTagModel> tagList);

    void setSearchValue(String searchValue);

    void changeRecommendState();

    void updateItem(int position, boolean cancel);

    void changeListState();

    void close();

}
