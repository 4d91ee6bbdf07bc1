/*
 * View contract for the article pager activity, bound to ArticleVPActivity. It receives tabs with
 * a starting position, article counters, and like and collect state, along with comment, reply and
 * feedback events.
 */
package com.drabera.yoyu.view.article;

import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.article.model.ArticleTab;

import java.util.List;

import jc.sky.core.Impl;

@Impl(ArticleVPActivity.class)
interface IArticleVPActivity {

    String KEY_TYPE = "key_type";

    String KEY_ID = "key_id";
    /**
     * Its value "key_recommend_id" matches IArticleBiz.KEY_RECOMMEND_ID.
     */
    String KEY_TYPE_RECOMMEND = "key_recommend_id";
    String KEY_POSITION = "key_position";

    void setFragmentTag(String tag);

    void setVPData(List<ArticleTab> list,int position);

    void loadNextData();

    long getArticleId();

    int getArticleType();

    void refreshComment(int position);

    void refreshReplay(long commentId, int position);

    void indexChangeState(int position);

    void addComment(ArticleModel model);

    void setCommentCount(int commentCount);

    void setLikeCount(int likeCount);

    /**
     * commentId is an int here, while the other contracts use long for comment ids.
     */
    void setPraiseState(int praiseState,int commentId);

    void updateCommentCount(int count);

    void updateCommentReplayCount(int count);

    void updateDelCommentReplayCount(int position);

    void addReplay(ArticleModel.Replay replay);

    void changePraiseState(int state);

    void changeReplayPraiseState(int state);

    void feedback(int type);

    void like(int collectState, int position,long commentId);

    void setPosition(int position);

    void setCollect(int collectState);

    void handleCollect();

    void controlViewPagerMove(boolean is);

}
