/*
 * Shows a list of hot subscription labels in a RecyclerView, with a load-more footer. Each
 * ItemHolder fills its row from one HotSubscribe: a header image or a colored first-letter badge,
 * the title, the article and subscriber counts, and an on/off subscribe icon. Tapping the icon
 * asks IUserCommon to add or cancel the subscription, and tapping the row opens
 * DetailLabelListActivity. The footer's load-more callback asks the hosting activity's
 * IHotSubscribeBiz for the next page.
 */
package com.drabera.yoyu.view.subscribe.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.common.loadmore.LoadMoreListener;
import com.drabera.yoyu.common.loadmore.LoadMoreUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.HotSubscribeModel;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.drabera.yoyu.view.subscribe.IHotSubscribeBiz;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class HotSubscribeAdapter extends SKYRVAdapter<HotSubscribeModel.HotSubscribe, SKYHolder> {


    public HotSubscribeAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        // Builds the footer holder through LoadMoreUtils and attaches the callback that fetches
        // the next page.
        LoadMoreHolder holder = LoadMoreUtils.createLoadMoreHolder(parent);
        holder.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Sets STATE_MORE and redraws the last position before the request starts, so the
                // new state shows while data loads.
                setState(LoadMoreUtils.STATE_MORE);
                notifyItemChanged(getItemCount() - 1);

                // When the activity has no biz, no next page is requested and the footer stays in
                // STATE_MORE.
                IHotSubscribeBiz biz = activity().biz();
                if (biz != null) {
                    biz.loadNextData();
                }
            }
        });

        return holder;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_subscribe, parent, false);
        return new ItemHolder(v);
    }

    class ItemHolder extends SKYHolder {
        @BindView(R.id.tv_icon)
        TextView tvIconName;
        @BindView(R.id.tv_subscribe_title)
        TextView tvTitle;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_article_count)
        TextView tvArticleCount;
        @BindView(R.id.tv_subscribe_count)
        TextView tvSubscribeCount;
        @BindView(R.id.iv_subscribe)
        ImageView ivSubscribe;
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;

        public ItemHolder(View view) {
            super(view);
        }


        @Override
        public void bindData(Object data, int position) {
            // Items arrive as Object, so this cast assumes every item in the adapter is a
            // HotSubscribe.
            HotSubscribeModel.HotSubscribe model = (HotSubscribeModel.HotSubscribe) data;
            bindSubscribe(model, position);
        }


        public void bindSubscribe(HotSubscribeModel.HotSubscribe subscribe, int pos) {
            if (subscribe != null) {
                // With a blank label image, the header view is hidden and a text badge shows the
                // first character of labelName instead; for example, a name "Tech" gives the badge
                // "T".
                if (StringUtils.isBlank(subscribe.labelImg)) {
                    tvIconName.setVisibility(View.VISIBLE);
                    ivHeader.setVisibility(View.GONE);
                    String labelName = subscribe.labelName.substring(0, 1);
                    tvIconName.setText(labelName);

                    // The tv_icon background is cast to GradientDrawable, so it must be a shape
                    // drawable. labelColor must be a string that Color.parseColor accepts, and a
                    // blank value falls back to a fixed default color.
                    if (StringUtils.isNotBlank(subscribe.labelColor)) {
                        ((GradientDrawable) tvIconName.getBackground()).setColor(Color.parseColor(subscribe.labelColor));
                    } else {
                        ((GradientDrawable) tvIconName.getBackground()).setColor(Color.parseColor("#e1e3e6"));
                    }
                } else {
                    tvIconName.setVisibility(View.GONE);
                    ivHeader.setVisibility(View.VISIBLE);
                    // Glide loads labelImg as a bitmap, center-cropped, into the rounded header
                    // view.
                    Glide.with(ivHeader.getContext()).load(subscribe.labelImg).
                            asBitmap().
                            centerCrop().
                            into(ivHeader);
                }

                tvTitle.setText(subscribe.labelName);
                if (subscribe.readCount == 0) {
                    tvPoint.setVisibility(View.GONE);
                    tvUpdate.setVisibility(View.GONE);
                } else {
                    tvPoint.setVisibility(View.GONE);
                    tvUpdate.setVisibility(View.GONE);
                    tvUpdate.setText(subscribe.readCount + "条更新");
                }
                // Each count is joined with a Chinese unit suffix; for example, a referencedCount
                // of 12 gives "12篇文章".
                tvArticleCount.setText(subscribe.referencedCount + "篇文章");
                tvSubscribeCount.setText(subscribe.subscriptionCount + "人订阅");
                // The icon reflects isSubscribe, and the click handler reads the same flag to
                // choose between adding and cancelling.
                if (!subscribe.isSubscribe) {
                    ivSubscribe.setBackgroundResource(R.mipmap.ic_subscibe_off);
                } else {
                    ivSubscribe.setBackgroundResource(R.mipmap.ic_subscibe_on);
                }
            }
        }


        @OnClick({R.id.iv_subscribe,R.id.item_layout})
        @Instrumented
        public void onClick(View view) {
            // The click is first reported to the VdsAgent analytics agent.
            VdsAgent.onClick(this, view);
            // Reads the item at the holder's current adapter position; a null item makes the click
            // do nothing.
            HotSubscribeModel.HotSubscribe subscribe = getItem(getAdapterPosition());
            if (subscribe != null) {
                switch (view.getId()) {
                    case R.id.iv_subscribe:
                        if (!subscribe.isSubscribe) {
                            HNAHelper.common(IUserCommon.class).addSubscribe(subscribe.labelId, subscribe.labelName, 0);
                        } else {
                            HNAHelper.common(IUserCommon.class).cancelSubscribe(subscribe.labelId, 3);
                        }
                        break;
                    case R.id.item_layout:
                        // Passes 0 for an unsubscribed label and 1 for a subscribed one, with
                        // itemLayout as the view for the start animation.
                        DetailLabelListActivity.startWithAnimation(!subscribe.isSubscribe ? 0 : 1,subscribe.labelId,subscribe.labelName,itemLayout,0);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
