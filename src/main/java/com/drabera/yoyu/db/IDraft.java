package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.DraftDBModel;

import jc.sky.core.Impl;

/**
 * 发表赠言的草稿数据库操作扩展
 */
@Impl(Draft.class)
public interface IDraft {

    /**
     * 查询指定的草稿
     * 
     * @param id 云评价ID
     * @return 草稿内容
     */
    DraftDBModel get(long id);

    /**
     * 保存草稿
     *
     * @param id 云评价ID
     * @param content 草稿内容
     */
    void save(long id, String content);

}
