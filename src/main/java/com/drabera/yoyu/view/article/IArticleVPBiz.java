/*
 * Logic contract for the article pager, bound to ArticleVPBiz. It reads the launch Intent, loads
 * and pages data, and relays comment, reply, praise, collect and feedback updates. No method here
 * is marked for a background thread.
 */
package com.drabera.yoyu.view.article;

import android.content.Intent;

import com.drabera.yoyu.view.article.model.ArticleModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

@Impl(ArticleVPBiz.class)
public interface IArticleVPBiz extends SKYIBiz {

    void loadData();

    void loadNextData();

    void initBundle(Intent intent);

    long getArticleId();

    int getArticleType();

    void refreshComment(int position);

    void refreshReplay(long commentId, int position);

    void setFragmentTag(String tag);

    void setCommentCount(int commentCount);

    void setLikeCount(int likeCount);

    void setPraiseState(int praiseState,int commentId);

    void changePraiseState(long commentId,int state);

    /**
     * CommentDetailBiz calls both count updates with 1 after each new reply, but only when this
     * biz exists.
     */
    void updateCommentCount(int count);

    void updateCommentReplayCount(int count);

    void updateDelComment(int position);

    void addCurrentComment(ArticleModel model);

    void addCurrentReplay(ArticleModel.Replay replay);

    void changeReplayPraiseState(long commentId,int state);

    void feedBack(int key);

    void like(int collectState, int position,long commentId);

    void setPosition(int position);

    void setCollect(int collectState);

    void collect(int collectState);

    int getPosition();

    void handleCollect();

    void controlViewPagerMove(boolean is);
}
