/*
 * Holds one search history entry: the keyword typed, a long search time and a nullable Long id.
 * The class only carries values and neither checks the keyword nor orders entries, so any sorting
 * by searchTime has to happen where entries are queried.
 */
package com.drabera.yoyu.db.model;

/**
 * 搜索记录，表 SEARCH_HISTORY_DBMODEL
 */
public class SearchHistoryDBModel {

    private Long id;

    private String keyword;

    private long searchTime;

    public SearchHistoryDBModel() {
    }

    public SearchHistoryDBModel(Long id, String keyword, long searchTime) {
        this.id = id;
        this.keyword = keyword;
        this.searchTime = searchTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
