/*
 * Fans and follows operations bound to MyFansBiz. init takes a Bundle, three string constants are
 * declared next to it, and getters return the intent type, the list type, the current user id and
 * the other user's gender. The loads and follow changes are tagged for the HTTP pool, while the
 * other methods carry no tag.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(MyFansBiz.class)
public interface IMyFansBiz extends SKYIBiz {

    int TYPE_CONTENT = 0;
    int TYPE_FOOTER = 1;
    int TYPE_INTENT = 2;

    String INTENTTYPE = "intent_type";
    String USERID = "userId";
    String USERGender = "userGender";

    void init(Bundle bundle);

    int getIntentType();

    /** 1 the fans, 0 the follows. */
    int getType();

    long getCurUserId();

    int getOtherUserGender();

    @Background(BackgroundType.HTTP)
    void load();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.HTTP)
    void attention(long userId, int position);

    @Background(BackgroundType.HTTP)
    void cancelAttention(long userId, int position);

    MyFansActivity getActivity();
}
