/*
 * Business logic for a comment-detail screen. It reads the launch arguments, fetches one comment
 * and its replies over HTTP, maps the response into view models and pushes them to the screen
 * through ui(). It also posts replies, toggles likes, and opens delete-confirmation and reply
 * dialogs. initBiz and loadData fill articleId, articleType, replayCount, praiseState, praiseCount
 * and sendName, and sendReplay, praise, showKeyBoard and the counters read them later, so loadData
 * must finish before those are used. replayType (set by setReplayType) and cusId (set by setHint)
 * choose which reply endpoint sendReplay calls and which user it targets.
 */
package com.drabera.yoyu.view.article;

import android.os.Bundle;

import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.http.response.CommentDetailModelResponse;
import com.drabera.yoyu.http.response.PublishReplayModel;
import com.drabera.yoyu.view.article.model.CommentDetailModel;
import com.drabera.yoyu.view.article.model.ReplayModel;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.view.SKYActivity;

import retrofit2.Call;

/**
 * Holds screen-scoped state: the comment and article ids, the reply target, and local counters
 * that are kept in step with the screen after each action.
 */
class CommentDetailBiz extends SKYBiz<ICommentDetailActivity> implements ICommentDetailBiz {

    /**
     * Number of replies shown. It starts from the launch bundle, is replaced by the returned list
     * size in loadData, and moves by one on each successful send, updateReplayCount or delReplay.
     */
    int replayCount;
    long commentId;
    int type;
    int isDel;
    int position;
    int articleType;
    long articleId;
    /**
     * 0 posts a reply to the comment itself. 1 posts a reply aimed at user cusId and reply
     * replayCommentId. Any other value leaves sendReplay with a null call.
     */
    int replayType;
    long cusId;
    long replayCommentId;
    String cusName = "";
    String sendName = "";
    /**
     * Set to 0 when a send starts and back to 1 once the HTTP call returns. The not-logged-in
     * branch leaves it at 0.
     */
    int sendState = 1;
    /**
     * 1 when the current user has liked the comment, otherwise 0. praise() reads it to choose
     * between like and cancel.
     */
    int praiseState;
    int praiseCount;

    @Override
    protected void initBiz(Bundle data) {
        if (data != null) {
            replayCount = data.getInt(KEY_COUNT);
            commentId = data.getLong(KEY_COMMENTID);
            type = data.getInt(KEY_TYPE);
            isDel = data.getInt(KEY_IS_DEL);
            cusName = data.getString(KEY_CUS_NAME);
            cusId = data.getLong(KEY_CUS_ID);
            replayCommentId = data.getLong(KEY_REPLAY_ID);
            position = data.getInt(KEY_POSITION);
            ui().showOrHideLook(type);
        }
    }

    @Override
    public void loadData() {

        CommentDetailModelResponse response = null;
        if(type ==1) {
            response = httpBody(http(ICommentsHttp.class).getCommentDetail(commentId));
        }else{
            response = httpBody(http(ICommentsHttp.class).getCommentDetailCheck(commentId,replayCommentId));
        }
        ui().hideProgress();
        // Code 14008 marks the comment as deleted: the screen gets showIsDelete(1) and nothing
        // else is rendered. Code 14017 only shows a toast and falls through, so the comment still
        // renders. Other non-zero codes fall through silently.
        if (response.status.code != 0) {
            if(response.status.code == 14008){
                ui().showIsDelete(1);
                return;
            }else if(response.status.code == 14017){
                HNAHelper.getToast().show("该回复已删除");
            }
        }
        ui().showIsDelete(0);
         // Maps the server comment into CommentDetailModel and caches the article id, article type
         // and like state for later praise, send and dialog calls.
         if(response.data != null && response.data.comment != null) {
             CommentDetailModel model = new CommentDetailModel();
             model.commentId = response.data.comment.commentId;
             model.contentId = response.data.comment.contentId;
             model.contentType = response.data.comment.contentType;
             model.headImg = response.data.comment.userBaseInfoVo.imgUrl;
             model.cusId = response.data.comment.userBaseInfoVo.userId;
             model.cusName = response.data.comment.userBaseInfoVo.userName;
             model.content = response.data.comment.content;
             model.isHot = response.data.comment.isHot;
             model.isLike = response.data.comment.isPraise;
             model.likeCount = response.data.comment.praiseCount;
             model.replyCount = response.data.comment.replyCount;
             model.createTime = response.data.comment.lastReplyTimeMsec;
             articleId = model.contentId;
             articleType = model.contentType;
             praiseState = model.isLike;
             praiseCount = model.likeCount;
             ui().setCommentData(model);
             // A non-empty reply list overrides the bundle count with the number of replies
             // returned. For example, 3 replies give a title count of 3 even if the bundle said 5.
             if(response.data.comment.replyList != null && response.data.comment.replyList.size() >0){
                 replayCount = response.data.comment.replyList.size();
                 List<ReplayModel> list = new ArrayList<>();
                 Iterator<ArticleDetailModel.Reply> iterator = response.data.comment.replyList.iterator();
                 while (iterator.hasNext()){
                     ArticleDetailModel.Reply reply = iterator.next();
                     ReplayModel replayModel = new ReplayModel();
                     replayModel.replyId = reply.commentId;
                     replayModel.content = reply.content;
                     replayModel.articleId = reply.contentId;
                     replayModel.replyType = reply.contentType;
                     // The reply's parentId becomes the model's commentId, which ties each reply
                     // to the comment it belongs to.
                     replayModel.commentId = reply.parentId;
                     // Either user block may be absent. In that case the matching fields keep
                     // their defaults.
                     if(reply.replyUserBaseInfoVo!=null){
                         replayModel.toUserId = reply.replyUserBaseInfoVo.userId;
                         replayModel.toUserName = reply.replyUserBaseInfoVo.userName;
                     }
                     if(reply.userBaseInfoVo != null){
                         replayModel.userId = reply.userBaseInfoVo.userId;
                         replayModel.userName = reply.userBaseInfoVo.userName;
                     }
                     replayModel.status = reply.status;
                     list.add(replayModel);
                 }
                 ui().setReplayItems(list);
             }else{
                 // With no replies the list is hidden and the count is reset to 0, whatever the
                 // bundle held.
                 ui().hideListView();
                 replayCount = 0;
             }
             ui().setTitleName(replayCount);
             // gotoReplay receives the raw status code, so a 14017 response reaches the screen
             // here.
             ui().gotoReplay(type,replayCount,cusName,response.status.code);
             // The comment author's name, used later by showKeyBoard as the reply target.
             sendName = model.cusName;
        }
    }

