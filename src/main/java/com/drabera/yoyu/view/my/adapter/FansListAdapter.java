/*
 * Shows a user's fans in a RecyclerView, with a load-more footer at the end. Items that are
 * LoadMoreModel instances get view type 1 and the footer layout; all others are fan rows. A fan
 * row shows a round avatar, the name and a follow label whose text and style depend on whether the
 * fan is the signed-in user and on the mutualAttention value. Tapping the row opens that user's
 * page. Tapping the follow area either leads to login, follows at once, or confirms through a tip
 * dialog before unfollowing via IMyFansBiz.
 */
package com.drabera.yoyu.view.my.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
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
import com.drabera.yoyu.view.my.IMyFansBiz;
import com.drabera.yoyu.view.my.OtherUserActivity;
import com.drabera.yoyu.view.my.model.LoadMoreModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * 粉丝列表Adapter
 */

public class FansListAdapter extends SKYRVAdapter<AttentionModel.Attention, SKYHolder> {

    public FansListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;
        View view;
        // getItemViewType only returns 0 or 1, so every row gets a non-null holder here. The
        // footer reuses the home page footer layout.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attention, parent, false);
                holder = new ViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        AttentionModel.Attention attentionModel = getItem(position);
        if (attentionModel instanceof LoadMoreModel) {
            return 1;
        }
        return 0;
    }

    public class ViewHolder extends SKYHolder<AttentionModel.Attention> {

        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.name)
        TextView tvName;
        @BindView(R.id.tv_attention)
        TextView tvAttention;

        public ViewHolder(View view) {
            super(view);
        }

        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void bindData(AttentionModel.Attention data, int position) {
            bindAttention(data, position);
        }

        /**
         * 绑定数据
         *
         * @param attention
         */
        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
        public void bindAttention(AttentionModel.Attention attention, int position) {

            // A null avatar URL is passed to Glide as an empty string. The default user header
            // image serves as both the placeholder and the error image, and the result is cropped
            // to a circle with a border width of 1.
            String headImg = (attention.imageUrl == null ? "" : attention.imageUrl);
            Glide.with(ivImg.getContext())
                    .load(headImg)
                    .placeholder(R.mipmap.ic_userheader_lg)
                    .error(R.mipmap.ic_userheader_lg)
                    .bitmapTransform(new CropCircleTransformation(ivImg.getContext()).setBorderWidth(1))
                    .into(ivImg);

            // A null name becomes empty text, so a recycled row never keeps the previous fan's
            // name.
            String userName = attention.userName == null ? "" : attention.userName;
            tvName.setText(userName);
            // item_attention keeps the avatar and the name in a row that the followed sources' rows leave gone.
            ((View) tvName.getParent()).setVisibility(View.VISIBLE);

            // When the fan is the signed-in user, the label shows R.string.myself in the gray
            // style, and mutualAttention is not consulted.
            if (HNAHelper.getUserManage().getUser().getUserId() == attention.userId) {
                tvAttention.setText(R.string.myself);
                tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
            } else {
                // Values 0 and 1 both use the gray style, with R.string.focused and
                // R.string.focused_each. Value 2 uses the yellow style with R.string.no_focus. Any
                // other value keeps whatever label a previous bind left on this recycled view.
                switch (attention.mutualAttention) {
                    case 0:
                        tvAttention.setText(R.string.focused);
                        tvAttention.setTextColor(tvAttention.getResources().getColor(R.color.font_medium));
                        tvAttention.setBackground(ContextCompat.getDrawable(tvAttention.getContext(), R.drawable.shape_btn_gray));
                        break;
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
                }
            }
        }

        /**
         * 点击事件
         *
         * @param view
         */
        @OnClick({R.id.item_layout, R.id.attention_layout})
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            // The item is captured at tap time and marked final, so the dialog callback below acts
            // on this same user even if rows move meanwhile.
            final AttentionModel.Attention attention = getItem(getAdapterPosition());
            switch (view.getId()) {
                case R.id.item_layout://item
                    OtherUserActivity.start(attention.userId);
                    break;
                case R.id.attention_layout://关注按钮
                    // A logged-out tap calls setLanding on the IMyFansBiz activity and then opens
                    // login. A logged-in tap on one's own row does nothing.
                    if (HNAHelper.getUserManage().isLoggedIn()) {//已登录
                        if (HNAHelper.getUserManage().getUser().getUserId() == attention.userId) {//自己
                            break;
                        }
                        // mutualAttention 2 follows at once with the current position; 0, 1 or any
                        // other value first shows a confirm dialog before unfollowing.
                        if (attention.mutualAttention == 2) {
                            biz(IMyFansBiz.class).attention(attention.userId, getAdapterPosition());
                        } else {
                            display(IDialogDisplay.class).showTipDialog(
                                    HNAHelper.getInstance().getString(R.string.tip_cancel_attention_user),
                                    HNAHelper.getInstance().getString(R.string.confirm),
                                    HNAHelper.getInstance().getString(R.string.cancel),
                                    0, true, new TipDialogFragment.ITip() {
                                        @Override
                                        public void onButtonClick(int index) {
                                            // Button 1 unfollows and closes the dialog, and button
                                            // 2 only closes it. The position is read again at that
                                            // moment, so it reflects the row's place when the user
                                            // confirms.
                                            switch (index) {
                                                case 1:
                                                    biz(IMyFansBiz.class).cancelAttention(attention.userId, getAdapterPosition());
                                                    display(IDialogDisplay.class).hideTipDialog();
                                                    break;
                                                case 2:
                                                    display(IDialogDisplay.class).hideTipDialog();
                                                    break;
                                            }
                                        }
                                    });
                        }
                    } else {//未登录
                        biz(IMyFansBiz.class).getActivity().setLanding();
                        LoginActivity.start();
                    }
                    break;
            }
        }

    }

    /**
     * Typed on LoadMoreModel, matching the items that getItemViewType sends to view type 1.
     */
    public class FooterViewHolder extends SKYHolder<LoadMoreModel> {

        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FooterViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(LoadMoreModel data, int position) {
            bindFooterState(data, position);
        }

        public void bindFooterState(LoadMoreModel loadMore, int position) {
            // pageIndex 1 hides the spinner and shows the end-of-list text, and 3 shows the
            // spinner with the loading text. Other values leave both views as a previous bind set
            // them.
            switch (loadMore.pageIndex) {
                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
            }
        }
    }

}
