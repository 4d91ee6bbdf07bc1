/*
 * Logic contract for the comment-detail screen, bound to CommentDetailBiz. The keys name the
 * launch Bundle entries that initBiz reads.
 */
package com.drabera.yoyu.view.article;

import com.drabera.yoyu.view.article.model.ReplayModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(CommentDetailBiz.class)
public interface ICommentDetailBiz extends SKYIBiz {

    String KEY_COUNT = "key_count";
    String KEY_COMMENTID = "key_comment_id";
    String KEY_TYPE = "key_type";
    String KEY_IS_DEL = "key_is_del";
    String KEY_CUS_NAME = "key_cus_name";
    String KEY_CUS_ID = "key_cus_id";
    String KEY_REPLAY_ID = "key_replay_id";
    String KEY_POSITION = "key_position";


    /**
     * loadData and sendReplay run on the HTTP background thread. The other methods carry no thread
     * annotation.
     */
    @Background(BackgroundType.HTTP)
    void loadData();

    long getArticleId();


    int getArticleType();


    long getCommentId();


    /**
     * 0 replies to the comment. 1 replies to the user set through setHint and to the reply id from
     * the launch bundle.
     */
    void setReplayType(int tag);


    void setHint(String name,long cusId);

    void praise();

    void changePraiseState(int state);

    void delReplay(int position);

    void addReplayData(ReplayModel model);

    void updateReplayCount();

    long getReplayCommentId();

    @Background(BackgroundType.HTTP)
    void sendReplay(String content);

    String getName();

    long getCusId();

    String getSendName();

    void close();

    int getType();

    void delComment();

    void showKeyBoard();

    void checkIsSelf(long CusId,long replyId,int position,String name,long commentId);

}
