package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.SearchHistoryDBModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 搜索历史接口
 * 增删改查
 */

@Impl(SearchHistory.class)
public interface ISearchHistory {
    /**
     * 列出搜索历史最新的3个
     */
    List<SearchHistoryDBModel> load();

    /**
     * 添加一个进入数据库
     */
    void add(String keyword);

    /**
     * 我的搜索历史是否有当前搜索字符
     */
    boolean is(String keyword);

    /**
     * 通过搜索历史对应的字符串删除数据
     */
    void del(String keyword);

    /**
     * 通过搜索历史表的ID删除数据
     */
    void del(long id);

    /**
     * 删除所有数据
     */
    void delAll();

    /**
     * 添加一个进入数据库，如果已存在，则更新搜索时间
     */
    void addAndChange(String keyword);
}
