/*
 * Lists followed users, with a footer row for paging state. getItemViewType returns 1 for
 * LoadMoreModel entries and 0 for others, and newViewHolder inflates the row or footer layout to
 * match. A row shows an avatar, a nickname and a follow-state button. Tapping the row opens that
 * user's page; tapping the follow area follows the user, asks to confirm an unfollow, or sends a
 * logged-out user to login. Follow changes go through IMyAttentionBiz and dialogs through
 * IDialogDisplay, both obtained from the adapter.
 */
package com.drabera.yoyu.view.my.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.CropCircleTransformation;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.AttentionModel;
import com.drabera.yoyu.view.login.LoginActivity;
import com.drabera.yoyu.view.my.IMyAttentionBiz;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.my.model.LoadMoreModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 关注列表的Adapter
 */

public class AttentionListAdapter extends SKYRVAdapter<AttentionModel.Attention, SKYHolder> {

    public AttentionListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int type) {
        SKYHolder holder = null;
        // Any type other than 0 or 1 returns null; getItemViewType produces only these two.
        switch (type) {
            case 0:
                holder = new AttentionListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_attention, parent, false));
                break;
            case 1:
                holder = new AttentionListAdapter.FooterViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_homepage_footer, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Footer entries share the item list with AttentionModel.Attention items, so the runtime
        // type of each item picks the row kind.
        return this.getItem(position) instanceof LoadMoreModel ? 1 : 0;
    }

    public class ViewHolder extends SKYHolder {

        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout; // item布局
        @BindView(R.id.iv_img)
        ImageView ivImg; // 头像
        @BindView(R.id.name)
        TextView tvName; // 昵称
        @BindView(R.id.tv_attention)
        TextView tvAttention; // 关注或是否关注

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object object, int position) {
            bindAttention((AttentionModel.Attention) object, position);
        }

        /**
         * A null avatar or nickname becomes an empty string. The avatar is cropped to a circle
         * with a border width of 1f and falls back to the user header image while loading or on
         * error.
         */
        public void bindAttention(AttentionModel.Attention attention, int position) {
            String url = "";
            if (null != attention.avatar) {
                url = attention.avatar;
            }
            Glide.with(ivImg.getContext())
                    .load(url).placeholder(R.mipmap.ic_userheader_lg).error(R.mipmap
                    .ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivImg.getContext())
                            .setBorderWidth(1f)).into(ivImg);
            String name = "";
            if (null != attention.nickName) {
                name = attention.nickName;
            }
            tvName.setText(name);

            // The signed-in user's own row always shows the myself label on the gray button,
            // whatever attentionType says. Otherwise 1 shows focused_each and 0 shows focused,
            // both gray, while 2 shows no_focus in the font color on the yellow button. Other
            // values leave the button as a reused holder last had it.
            if (HNAHelper.getUserManage().getUser().getUserId() == attention.userId) {
                tvAttention.setText(R.string.myself);
                tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
            } else {
                switch (attention.attentionType) {
                    case 1:
                        tvAttention.setText(R.string.focused_each);
                        tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                        tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                        break;
                    case 2:
                        tvAttention.setText(R.string.no_focus);
                        tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font));
                        tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_yellow_default));
                        break;
                    case 0:
                        tvAttention.setText(R.string.focused);
                        tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                        tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                        break;
                }
            }
        }

        @OnClick({R.id.item_layout, R.id.attention_layout})
        @Instrumented
        public void onClick(View v) {
            // VdsAgent.onClick receives the click before any of the handler's own logic runs.
            VdsAgent.onClick(this, v);
            // The item is read at the adapter position current at click time and is shared by both
            // branches below.
            AttentionModel.Attention attention = AttentionListAdapter.this.getItem(this.getAdapterPosition());
            switch (v.getId()) {
                case R.id.item_layout:
                    if (null != attention) {
                        // 跳转用户详情页
                        OtherUserActivity.startWithTransition(attention.userId, mItemLayout);
                    }
                    break;
                case R.id.attention_layout:
                    // Tapping the follow area on one's own row does nothing. For another user,
                    // attentionType 2 follows at once, passing the row position, while any other
                    // type first asks for confirmation.
                    if (HNAHelper.getUserManage().isLoggedIn()) {
                        if (HNAHelper.getUserManage().getUser().getUserId() != attention.userId) {
                            if (attention.attentionType == 2) {
                                AttentionListAdapter.this.biz(IMyAttentionBiz.class).attention(attention.userId, this.getAdapterPosition());
                            } else {
                                AttentionListAdapter.this.display(IDialogDisplay.class).showTipDialog(
                                        HNAHelper.getInstance().getString(R.string.tip_cancel_attention_user),
                                        HNAHelper.getInstance().getString(R.string.confirm),
                                        HNAHelper.getInstance().getString(R.string.cancel),
                                         0, true,
                                        new TipDialogFragment.ITip() {
                                            @Override
                                            public void onButtonClick(int choose) {
                                                switch (choose) {
                                                    case 1:
                                                        // 取消关注
                                                        AttentionListAdapter.this.biz(IMyAttentionBiz.class).cancelAttention(attention.userId, AttentionListAdapter.ViewHolder.this.getAdapterPosition());
                                                        // The row is removed from display right after the
                                                        // unfollow request is issued. It uses the position
                                                        // read when the dialog is confirmed, not the one
                                                        // read when the follow area was tapped.
                                                        AttentionListAdapter.this.notifyItemRemoved(AttentionListAdapter.ViewHolder.this.getAdapterPosition());
                                                        AttentionListAdapter.this.display(IDialogDisplay.class).hideTipDialog();
                                                        break;
                                                    case 2:
                                                        // cancel
                                                        AttentionListAdapter.this.display(IDialogDisplay.class).hideTipDialog();
                                                        break;
                                                }
                                            }
                                        });
                            }
                        }
                    } else {
                        // For a logged-out user, setLanding is called on the biz's activity before
                        // the login screen is started.
                        AttentionListAdapter.this.biz(IMyAttentionBiz.class).getActivity().setLanding();
                        LoginActivity.start();
                    }
                    break;
            }
        }
    }

    /**
     * Footer row showing a spinner with loading text or the bottom text, chosen by pageIndex.
     */
    public class FooterViewHolder extends SKYHolder {
        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        @Override
        public void bindData(Object object, int position) {
            bindFooter((LoadMoreModel) object, position);
        }

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        public void bindFooter(LoadMoreModel loadMoreModel, int position) {
            // Only pageIndex 3 (spinner visible, loading text) and 1 (spinner gone, bottom text)
            // change the views. Any other value keeps what a reused holder last showed.
            switch (loadMoreModel.pageIndex) {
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
