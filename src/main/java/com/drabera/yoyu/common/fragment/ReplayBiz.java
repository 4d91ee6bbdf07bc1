/*
 * Holds the comment target read from the dialog's arguments and publishes the text typed in
 * ReplayDialogFragment. The type value selects the request: 1 posts a top-level comment on the
 * article, 2 replies to comment parentId, and 3 replies to a reply, adding cusId and
 * replayCommentId. After the response it closes the loading display and reports failure or success
 * to the dialog. On success it also clears the saved draft and adds the new entry to the article
 * list for type 1, or to the comment detail list for types 2 and 3. The fields are set only in
 * initBiz, so publish depends on initBiz having run.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.response.PublishReplayModel;
import com.drabera.yoyu.view.article.IArticleVPBiz;
import com.drabera.yoyu.view.article.ICommentDetailBiz;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.article.model.ReplayModel;
import com.drabera.yoyu.view.login.LoginAfterState;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;

class ReplayBiz extends SKYBiz<IReplayDialogFragment> implements IReplayBiz {

    /**
     * Comment level from KEY_TYPE, 1 to 3; any other value matches no branch below.
     */
    int type;
    long articleId, parentId, cusId, replayCommentId;
    String cusName = "";
    int articleType;

    @Override
    protected void initBiz(Bundle bundle) {
        // Without arguments every field keeps its default (type 0, cusName "") and no hint is set.
        if (bundle != null) {
            // Keys missing from the bundle read back as 0, or as null for cusName, so a dialog
            // made by createWithType has parentId, cusId and replayCommentId of 0.
            type = bundle.getInt(ReplayDialogFragment.KEY_TYPE);
            articleId = bundle.getLong(ReplayDialogFragment.KEY_ARTICLEID);
            articleType = bundle.getInt(ReplayDialogFragment.KEY_ARTICLE_TYPE);
            parentId = bundle.getLong(ReplayDialogFragment.KEY_PARENT_ID);
            cusId = bundle.getLong(ReplayDialogFragment.KEY_CUSTOMERID);
            replayCommentId = bundle.getLong(ReplayDialogFragment.KEY_REPLAY_COMMENT_ID);
            cusName = bundle.getString(ReplayDialogFragment.KEY_CUSTOMERNAME);
            String replayHint = null;
            //参数 type 用于标识此次评论类型 1.评论 2.二级评论 3.三级评论
            if (type == 1) {
                replayHint = "发表你的观点...";
            } else if (type == 2) {
                // For type 2 a blank name falls back to a bare prefix: cusName "abc" gives
                // "回复@abc:", while null or "  " gives "回复:".
                replayHint = StringUtils.isBlank(cusName) ? "回复:" : "回复@" + cusName + ":";
            } else if (type == 3) {
                replayHint = "回复@" + cusName + ":";
            }
            ui().setHint(replayHint);
        }
    }


    @Override
    public void publish(String content) {
        // A logged-out user is sent to the login dialog with the article and the typed content
        // passed along, and no request is made.
        if (!HNAHelper.getUserManage().isLoggedIn()) {
            LoginAfterState.launchLoginDialogWithContent(4, articleId, articleType, content);
            return;
        }


        Call<PublishReplayModel> call = null;
        if (type == 1) {
            call = http(ICommentsHttp.class).publishComment(articleId, articleType, content);
        } else if (type == 2) {
            call = http(ICommentsHttp.class).publishReplayComment(articleId, articleType, content, parentId);
        } else if (type == 3) {
            call = http(ICommentsHttp.class).publishReplay(articleId, articleType, content, parentId, cusId, replayCommentId);
        }
        // The loading display that the dialog opened before calling publish is closed only once
        // the response body is back.
        PublishReplayModel publishReplay = httpBody(call);
        display(IDialogDisplay.class).close();
        ui().showCover(0);
        // A nonzero code only shows the error and returns before the returned comment is checked.
        if (publishReplay.status.code != 0) {
            ui().showOrHide(0);
            HNAHelper.getToast().show(publishReplay.status.message);
            ui().showFailedText(0);
            return;
        }

        // A zero code with no comment or no author info counts as neither failure nor success, so
        // the draft stays and the dialog stays open.
        if (publishReplay.data.comment == null || publishReplay.data.comment.userBaseInfoVo == null) {
            ui().showOrHide(0);
        } else {
            ui().showFailedText(1);
            // The draft is cleared and committed only after a confirmed post, so a failed attempt
            // keeps the text for the next time the dialog opens.
            HNAHelper.getFileManage().replayDraft = "";
            HNAHelper.getFileManage().commit();
            HNAHelper.getToast().show(R.string.publish_comment_success);
            ui().close();

            if (type == 1) {
                ArticleModel articleModel = new ArticleModel();
                PublishReplayModel.UserBaseInfoVo userBaseInfoVo = publishReplay.data.comment.userBaseInfoVo;
                PublishReplayModel.Comment comment = publishReplay.data.comment;
                ArticleModel.Comment articleModelComment = new ArticleModel.Comment();
                articleModelComment.commentId = comment.commentId;
                articleModelComment.upCount = 0;
                articleModelComment.replyCount = 0;
                articleModelComment.avatar = userBaseInfoVo.userName;
                articleModelComment.userName = userBaseInfoVo.imgUrl;
                articleModelComment.userId = userBaseInfoVo.userId;
                articleModelComment.type = 0;
                articleModelComment.content = comment.content;
                articleModelComment.createTime = comment.lastReplyTimeMsec;
                articleModel.comment = articleModelComment;
                articleModel.articleType = 13;
                // The new comment goes into the current article list with zero likes and replies,
                // and the article's comment count goes up by 1.
                biz(IArticleVPBiz.class).addCurrentComment(articleModel);
                biz(IArticleVPBiz.class).updateCommentCount(1);


            } else if (type == 2) {
                PublishReplayModel.UserBaseInfoVo userBaseInfoVo = publishReplay.data.comment.userBaseInfoVo;
                PublishReplayModel.Comment comment = publishReplay.data.comment;
                ReplayModel replayModel = new ReplayModel();
                replayModel.userName = userBaseInfoVo.userName;
                replayModel.userId = userBaseInfoVo.userId;
                replayModel.content = comment.content;
                replayModel.replyId = comment.commentId;
                // The server's parentId goes into commentId, so the reply is linked to its parent
                // comment.
                replayModel.commentId = comment.parentId;
                // Both reply levels go into the comment detail list and raise its reply count.
                biz(ICommentDetailBiz.class).addReplayData(replayModel);
                biz(ICommentDetailBiz.class).updateReplayCount();

            } else if (type == 3) {
                PublishReplayModel.UserBaseInfoVo userBaseInfoVo = publishReplay.data.comment.userBaseInfoVo;
                PublishReplayModel.ReplyUserBaseInfoVo replyUserBaseInfoVo = publishReplay.data.comment.replyUserBaseInfoVo;
                PublishReplayModel.Comment comment = publishReplay.data.comment;
                ReplayModel replayModel = new ReplayModel();
                replayModel.userName = userBaseInfoVo.userName;
                replayModel.userId = userBaseInfoVo.userId;
                replayModel.content = comment.content;
                replayModel.replyId = comment.commentId;
                replayModel.commentId = comment.parentId;
                // Only type 3 also records who was replied to, taken from replyUserBaseInfoVo.
                replayModel.toUserId = replyUserBaseInfoVo.userId;
                replayModel.toUserName = replyUserBaseInfoVo.userName;
                biz(ICommentDetailBiz.class).addReplayData(replayModel);
                biz(ICommentDetailBiz.class).updateReplayCount();
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // The network toast appears on every HTTP error; whether the error is consumed is left to
        // the base class.
        HNAHelper.getToast().show("请检查您的网络");
        return super.interceptHttpError(e);
    }

}