    @Override
    public void sendReplay(String content) {
        sendState = 0;
        if (!HNAHelper.getUserManage().isLoggedIn()) {
            SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
            if (activity != null) {
                activity.setLanding();
                LoginDialogFragment.newLoginInstance().showAllowingStateLoss(activity.getSupportFragmentManager());
            }
        } else {
            Call<PublishReplayModel> call = null;
            // Endpoint choice follows replayType. The type-1 call also needs cusId and
            // replayCommentId, which come from setHint and the launch bundle.
            if (replayType == 0) {
                call = http(ICommentsHttp.class).publishReplayComment(articleId, articleType, content, commentId);
            } else if (replayType == 1) {
                call = http(ICommentsHttp.class).publishReplay(articleId, articleType, content, commentId, cusId, replayCommentId);
            }
            PublishReplayModel model = httpBody(call);
            sendState = 1;
            // A non-zero status shows the server message but does not return. The null checks
            // below decide whether the send counts as a success.
            if (model.status.code != 0) {
                HNAHelper.getToast().show(model.status.message);
            }
            // Without a returned comment and author, the send counts as failed and no counter
            // changes.
            if (model.data == null || model.data.comment == null || model.data.comment.userBaseInfoVo == null) {
                HNAHelper.getToast().show(R.string.publish_comment_failed);
                return;
            }
            HNAHelper.getToast().show(R.string.publish_replay_success);
            // On success the local count and title go up by one. If the article pager biz exists,
            // its comment and reply counts each get +1 as well.
            replayCount++;
            ui().setTitleName(replayCount);
            if (HNAHelper.isExist(IArticleVPBiz.class)) {
                biz(IArticleVPBiz.class).updateCommentCount(1);
                biz(IArticleVPBiz.class).updateCommentReplayCount(1);
            }
            // The returned comment becomes a ReplayModel appended to the list. replayType 1 also
            // fills the reply target from replyUserBaseInfoVo.
            if (replayType == 0) {
                PublishReplayModel.UserBaseInfoVo userBaseInfoVo = model.data.comment.userBaseInfoVo;
                PublishReplayModel.Comment comment = model.data.comment;
                ReplayModel replays = new ReplayModel();
                replays.userName = userBaseInfoVo.userName;
                replays.userId = userBaseInfoVo.userId;
                replays.content = comment.content;
                replays.replyId = comment.commentId;
                replays.commentId = comment.parentId;
                ui().addReplayData(replays);
            } else if (replayType == 1) {
                PublishReplayModel.UserBaseInfoVo userBaseInfoVo = model.data.comment.userBaseInfoVo;
                PublishReplayModel.ReplyUserBaseInfoVo replyUserBaseInfoVo = model.data.comment.replyUserBaseInfoVo;
                PublishReplayModel.Comment comment = model.data.comment;
                ReplayModel replays = new ReplayModel();
                replays.userName = userBaseInfoVo.userName;
                replays.userId = userBaseInfoVo.userId;
                replays.content = comment.content;
                replays.replyId = comment.commentId;
                replays.commentId = comment.parentId;
                replays.toUserId = replyUserBaseInfoVo.userId;
                replays.toUserName = replyUserBaseInfoVo.userName;
                ui().addReplayData(replays);
            }
        }
    }

