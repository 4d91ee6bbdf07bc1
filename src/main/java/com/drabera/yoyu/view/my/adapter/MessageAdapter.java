/*
 * Shows received notifications as a recycler list of message rows with a load-more footer at the
 * end. Rows are inflated from the message layout and filled by the inner holder. When the footer
 * is triggered, it puts the adapter into the loading state, redraws itself and asks the activity's
 * business object for the next page. Tapping a row opens the related reply or comment detail,
 * depending on the message type. Long-pressing asks for confirmation and then passes the row
 * position and message id to the business object's delete call.
 */
package com.drabera.yoyu.view.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.MessageModel;
import com.drabera.yoyu.view.article.CommentDetailActivity;
import com.drabera.yoyu.view.my.IMyMessageBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class MessageAdapter extends SKYRVAdapter<MessageModel.Message, SKYHolder> {
    public MessageAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout
                .item_message, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parent);
        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The footer is always the last item, so redrawing index getItemCount() - 1 makes
                // it show the loading state set just before.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);
                IMyMessageBiz biz = activity().biz();
                // With no business object the request is skipped and the footer stays in the
                // loading state.
                if (biz != null) {
                    biz.loadNextData();
                }
            }
        });
        return holder;
    }

    class ItemHolder extends SKYHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_is_delete)
        TextView tvIsDelete;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindMessage((MessageModel.Message) data, position);
        }

        /**
         * A null message changes nothing, so the row keeps whatever the recycled views last
         * showed.
         */
        public void bindMessage(MessageModel.Message message, int position) {
            if (message != null) {
                tvName.setText(message.msgSenderName);
                // The title is msgTypeDesc plus a suffix chosen by type: type 3 gets the
                // comment-specific ending and every other type gets the generic one.
                if (message.msgType == 3) {
                    tvTitle.setText(message.msgTypeDesc + "了你的评论:");
                } else {
                    tvTitle.setText(message.msgTypeDesc + "了你:");
                }
                tvContent.setText(message.msgContent);
                tvTime.setText(APPUtils.formatTimeAgo(message.createTime));
                // A sender flag of 1 swaps the content for the deleted notice; INVISIBLE rather
                // than GONE keeps the content's space in the layout.
                if (message.msgSenderInvalid == 1) {
                    tvIsDelete.setVisibility(View.VISIBLE);
                    tvContent.setVisibility(View.INVISIBLE);
                } else {
                    tvIsDelete.setVisibility(View.GONE);
                    tvContent.setVisibility(View.VISIBLE);
                }
                // The notice text depends on type: 1 and 3 share one text and 2 uses another. Any
                // other type keeps the text the recycled view already had.
                if (message.msgType == 1 || message.msgType == 3) {
                    tvIsDelete.setText("该评论已删除");
                } else if (message.msgType == 2) {
                    tvIsDelete.setText("该回复已删除");
                }
            }
        }

        @OnClick(R.id.item_layout)
        public void onViewClick() {
            // The position is read when the tap happens, so the message matches the row even after
            // items were inserted or removed.
            MessageModel.Message message = getItem(getAdapterPosition());
            if (message != null) {
                if (message.msgSenderInvalid == 1) {// 已删除
                    HNAHelper.getToast().show("该回复已被删除");
                } else {
                    // Type 2 opens reply detail with the comment, sender and relation ids, and
                    // type 3 opens comment detail by count. Other types do nothing on tap.
                    if (message.msgType == 2) {
                        CommentDetailActivity.startReplayDetail(3,
                                message.commentId, message.msgSenderId, message.msgSenderName,
                                message.relationId);
                    } else if (message.msgType == 3) {
                        CommentDetailActivity.startDetailByCount(2,
                                message.commentId, 0, message.deleted);
                    }
                }
            }
        }

        @OnLongClick(R.id.item_layout)
        public boolean onItemLong() {
            // The message is final so the dialog callback can still read its id after this method
            // has returned.
            final MessageModel.Message message = getItem(getAdapterPosition());
            if (message == null) {
                return false;
            } else {
                String msg = HNAHelper.getInstance().getResources().getString(R.string
                        .tip_delete_message);
                HNAHelper.display(IDialogDisplay.class).showTipDialog(msg, "", HNAHelper
                                .getInstance().getResources().getString(R.string.cancel),
                        HNAHelper.getInstance().getResources().getString(R.string.delete), R
                                .color.orange, true, new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int button) {
                        // Button 1 only closes the dialog. Button 2 closes it and requests
                        // deletion, reading the adapter position again at that moment so any list
                        // change made while the dialog was open is reflected.
                        switch (button) {
                            case 1:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                            case 2:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                biz(IMyMessageBiz.class).delMsg
                                        (getAdapterPosition(), message.msgId);
                                break;
                        }
                    }
                });
                // Returning true consumes the long press, so the row's click handler does not also
                // run.
                return true;
            }
        }
    }

}
