/*
 * One-method callback, with no arguments and no result, fired when a pull-down refresh starts.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

/**
 * 下拉刷新开始时回调
 */
public interface PullDownListener {
    void onRefresh();
}
