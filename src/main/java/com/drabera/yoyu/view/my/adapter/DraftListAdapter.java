/*
 * Feeds a RecyclerView with draft entries plus footer rows, choosing each row's layout from the
 * DraftListModel's type: 0 for a draft, 1 or 2 for the footer. Draft rows show the image, title
 * and relative update time. A tap opens the editor, the resend label sends again, and a long press
 * asks through IDialogDisplay before asking IDraftListBiz to delete. The footer shows either an
 * end-of-list text or a spinner with a loading text. Click handlers read their item back through
 * getItem at the current adapter position instead of keeping the bound object.
 */
package com.drabera.yoyu.view.my.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.DeleteDialogDialogFragment;
import com.drabera.yoyu.common.utils.TimeUtils;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.view.comments.CommentsEditActivity;
import com.drabera.yoyu.view.my.IDraftListBiz;
import com.drabera.yoyu.view.my.model.DraftListModel;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 草稿列表Adapter
 */

public class DraftListAdapter extends SKYRVAdapter<DraftListModel, SKYHolder> {

    public DraftListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View view;
        // Type 0 gets the draft row layout and types 1 and 2 share the footer layout; any other
        // type leaves holder null.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_draft_list, parent, false);
                holder = new ViewHolder(view);
                break;
            case 1:
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // The item's own type field is used directly as the view type, so models must carry 0, 1
        // or 2 for newViewHolder to build a holder.
        return getItem(position).type;
    }

    /**
     * Scans rows in order and returns the first draft row (type 0) whose id matches, or -1 when
     * none does, for instance after that draft was already removed. Footer rows are skipped even
     * if their draftId happens to match.
     */
    private int indexOfDraft(long draftId) {
        for (int i = 0; i < getItemCount(); i++) {
            DraftListModel item = getItem(i);
            if (item.type == 0 && item.draftId == draftId) {
                return i;
            }
        }
        return -1;
    }

    public class ViewHolder extends SKYHolder<DraftListModel> {

        @BindView(R.id.iv_img)
        RoundedImageView ivImg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_resend)
        TextView tvResend;
        @BindView(R.id.view_top)
        View viewTop;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(DraftListModel data, int position) {
            bindItem(data, position);
        }

        public void bindItem(DraftListModel data, int position) {
            // The top spacer shows only when the holder sits at layout position 0, and is hidden
            // otherwise because holders are recycled between positions.
            if (getLayoutPosition() == 0) {
                viewTop.setVisibility(View.VISIBLE);
            } else {
                viewTop.setVisibility(View.GONE);
            }
            Glide.with(ivImg.getContext())
                    .load(data.content)
                    .placeholder(R.mipmap.ic_placeholder_220_160)
                    .into(ivImg);
            tvContent.setText(data.title);
            tvTime.setText(TimeUtils.getRelativeTime(data.updateTime));

            // Only status 3 shows the resend label. It is set back to gone otherwise, so a
            // recycled row does not keep it.
            if (data.status == 3) {
                tvResend.setVisibility(View.VISIBLE);
            } else {
                tvResend.setVisibility(View.GONE);
            }
        }

        /**
         * The whole row opens the draft to edit; the resend label sends a failed post again.
         */
        @OnClick({R.id.tv_resend, R.id.ll_item})
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The item is fetched at tap time from the adapter position, so the id matches the row
            // as it is now rather than when it was bound.
            DraftListModel model = getItem(getAdapterPosition());
            long draftId = model.draftId;
            switch (view.getId()) {
                case R.id.ll_item:
                    // 去编辑
                    CommentsEditActivity.launchLocalEdit(draftId);
                    break;
                case R.id.tv_resend:
                    biz(IDraftListBiz.class).resend(draftId);
                    break;
                default:
                    break;
            }
        }

        @OnLongClick({R.id.ll_item})
        public boolean onLongClick() {
            DraftListModel model = getItem(getAdapterPosition());
            final long draftId = model.draftId;
            StringBuilder builder = new StringBuilder();
            builder.append("确认删除《");
            // Titles longer than 10 characters are cut to their first 10 plus "...", so a
            // 14-character title shows 10 characters and the ellipsis, while a title of exactly 10
            // is shown whole.
            if (model.title.length() > 10) {
                builder.append(model.title.substring(0, 10));
                builder.append("...");
            } else {
                builder.append(model.title);
            }
            builder.append("》? 该操作无法逆转");
            display(IDialogDisplay.class).showDeleteDialog(builder.toString(), false, new DeleteDialogDialogFragment.IDelete() {
                @Override
                public void onSelect(int which) {
                    // Choice 1 confirms and choice 3 dismisses; any other value leaves the dialog
                    // open.
                    switch (which) {
                        case 1:
                            // The id is taken at the long press and its row is looked up again
                            // when the user confirms, so the index matches the list at that moment.
                            int index = indexOfDraft(draftId);
                            if (index != -1) {
                                biz(IDraftListBiz.class).deleteItem(draftId, index);
                            }
                            // 隐藏提示框
                            display(IDialogDisplay.class).hideDeleteDialog();
                            break;
                        case 3:
                            // 隐藏提示框
                            display(IDialogDisplay.class).hideDeleteDialog();
                            break;
                    }
                }
            });
            // Consuming the long press keeps the row's click from also opening the editor.
            return true;
        }
    }


    public class FooterViewHolder extends SKYHolder<DraftListModel> {

        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FooterViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(DraftListModel data, int position) {
            bindFooterState(data, position);
        }

        /**
         * 底部footer
         *
         * @param data
         * @param position
         */
        public void bindFooterState(DraftListModel data, int position) {
            // Type 1 hides the spinner and shows the end-of-list text, and type 2 shows the
            // spinner with the loading text. Both cases set the spinner's visibility, so a
            // recycled footer does not keep its previous state.
            switch (data.type) {
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 2:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
            }
        }

    }

}
