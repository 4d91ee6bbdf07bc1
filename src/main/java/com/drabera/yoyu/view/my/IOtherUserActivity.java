/*
 * Callbacks for OtherUserActivity: filling and appending the article list, setting the user info
 * header, showing or hiding the edit and attention buttons, applying the attention state as an
 * int, and showing the empty state.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.MyInfoModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(OtherUserActivity.class)
interface IOtherUserActivity {

    void setData(List<HomePageModel.ContentEntity> list);

    void AddNextData(List<HomePageModel.ContentEntity> contents);

    void setUserInfo(MyInfoModel model);

    void showOrHideEditBtn(boolean isShow);

    void hideAttentionBtn(boolean isShow);

    void updateAttention(int isAttention);

    void showNoData();
}
