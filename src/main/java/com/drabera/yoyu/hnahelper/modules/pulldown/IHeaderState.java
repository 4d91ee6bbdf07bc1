/*
 * Callbacks the header fires when a refresh begins and when it completes or the header detaches.
 */
package com.drabera.yoyu.hnahelper.modules.pulldown;

public interface IHeaderState {

    void onRefreshBegin();

    void onRefreshComplete();
}
