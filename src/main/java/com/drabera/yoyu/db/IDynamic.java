package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.DynamicDBModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 动态相关的数据库操作
 */
@Impl(Dynamic.class)
public interface IDynamic {
    /**
     * 获取最新的动态
     * 
     * @return 动态信息
     */
    List<DynamicDBModel> getModelList();

    /**
     * 插入单个动态
     * 
     * @param item 要插入的动态
     * @return 插入的行ID
     */
    long insert(DynamicDBModel item);

    /**
     * 删除指定ID的动态
     * 
     * @param id 动态ID
     * @return 总是返回true
     */
    boolean delete(long id);

    /**
     * 删除指定的动态
     * 
     * @param item 要删除的动态
     */
    void delete(DynamicDBModel item);
}
