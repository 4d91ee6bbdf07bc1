/*
 * Plain holder for cached discover data: a version, a list of tab models and a cache time.
 */
package com.drabera.yoyu.view.home.model;

import java.util.ArrayList;

/**
 * 发现页面缓存数据模版
 */

public class CacheDiscoverModel {

    public int version;
    public ArrayList<DiscoverTabModel> tabs;
    public long cacheTime;
}
