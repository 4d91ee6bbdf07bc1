/*
 * Contract for the article page logic, bound to ArticleBiz through @Impl. It covers loading and
 * paging article data, feedback, likes, collecting, comments and replies, images and sharing.
 */
package com.drabera.yoyu.view.article;

import com.drabera.yoyu.view.article.model.ArticleModel;

import java.util.ArrayList;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(ArticleBiz.class)
public interface IArticleBiz extends SKYIBiz {

    /**
     * Launch-argument keys. KEY_RECOMMEND_ID has the same string value as
     * IArticleVPActivity.KEY_TYPE_RECOMMEND.
     */
    String KEY_TYPE = "key_type";
    String KEY_ID = "key_id";
    String KEY_RECOMMEND_ID = "key_recommend_id";

    /**
     * The two loading calls and feedBackArticle run on the HTTP background thread and updateLabel
     * runs on WORK. The remaining methods carry no thread annotation.
     */
    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    @Background(BackgroundType.HTTP)
    void feedBackArticle(int key);

    long getArticleId();

    int getArticleType();

    void refreshComment(int position);


    void refreshReplay(long commentId, int position);

    int getCommentCount();

    void like();

    void collect(int collectState);

    void addComment(ArticleModel model);

    void setPosition(int position);

    void scrollToComment();

    void replayLike(int collectState, int position, long commentId);

    void setTagPosition(int position);

    void updateCommentReplayCount(int count);

    void praiseState(int state);

    void addReplay(ArticleModel.Replay replay);

    ArrayList<String> getImages();

    void changeBottomState();

    void changeReplayPraiseState(int position);

    @Background(BackgroundType.WORK)
    void updateLabel(long id, int tag);

    void handleCollect();

    void share();

    void notifyRefresh(int collectState);

}
