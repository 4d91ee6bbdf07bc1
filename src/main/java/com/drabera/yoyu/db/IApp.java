package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.AppErrorDBModel;
import com.drabera.yoyu.db.model.TagDBModel;

import java.util.List;

import jc.sky.core.Impl;

/**
 * 应用的数据
 */
@Impl(App.class)
public interface IApp {
    /**
     * Upper bound on error rows read by one loadAllError call.
     */
    int MAX_COUNT = 1000;
    
    /**
     * 添加错误数据
     * 
     * @param error 错误数据
     */
    void addError(AppErrorDBModel error);

    /**
     * 清除全部的错误数据
     */
    void deleteAllError();

    /**
     * 清除指定的错误数据
     * 
     * @param list 要清除的数据
     */
    void deleteAllError(List<AppErrorDBModel> list);

    /**
     * 加载全部的错误数据
     * 
     * @return 错误信息
     */
    List<AppErrorDBModel> loadAllError();

    /**
     * 添加标签
     */
    void addTags(List<TagDBModel> tags);

    /**
     * 清空标签
     */
    void deleteTagsAll();

    /**
     * 是否有所保存的标签
     */
    boolean isTags();

    /**
     * 随机取8个标签
     * 
     * @return 标签列表
     */
    List<TagDBModel> getTagRandTop8();

    /**
     * 获取随机标签取第一个（每次都不一样）
     */
    TagDBModel getTagRandTop1();
}
