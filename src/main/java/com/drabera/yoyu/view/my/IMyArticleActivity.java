/*
 * Callbacks the article biz uses to fill, extend and title the article list, show the empty state
 * and close the screen.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.HomePageModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyArticleActivity.class)
interface IMyArticleActivity {

    void setData(List<HomePageModel.ContentEntity> list);

    void AddNextData(List<HomePageModel.ContentEntity> contents);

    void setArticleTitle(int count);

    void showNoData();

    void close();
}