    @Override
    public void delComment() {
        String msg = HNAHelper.getInstance().getResources().getString(R.string.tip_delete_comment);
        String title = "";
        String leftBtn = HNAHelper.getInstance().getResources().getString(R.string.cancel);
        String rightBtn = HNAHelper.getInstance().getResources().getString(R.string.delete);
        int color = R.color.rad;
        HNAHelper.display(IDialogDisplay.class).showTipDialog(msg, title, leftBtn, rightBtn, color, true, new TipDialogFragment.ITip() {
            @Override
            public void onButtonClick(int state) {
                switch (state){
                    case 1:
                        HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                        break;
                    case 2:
                        HNAHelper.common(IUserCommon.class).delComment(commentId,position, 0, replayCount + 1);
                        HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                        break;
                }
            }
        });
    }

    @Override
    public long getArticleId() {
        return articleId;
    }

    @Override
    public int getArticleType() {
        return articleType;
    }

    @Override
    public long getCommentId() {
        return commentId;
    }

    @Override
    public void setReplayType(int tag) {
        replayType = tag;
    }

    @Override
    public void setHint(String name, long cusId) {
        ui().setHint(name);
        this.cusId = cusId;
    }

    @Override
    public void praise() {
        if (praiseState == 0) {
            HNAHelper.common(IUserCommon.class).praise(commentId, 10);
        } else {
            HNAHelper.common(IUserCommon.class).cancelPraise(commentId, 10);
        }
    }

    @Override
    public void changePraiseState(int state){
        praiseState = state;
        ui().changePraiseState(state);
        if(state == 1){
            praiseCount++;
        }else{
            praiseCount--;
        }
        ui().updatePraiseCount(praiseCount);
    }

    @Override
    public void delReplay(int position) {
        ui().delReplay(position);
        replayCount--;
        ui().updateTitleName(replayCount);
    }

    @Override
    public void addReplayData(ReplayModel model) {
        ui().addReplayData(model);
    }

    @Override
    public void updateReplayCount() {
        replayCount++;
        ui().setTitleName(replayCount);
        if (HNAHelper.isExist(IArticleVPBiz.class)) {
            biz(IArticleVPBiz.class).updateCommentCount(1);
            biz(IArticleVPBiz.class).updateCommentReplayCount(1);
        }
    }

    @Override
    public long getReplayCommentId() {
        return replayCommentId;
    }

    @Override
    public String getName() {
        return cusName;
    }

    @Override
    public long getCusId() {
        return cusId;
    }

    @Override
    public String getSendName() {
        return sendName;
    }

    @Override
    public void close() {
        ui().close();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void showKeyBoard() {
        ReplayDialogFragment.createWithParent(2, articleId, articleType, commentId, sendName).showAllowingStateLoss(HNAHelper.screenHelper().getCurrentActivity().getSupportFragmentManager());
    }

    @Override
    public void checkIsSelf(long CusId, long replyId, int position,String name,long commentId) {
        if (HNAHelper.getUserManage().getUser() != null && HNAHelper.getUserManage().getUser().getUserId() == CusId) {
            showDeleteReplayDialog(replyId, position);
        } else {
            ReplayDialogFragment.createWithReply(3, biz(ICommentDetailBiz.class).getArticleId(), biz(ICommentDetailBiz.class).getArticleType(), CusId, name,commentId,replyId).showAllowingStateLoss(HNAHelper.screenHelper().getCurrentActivity().getSupportFragmentManager());
        }
    }

    /**
     * Confirm dialog for a single reply. Button 2 deletes replyId with third argument 1 and count
     * 1, unlike delComment's 0 and replayCount + 1.
     */
    private void showDeleteReplayDialog(long replyId, int position) {
        String msg = HNAHelper.getInstance().getResources().getString(R.string.tip_delete_replay);
        String title = "";
        String leftBtn = HNAHelper.getInstance().getResources().getString(R.string.cancel);
        String rightBtn = HNAHelper.getInstance().getResources().getString(R.string.delete);
        int color = R.color.rad;
        HNAHelper.display(IDialogDisplay.class).showTipDialog(msg, title, leftBtn, rightBtn, color, true, new TipDialogFragment.ITip() {
            @Override
            public void onButtonClick(int index) {
                switch (index) {
                    case 1:
                        HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                        break;
                    case 2:
                        HNAHelper.common(IUserCommon.class).delComment(replyId, position, 1, 1);
                        HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                        break;
                }
            }
        });
    }
}
