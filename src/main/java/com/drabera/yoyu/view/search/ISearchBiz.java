package com.drabera.yoyu.view.search;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

/**
 * Logic contract for the search screens; methods marked Background run off the main thread.
 */
@Impl(SearchBiz.class)
public interface ISearchBiz extends SKYIBiz {

    String KEY_SUBSCRIBE = "search_tags_recmd_sub";
    String KEY_SOURCE = "search_tags_recmd_source";

    /**
     * Recommendation keys per content type, passed to loadRecommend.
     */
    String KEY_THEME = "search_tags_recmd_billboard";
    String KEY_ADVISORY = "search_tags_recmd_ariticle";
    String KEY_COMMONDITY = "search_tags_recmd_sku";

    @Background(BackgroundType.HTTP)
    void loadRecommend(String key);

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.HTTP)
    void search(String value);

    @Background(BackgroundType.WORK)
    void changeCollectState(long id, int collect);

    String getSearchValue();

    @Background(BackgroundType.WORK)
    void changeAttentionState(long id, int state);

    void updateItem(int position, boolean cancel);

    @Background(BackgroundType.WORK)
    void updateLabel(long id, int position);

    /**
     * Repeats the last search with the keyword already stored.
     */
    void reSearch();

    void isClose();

    /**
     * A keyword picked from the history, the hot tags or the suggestions of a result tab: kept in
     * the search history, and each open result tab searches it.
     */
    @Background(BackgroundType.WORK)
    void search(String value, String type);

    /**
     * A result tab's search is over: the progress bar hides.
     */
    void setContentFinish();

    void setHotelFinish();

}
