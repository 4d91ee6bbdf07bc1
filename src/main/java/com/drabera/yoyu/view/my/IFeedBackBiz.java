/*
 * send is marked for the HTTP background type because FeedBackBiz waits on the feedback request.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(FeedBackBiz.class)
public interface IFeedBackBiz extends SKYIBiz {
    @Background(BackgroundType.HTTP)
    void send(String feedText);
}
