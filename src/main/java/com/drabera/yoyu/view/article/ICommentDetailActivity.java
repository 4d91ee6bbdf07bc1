/*
 * View contract for the comment-detail screen, bound to CommentDetailActivity. CommentDetailBiz
 * drives it through ui() to show the comment, its replies, counts, like state and deleted state.
 */
package com.drabera.yoyu.view.article;

import com.drabera.yoyu.view.article.model.CommentDetailModel;
import com.drabera.yoyu.view.article.model.ReplayModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(CommentDetailActivity.class)
interface ICommentDetailActivity {

    void setReplayItems(List<ReplayModel> list);

    void setCommentData(CommentDetailModel model);


    /**
     * CommentDetailBiz passes 1 when the server returns 14008 and 0 otherwise.
     */
    void showIsDelete(int state);


    void gotoReplay(int type,int count,String name,int state);


    void setTitleName(int count);


    void showNoData();


    void hideProgress();


    void hideListView();


    void setHint(String name);


    void close();

    void delReplay(int position);

    void addReplayData(ReplayModel model);

    void updateTitleName(int count);

    void changePraiseState(int state);

    void updatePraiseCount(int praiseCount);

    void showOrHideLook(int type);
}
