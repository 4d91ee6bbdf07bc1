/*
 * Declares the signed-in user's actions: log out, praise, collect, subscribe, follow and deleting
 * comments or replies. The Impl annotation binds them to UserCommon, and every method is marked
 * with the HTTP background type.
 */
package com.drabera.yoyu;

import jc.sky.core.Impl;
import jc.sky.core.SKYICommonBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(UserCommon.class)
public interface IUserCommon extends SKYICommonBiz {
    @Background(BackgroundType.HTTP)
    void logOut(String token);

    /**
     * A platform of 10 marks a reply rather than an article, and the implementation sends
     * different notifications for it.
     */
    @Background(BackgroundType.HTTP)
    void praise(long id, int platform);

    @Background(BackgroundType.HTTP)
    void cancelPraise(long id, int platform);

    @Background(BackgroundType.HTTP)
    void collect(long id, int platform);

    @Background(BackgroundType.HTTP)
    void cancelCollect(long id, int platform);

    @Background(BackgroundType.HTTP)
    void createSubscribe(String name, int platform);

    @Background(BackgroundType.HTTP)
    void addSubscribe(long id, String name, int platform);

    @Background(BackgroundType.HTTP)
    void cancelSubscribe(long id, int platform);

    /**
     * Without a signed-in user, the implementation shows a login dialog instead of sending a
     * request.
     */
    @Background(BackgroundType.HTTP)
    void attention(long id, String name);

    @Background(BackgroundType.HTTP)
    void cancelAttention(long id, String name);

    @Background(BackgroundType.HTTP)
    void delComment(long commentId, int platform, int articleId, int position);

    @Background(BackgroundType.HTTP)
    void delReplay(long replayId, int position);
}
