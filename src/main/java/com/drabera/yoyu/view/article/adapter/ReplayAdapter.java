/*
 * Shows a list of replies as single text rows and handles taps on them. newViewHolder inflates
 * item_replay into an ItemHolder, and bindData casts each item to ReplayModel and builds a "user:"
 * or "user@target:" prefix. styleReplayText then colours that prefix apart from the reply body. A
 * tap reads the item again at the holder's current adapter position and branches on login state: a
 * logged-out user goes to a login dialog, the reply's own author is asked to confirm deleting it,
 * and anyone else gets a reply dialog for the article given by ICommentDetailBiz.
 */
package com.drabera.yoyu.view.article.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.ReplayDialogFragment;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.ICommentDetailBiz;
import com.drabera.yoyu.view.article.model.ReplayModel;
import com.drabera.yoyu.view.login.LoginAfterState;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

/**
 * 回复
 */

public class ReplayAdapter extends SKYRVAdapter<ReplayModel, SKYHolder> {
    public ReplayAdapter(SKYActivity activity) {
        super(activity);
    }

    /**
     * 新建一个holder
     */
    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, since the
        // RecyclerView attaches holder views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_replay, parent, false);
        return new ItemHolder(view);
    }

    class ItemHolder extends SKYHolder {


        @BindView(R.id.tv_item)
        TextView tvItem;

        /**
         * Items are taken to be ReplayModel, and any other type throws ClassCastException at this
         * cast.
         */
        @Override
        public void bindData(Object data, int position) {
            bindReplay((ReplayModel) data, position);
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        public void bindReplay(final ReplayModel itemData, final int position) {
            // A null item returns before setText, so the row keeps whatever text an earlier bind
            // left in it.
            if (itemData == null) {
                return;
            }
            String name = "";
            // When toUserName is blank (null, empty or only whitespace) the prefix names only the
            // author, e.g. "Ann:"; otherwise it names both, e.g. "Ann@Bob:".
            if (StringUtils.isBlank(itemData.toUserName)) {
                name = itemData.userName + ":";
            } else {
                name = itemData.userName + "@" + itemData.toUserName + ":";
            }
            String content = itemData.content;
            styleReplayText(tvItem, name, content);
        }

        @OnClick(R.id.tv_item)
        public void onViewClick() {
            // The position is read at tap time rather than captured at bind time, so it follows
            // rows that have moved since they were bound.
            final ReplayModel itemData = getItem(getAdapterPosition());
            if (itemData == null) {
                return;
            }
            // The checks run in order: not logged in, then own reply, then anyone else's reply.
            // The ownership test needs a non-null current user, and if that user is null the tap
            // falls through to the reply dialog.
            if (!HNAHelper.getUserManage().isLoggedIn()) {
                // A logged-out tap only opens the login dialog, passing along the reply's ids, its
                // author and the current position.
                LoginAfterState.launchLoginDialogForComment(6, itemData.replyId, getAdapterPosition(), itemData.userId, itemData.userName, itemData.commentId);
                return;
            } else if (HNAHelper.getUserManage().getUser() != null && HNAHelper.getUserManage().getUser().getUserId() == itemData.userId) {
                // A user who taps their own reply is asked to confirm deleting it instead of
                // answering it.
                confirmDeleteReply(itemData.replyId, getAdapterPosition());
            } else {
                // Other users' replies open a reply dialog aimed at the tapped reply's author and
                // comment, with the article id and type taken from ICommentDetailBiz.
                ReplayDialogFragment.createWithReply(3, biz(ICommentDetailBiz.class).getArticleId(), biz(ICommentDetailBiz.class).getArticleType(),
                        itemData.userId, itemData.userName, itemData.commentId, itemData.replyId).showAllowingStateLoss(activity().getSupportFragmentManager());
            }
        }
    }

    /**
     * 修改回复内容样式
     */
    private void styleReplayText(TextView textView, String name, String content) {
        // Name and content are joined by two spaces. For example, name "Ann:" (4 chars) and
        // content "hi" give "Ann:  hi": the first span covers 0 to 4, which is the name, and the
        // second starts at 5. So the first space sits in neither span, while the second space
        // takes the content colour.
        SpannableStringBuilder builder = new SpannableStringBuilder(name + "  " + content);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.font_black_8)), 0, name.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(textView.getContext(), R.color.font_black_6)), name.length() + 1, builder.toString().length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    /**
     * 确认删除回复
     */
    private void confirmDeleteReply(final long replayId, final int position) {
        // The dialog's message, cancel label and delete label all come from the application's
        // resources, with R.color.rad passed for the dialog.
        String content = HNAHelper.getInstance().getResources().getString(R.string.tip_delete_replay);
        HNAHelper.display(IDialogDisplay.class).showTipDialog(content, "", HNAHelper.getInstance().getResources().getString(R.string.cancel),
                HNAHelper.getInstance().getResources().getString(R.string.delete), R.color.rad, true,
                new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int whichButton) {
                        // Button 1 only closes the dialog. Button 2 asks IUserCommon to delete the
                        // reply by its id and the position captured at tap time, then closes the
                        // dialog. Any other value does nothing.
                        switch (whichButton) {
                            case 1:
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                            case 2:
                                HNAHelper.common(IUserCommon.class).delComment(replayId, position, 1, 0);
                                //删除回复
                                HNAHelper.display(IDialogDisplay.class).hideTipDialog();
                                break;
                        }
                    }
                });
    }
}
