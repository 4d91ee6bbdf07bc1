/*
 * View contract for the article list fragment, bound to ArticleFragment. The logic layer pushes
 * article data, paging state, and per-position comment, reply, praise and collect updates through
 * it.
 */
package com.drabera.yoyu.view.article;

import com.drabera.yoyu.view.article.model.ArticleModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ArticleFragment.class)
interface IArticleFragment {

    void setData(List<ArticleModel> model,int position);

    void load();

    void setLoadMoreState(int type);

    void addNextData(List<ArticleModel> model,int position);

    /**
     * Gives callers the hosting pager activity.
     */
    ArticleVPActivity activity();

    void notifyRefresh(int position);

    void refreshComment(int position,ArticleModel model);

    void isLoad();

    void scrollToComment(int position);

    void updateItem(ArticleModel model, int position);

    void addComment(int position,ArticleModel model);

    void notifyReplay(int position);

    void collect(int collectState);

    void notifyPraise(int position, ArticleModel model);
}
