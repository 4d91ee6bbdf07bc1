/*
 * Biz contract implemented by InitAppBiz. APP_FILE is the cache key under which loadApp keeps the
 * init model, and addTag saves the recommended labels.
 */
package com.drabera.yoyu.service;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(InitAppBiz.class)
public interface IInitAppBiz extends SKYIBiz {

    String APP_FILE = "app_file";

    @Background(BackgroundType.HTTP)
    void loadApp();

    /**
     * 创建标签
     *
     * @param tags
     */
    @Background(BackgroundType.SINGLEWORK)
    void addTag(List<String> tags);
}
