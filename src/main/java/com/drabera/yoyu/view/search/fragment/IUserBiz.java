package com.drabera.yoyu.view.search.fragment;

import jc.sky.core.Impl;

@Impl(UserBiz.class)
public interface IUserBiz extends IContentBiz {
    /**
     * Value 3 for attentionOrNot means follow; anything else asks to unfollow.
     */
    void isLogin(long userId, int attentionOrNot);

    void updateData();

    /**
     * The follow state of the user row last tapped, as the list's adapter takes it.
     */
    void refreshAdapter(Object attentionStatus);
}
