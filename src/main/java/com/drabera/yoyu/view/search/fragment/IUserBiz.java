package com.drabera.yoyu.view.search.fragment;

import jc.sky.core.Impl;

@Impl(UserBiz.class)
public interface IUserBiz extends IContentBiz {
    /**
     * Value 3 for attentionOrNot means follow; anything else asks to unfollow.
     */
    void isLogin(long userId, int attentionOrNot);

    void updateData();
}
