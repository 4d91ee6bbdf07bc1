/*
 * Shows ArticleDetailModel.Comment items under an article. newViewHolder inflates
 * item_comment_for_detail, and bindData passes each comment to bindComment. bindComment fills the
 * avatar, name, relative time, optional reply-to prefix and emoji-rendered content, and hides the
 * divider on the last row. onViewClick opens the commenter's profile when the avatar is tapped. A
 * tap on the row or view_layout does one of three things: it offers to delete the signed-in user's
 * own comment, opens the reply screen for anyone else's comment, or starts login when no user is
 * stored. The article title and publisher for replies come from INewArticleDetailBiz.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;
import com.drabera.yoyu.view.topic.NewReplayActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class ReplayListAdapter extends SKYRVAdapter<ArticleDetailModel.Comment, SKYHolder>{

    public ReplayListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // 绑定Item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment_for_detail, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends SKYHolder{
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;

        @BindView(R.id.img_comment)
        RoundedImageView mImgComment;

        @BindView(R.id.name_comment)
        TextView mNameComment;

        @BindView(R.id.time_comment)
        TextView mTimeComment;

        @BindView(R.id.replay_name)
        TextView mReplayName;

        @BindView(R.id.replay_content)
        TextView mReplayContent;

        @BindView(R.id.line)
        TextView mLine;

        @BindView(R.id.view_layout)
        View mViewLayout;

        @BindView(R.id.click_layout)
        LinearLayout mLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindComment((ArticleDetailModel.Comment)data,position);
        }

        public void bindComment(ArticleDetailModel.Comment data, int pos){
            //头像
            String headImgUrl = "";
            // Both userBaseInfoVo and its imgUrl are checked; a missing one leaves the URL empty.
            // The avatar is cropped to a circle, and ic_user_image_oval is used as both
            // placeholder and error image.
            if(data.userBaseInfoVo!=null&&data.userBaseInfoVo.imgUrl!=null)
                headImgUrl = data.userBaseInfoVo.imgUrl;
            Glide.with(mImgComment.getContext()).load(headImgUrl).placeholder(R.mipmap.ic_user_image_oval).error(R.mipmap.ic_user_image_oval).bitmapTransform(new CropCircleTransformation(mImgComment.getContext()).setBorderWidth(1f))
                    .into(mImgComment);
            //名称
            String name = "";
            if(data.userBaseInfoVo!=null&&data.userBaseInfoVo.userName!=null)
                name = data.userBaseInfoVo.userName;
            mNameComment.setText(name);
            //时间
            long time = 0;
            // createTime holds a number as a string and is parsed to a long. A null value passes 0
            // to formatTimeAgo.
            if(data.createTime!=null)
                time = Long.valueOf(data.createTime);
            mTimeComment.setText(APPUtils.formatTimeAgo(time));
            //回复人
            if(data.replyUserBaseInfoVo==null){
                // replyUserBaseInfoVo alone decides whether the "回复了 name:" prefix shows.
                mReplayName.setVisibility(View.GONE);
            }
            else{
                mReplayName.setVisibility(View.VISIBLE);
                mReplayName.setText("回复了 "+data.replyUserBaseInfoVo.userName+":");
            }
            //回复内容
            String replayContent = "";
            if(data.content!=null)
                replayContent = data.content;
            mReplayContent.setText(replayContent);
            // The plain text is set first, and then showEmoji gets the same string along with the
            // emoji size that the emoji manager reports for this TextView.
            HNAHelper.common(ICommon.class).showEmoji(mReplayContent,replayContent,HNAHelper.getEmojiManage().getEmojiSize(mReplayContent),0);
            //分隔线
            if(getAdapterPosition()==getItemCount()-1){
                mLine.setVisibility(View.GONE);
            }
            else{
                mLine.setVisibility(View.VISIBLE);
            }
        }

        @OnClick({R.id.item_layout, R.id.img_comment, R.id.view_layout})
        public void onViewClick(View v) {
            // The comment is fetched at the holder's current adapter position when the tap
            // happens, and all three branches use it.
            ArticleDetailModel.Comment comment = getItem(getAdapterPosition());
            switch (v.getId()){
                case R.id.img_comment:
                    // An avatar tap on a comment without userBaseInfoVo does nothing.
                    if(comment.userBaseInfoVo!=null)
                        OtherUserActivity.startWithTransition(comment.userBaseInfoVo.userId,mItemLayout);
                    break;
                case R.id.item_layout:
                case R.id. view_layout:
                    // commentId becomes parentId, which is the value the delete dialog receives.
                    // contentId becomes the id passed to the reply screen.
                    String parentId = String.valueOf(comment.commentId);
                    String id = String.valueOf(comment.contentId);
                    String title = biz(INewArticleDetailBiz.class).getTitle();
                    String authorId = biz(INewArticleDetailBiz.class).getPublisher();
                    // Without userBaseInfoVo, replayId stays "" and replayName stays "", and the
                    // ownership test below compares against "".
                    String replayId = "";
                    if(comment.userBaseInfoVo!=null)
                        replayId = String.valueOf(comment.userBaseInfoVo.userId);
                    String replayName = "";
                    if(comment.userBaseInfoVo!=null)
                        replayName = comment.userBaseInfoVo.userName;
                    String replayContent = comment.content;
                    // The signed-in user's id is turned into a string and compared with the
                    // comment author's. For example, user 42 tapping a comment by user 42 gets the
                    // delete dialog for that commentId, while a comment by user 7 opens
                    // NewReplayActivity.
                    UserDBModel u = HNAHelper.getUserManage().getUser();
                    if(u!=null){
                        if(String.valueOf(u.getUserId()).equals(replayId)){
                            biz(INewArticleDetailBiz.class).showDeleteReplayDialog(parentId);
                        }
                        else{
                            NewReplayActivity.launch(id, title, authorId, replayId, replayName, replayContent);
                        }
                    }
                    else {
                        // With no stored user, neither delete nor reply is offered; only the login
                        // screen starts.
                        LoginActivity.start();
                    }
                    break;
                default:
            }
        }
    }
}
