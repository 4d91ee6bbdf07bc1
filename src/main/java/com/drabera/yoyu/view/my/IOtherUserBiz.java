/*
 * Operations for another user's profile, bound to OtherUserBiz. initBundle takes the launch Bundle
 * and TYPE_USERID is a key string. Loading the profile, paging the articles and adding or
 * cancelling attention are tagged for the HTTP pool; the two getters are not.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(OtherUserBiz.class)
public interface IOtherUserBiz extends SKYIBiz {

    void initBundle(Bundle bundle);

    String TYPE_USERID = "userId";

    int getOtherUserGender();

    long getOtherUserId();

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadArticleList();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.HTTP)
    void addAttention();

    @Background(BackgroundType.HTTP)
    void cancelAttention();
}
