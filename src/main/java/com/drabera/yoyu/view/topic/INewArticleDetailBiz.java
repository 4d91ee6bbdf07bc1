/*
 * Defines the business operations of the article detail screen, and @Impl names
 * NewArticleDetailBiz as the implementation. KEY_ID and POSITION are the bundle keys that the
 * start methods of NewArticleDetailActivity write. KEY_BOOL is the key that the activity reads
 * toHome from in its saved state. Loading, praise, collect, delete, attention and reply deletion
 * carry @Background(BackgroundType.HTTP), while the getters, dialogs, edit and close carry no
 * annotation.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;

import com.drabera.yoyu.view.topic.model.LocalArticleDetailModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(NewArticleDetailBiz.class)
public interface INewArticleDetailBiz extends SKYIBiz {
    String KEY_ID = "contentId";
    String POSITION = "position";
    String KEY_BOOL = "isToHome";

    @Background(BackgroundType.HTTP)
    void loadData();

    void initBundle(Bundle bundle);

    String getArticleId();

    @Background(BackgroundType.HTTP)
    void praise();

    @Background(BackgroundType.HTTP)
    void cancelPraise();

    @Background(BackgroundType.HTTP)
    void collect();

    @Background(BackgroundType.HTTP)
    void cancelCollect();

    @Background(BackgroundType.HTTP)
    void deleteArticle();

    void editArticle();

    @Background(BackgroundType.HTTP)
    void attention();

    @Background(BackgroundType.HTTP)
    void cancelAttention();

    LocalArticleDetailModel.ArticleContent getEditData();

    String getTitle();

    String getPublisher();

    void close();

    void showCancelDialog(Long articleId);

    void showDelDialog();

    void showDeleteReplayDialog(String commentId);

    @Background(BackgroundType.HTTP)
    void deleteReplay();

    int getCommentsCount();
}
