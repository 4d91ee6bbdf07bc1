package com.drabera.yoyu.common.loadmore;

/**
 * 加载更多的状态
 * 包括“没有更多”“加载出错”“加载中”
 * Enum String:NOT_MORE，NOT_HTTP，LOADING
 */
public enum LoadMoreEnum {

    /**
     * 全部加载完毕
     */
    NOT_MORE,

    /**
     * 网络加载出错
     */
    NOT_HTTP,

    /**
     * 加载请求中
     */
    LOADING
}
