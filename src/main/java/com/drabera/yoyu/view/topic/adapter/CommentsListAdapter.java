/*
 * Shows a reply list in a RecyclerView with two row kinds, ordinary comments and a trailing
 * LoadMoreModel footer. getItemViewType picks the kind by the item's class, and newViewHolder
 * inflates the matching layout and holder. Comment rows draw the avatar, name, relative time,
 * reply target and content, and record the list size in the shared itemCount field, which the
 * footer reads to decide whether to show. A row tap opens the delete dialog for the user's own
 * reply, opens the reply screen for anyone else's, or sends a logged-out user to login; an avatar
 * tap opens the author's profile.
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
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.CommentListModel;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.topic.IReplayListBiz;
import com.drabera.yoyu.view.topic.NewReplayActivity;
import com.drabera.yoyu.view.topic.model.LoadMoreModel;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class CommentsListAdapter extends SKYRVAdapter<CommentListModel.Comment, SKYHolder> {


    public CommentsListAdapter(SKYActivity activity) {
        super(activity);
    }




    @Override
    public int getItemViewType(int position) {
        // The footer object sits in the same list as the comments, so the row kind is told apart
        // only by its class.
        CommentListModel.Comment object = getItem(position);
        // 1: footer, 0: comment item
        return object instanceof LoadMoreModel ? 1 : 0;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup viewGroup, int viewType) {
        SKYHolder viewHolder = null;
        View v;
        // getItemViewType yields only 0 or 1, so these two cases cover every row it produces.
        switch (viewType) {
            case 0:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_comment, viewGroup, false);
                viewHolder = new ViewHolder(v);
                break;
            case 1:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_homepage_footer, viewGroup, false);
                viewHolder = new FooterViewHolder(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Written with the adapter's item count, footer included, each time a comment row binds, and
     * read by the footer; the footer's choice therefore rests on the most recent comment bind.
     */
    private int itemCount;
    class FooterViewHolder extends SKYHolder{
        @BindView(R.id.ll_cooperation_loading)
        LinearLayout itemLayout;
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @Override
        public void bindData(Object data, int position) {
            updateFooter((LoadMoreModel) data, position);
        }

        public FooterViewHolder(View view) {
            super(view);
        }

        public void updateFooter(LoadMoreModel object,int position) {
            // Fewer than six items, footer counted, hides the footer layout: for example four
            // replies plus the footer make five, so it is hidden.
            if (itemCount < 6) {
                itemLayout.setVisibility(View.GONE);
            }else {
                // Count 3 shows the spinner with the loading text, count 1 hides it and shows the
                // end-of-list text; any other value leaves the views as they were.
                switch (object.count) {
                    case 3:
                        mProgressSpinner.setVisibility(View.VISIBLE);
                        mTvTitle.setText(R.string.loading_footer);
                        break;
                    case 1:
                        mProgressSpinner.setVisibility(View.GONE);
                        mTvTitle.setText(R.string.topic_bottom);
                        break;
                }
            }

        }
    }

    class ViewHolder extends SKYHolder{
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.img_comment)
        RoundedImageView mImgComment;
        @BindView(R.id.name_comment)
        TextView mNameComment;
        @BindView(R.id.time_comment)
        TextView mTime;
        @BindView(R.id.replay_name)
        TextView mReplayName;
        @BindView(R.id.replay_content)
        TextView mReplayContent;
        @BindView(R.id.item_line)
        TextView mItemLine;
        @BindView(R.id.view_layout)
        View mViewLayout;

        @Override
        public void bindData(Object data, int position) {
            bindComment((CommentListModel.Comment) data,position);

        }

        public ViewHolder(View view){
            super(view);
        }

        public void bindComment(CommentListModel.Comment object ,int position) {
            itemCount = getItemCount();
            // A missing user or avatar falls back to an empty URL, so the oval placeholder and
            // error image stand in for the picture.
            String imgUrl = object.user != null && object.user.avatar != null ? object.user.avatar : "";
            Glide.with(mImgComment.getContext())
                    .load(imgUrl)
                    .placeholder(R.mipmap.ic_user_image_oval)
                    .error(R.mipmap.ic_user_image_oval)
                    .bitmapTransform(new CropCircleTransformation(mImgComment.getContext()).setBorderWidth(1))
                    .into(mImgComment);
            String nameStr = object.user != null && object.user.nickName != null ? object.user.nickName : "";
            mNameComment.setText(nameStr);
            mTime.setText(APPUtils.formatTimeAgo(Long.valueOf(object.createTime).longValue()));
            // Without a reply target the reply-name view is hidden; views are recycled, so it is
            // set visible again in the other branch.
            if (object.replyUser == null) {
                mReplayName.setVisibility(View.GONE);
            }else {
                mReplayName.setVisibility(View.VISIBLE);
                // The reply target's nickname is shown after a fixed label.
                mReplayName.setText("回复了 "+object.replyUser.nickName);
            }
            String replayContent = object.content == null ? "" : object.content;
            mReplayContent.setText(replayContent);
            // The same text is passed to the emoji helper with a size taken from this view.
            HNAHelper.common(ICommon.class).showEmoji(mReplayContent, replayContent,HNAHelper.getEmojiManage().getEmojiSize(mReplayContent), 0);
            // Only the row at the final adapter position hides its divider; when the footer holds
            // that position, every comment row keeps its line.
            if (getAdapterPosition() == getItemCount()-1) {
                mItemLine.setVisibility(View.GONE);
            }else {
                mItemLine.setVisibility(View.VISIBLE);
            }
        }


        @OnClick({R.id.item_layout, R.id.img_comment,R.id.view_layout})
        public void onViewClick(View view) {
            CommentListModel.Comment comment = getItem(getAdapterPosition());
            switch (view.getId()) {
                case R.id.item_layout:
                case R.id.view_layout:
                    String replayId = comment.replayId == null ?"":comment.replayId;
                    String commentId = comment.commentId == null ? "":comment.commentId;
                    String detailTitle = biz(IReplayListBiz.class).getTitle();
                   String publisher = biz(IReplayListBiz.class).getPublisher();
                    // With no user both fall back to empty strings, so the id never matches a
                    // logged-in user's id and the reply screen opens instead.
                    String replayUserId = comment.user == null ?"":comment.user.userId;
                    String replayUserName = comment.user == null ?"":comment.user.nickName;
                    String replayContent = comment.content;
                    final UserDBModel userInfo = HNAHelper.getUserManage().getUser();
                    if (null != userInfo) {
                        // the logged-in user's own reply can be deleted, others can be answered
                        if (String.valueOf(userInfo.getUserId()).equals(replayUserId)){
                            biz(IReplayListBiz.class).showDeleteReplayDialog(replayId);
                        }else {
                            NewReplayActivity.launch(commentId,detailTitle,publisher,replayUserId,replayUserName,replayContent);
                        }
                    }else {
                        LoginActivity.start();
                    }
                    break;
                case R.id.img_comment:
                    if (comment.user != null) {
                        // An avatar tap does nothing when the comment has no user; otherwise the
                        // id is parsed as a long and the row layout is passed to the transition.
                        OtherUserActivity.startWithTransition(Long.valueOf(comment.user.userId).longValue(), mItemLayout);
                    }
                    break;
            }
        }
    }
}
