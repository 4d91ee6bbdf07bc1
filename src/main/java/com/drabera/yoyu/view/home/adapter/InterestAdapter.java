/*
 * Renders a mixed list of InterestModel rows, choosing one of four layouts and holder types from
 * each row's type value. Holders read their row from the adapter's item list and reach the hosting
 * fragment through fragment(), display() and biz(). The title row can open a login dialog, and the
 * hot row fills a nested horizontal list. Subscription rows open a label detail screen on tap, or
 * an options dialog on long press that sends an update through the biz layer. notify refreshes a
 * single row when it is given an Integer position.
 */
package com.drabera.yoyu.view.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.LongPressDialogFragment;
import com.drabera.yoyu.common.view.HNABetterRecyclerView;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.fragment.IInterestBiz;
import com.drabera.yoyu.view.home.model.InterestModel;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.subscribe.DetailLabelListActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class InterestAdapter extends SKYRVAdapter<InterestModel, SKYHolder> {

    public InterestAdapter(SKYFragment fragment) {
        super(fragment);
    }

    @Override
    public int getCustomViewType(int position) {
        // The row's type is also the view type passed to newViewHolder, so a model's type must be
        // 1 to 4 for the row to get a holder.
        return getItem(position).type;
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup viewGroup, int viewType) {

        SKYHolder holder = null;
        View view;

        // Types map to layouts as 1 title, 2 hot list, 3 not-subscribed row and 4 subscribed
        // label. Inflating with the parent but with attachToRoot false keeps the parent's layout
        // params without adding the view early.
        switch (viewType) {

            case 1:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_title, viewGroup, false);
                holder = new TitleHolder(view);
                break;
            case 2:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_hot, viewGroup, false);
                holder = new HotHolder(view);
                break;
            case 3:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_not_sub, viewGroup, false);
                holder = new NotSubHolder(view);
                break;
            case 4:
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_interest_sub, viewGroup, false);
                holder = new SubHolder(view);
                break;
        }

        return holder;
    }

    public class NotSubHolder extends SKYHolder {

        @Override
        public void bindData(Object data, int position) {
            InterestModel interestModel = (InterestModel) data;
            bindEmpty(interestModel, position);
        }

        public NotSubHolder(View itemView) {
            super(itemView);
        }

        /**
         * This method has no body, so a type 3 row shows its layout unchanged by the model.
         */
        public void bindEmpty(InterestModel model, int position) {

        }
    }

    public class HotHolder extends SKYHolder {

        @BindView(R.id.recyclerView)
        HNABetterRecyclerView recyclerView;

        @Override
        public void bindData(Object data, int position) {
            InterestModel interestModel = (InterestModel) data;
            bindHotList(interestModel, position);
        }

        public HotHolder(View itemView) {
            super(itemView);
        }

        public void bindHotList(InterestModel model, int position) {
            // Turning off nested scrolling keeps the inner horizontal list out of the outer list's
            // nested scrolling.
            recyclerView.setNestedScrollingEnabled(false);
            // A new HotAdapter is built on every bind, so rebinding the row replaces the previous
            // nested adapter instead of updating it.
            HotAdapter adapter = new HotAdapter(fragment());
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            adapter.setItems(model.hotLabels);
        }
    }

    public class TitleHolder extends SKYHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_login)
        TextView tvLogin;

        @Override
        public void bindData(Object data, int position) {
            InterestModel interestModel = (InterestModel) data;
            bindTitle(interestModel, position);
        }

        public TitleHolder(View itemView) {
            super(itemView);
        }

        public void bindTitle(InterestModel model, int position) {
            tvTitle.setText(model.title);
            // The login link is shown only when the model's subscribed flag is true. Otherwise it
            // is removed from the layout.
            if (model.subscribed) {
                tvLogin.setVisibility(View.VISIBLE);
            } else {
                tvLogin.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tv_login)
        public void onViewClicked() {
            LoginDialogFragment.newLoginInstance().show(fragment().getFragmentManager());
        }
    }

    public class SubHolder extends SKYHolder {

        @BindView(R.id.tv_icon)
        TextView tvIconName;
        @BindView(R.id.tv_subscribe_title)
        TextView tvTitle;
        @BindView(R.id.tv_point)
        ImageView tvPoint;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_subscribe_content)
        TextView tvContent;
        @BindView(R.id.item_layout)
        RelativeLayout mItemLayout;
        @BindView(R.id.iv_header)
        RoundedImageView ivHeader;

        @Override
        public void bindData(Object data, int position) {
            InterestModel interestModel = (InterestModel) data;
            bindSubscribe(interestModel, position);
        }

        public SubHolder(View itemView) {
            super(itemView);
        }

        /**
         * A row whose label is null leaves every view untouched, so those views keep whatever they
         * last showed.
         */
        public void bindSubscribe(InterestModel model, int position) {
            if (model.label != null) {
                if (StringUtils.isBlank(model.label.subscribeLabelImg)) {
                    // no icon image: show the first letter of the name on a colored background
                    tvIconName.setVisibility(View.VISIBLE);
                    ivHeader.setVisibility(View.GONE);
                    // Takes the first character of the label name; for example, "Travel" gives
                    // "T". The name must be non-empty, or substring throws.
                    String icon = model.label.subscribeLabelName.substring(0, 1);
                    tvIconName.setText(icon);
                    // The background drawable is cast to GradientDrawable so that only its fill
                    // changes. The label color must be a string that Color.parseColor accepts,
                    // such as "#ff5500". A blank color falls back to a fixed one.
                    if (StringUtils.isNotBlank(model.label.subscribeLabelColor)) {
                        ((GradientDrawable) tvIconName.getBackground()).setColor(Color.parseColor(model.label.subscribeLabelColor));
                    } else {
                        ((GradientDrawable) tvIconName.getBackground()).setColor(Color.parseColor("#e1e3e6"));
                    }
                } else {
                    tvIconName.setVisibility(View.GONE);
                    ivHeader.setVisibility(View.VISIBLE);
                    Glide.with(ivHeader.getContext()).load(model.label.subscribeLabelImg).asBitmap().centerCrop().into(ivHeader);
                }
                tvTitle.setText(model.label.subscribeLabelName);
                // With zero updates, both the dot and the count are hidden. A count of 5 shows
                // both, with the text built from 5 and a fixed suffix.
                if (model.label.contentUpdatedQuantity == 0) {
                    tvPoint.setVisibility(View.GONE);
                    tvUpdate.setVisibility(View.GONE);
                } else {
                    tvPoint.setVisibility(View.VISIBLE);
                    tvUpdate.setVisibility(View.VISIBLE);
                    tvUpdate.setText(model.label.contentUpdatedQuantity + "条更新");
                }
                tvContent.setText(model.label.latestContentTitle);
            }
        }

        @OnClick(R.id.item_layout)
        public void onClick() {
            // The row is looked up at click time through getAdapterPosition, so the current item
            // is used even if rows have shifted since binding.
            InterestModel item = getItem(getAdapterPosition());
            if (item.label != null) {
                // Only rows that carry a label open the detail screen. The label's id and name are
                // passed along with mItemLayout.
                DetailLabelListActivity.startWithAnimation(1, item.label.subscribeLabelId, item.label.subscribeLabelName, mItemLayout, 1);
            }
        }

        @OnLongClick(R.id.item_layout)
        public boolean onItemLong() {
            final InterestModel item = getItem(getAdapterPosition());
            // A row with no label returns false, which leaves the long press unconsumed, and no
            // dialog opens.
            if (item.label == null) {
                return false;
            }
            // isTop is captured when the dialog opens and is passed to it. Option one later picks
            // its operation from this captured value.
            final int type = item.label.isTop;
            // Both options hide the dialog before calling the biz layer. The long press is
            // consumed once the dialog has been requested.
            display(IDialogDisplay.class).showLongPressDialog(new LongPressDialogFragment.OnPressListener() {
                @Override
                public void onOptionOne(int id) {
                    display(IDialogDisplay.class).hidePressDialog();
                    // the operation sent depends on the label's current state
                    if (type == 0) {
                        // For a label with isTop 0, option one sends operation 1; any other isTop
                        // sends 2. Option two always sends 3. Each call passes the label id and
                        // the row position read when the option is chosen.
                        biz(IInterestBiz.class).updateSubscribe(item.label.subscribeLabelId, 1, getAdapterPosition());
                    } else {
                        biz(IInterestBiz.class).updateSubscribe(item.label.subscribeLabelId, 2, getAdapterPosition());
                    }
                }

                @Override
                public void onOptionTwo(int id) {
                    display(IDialogDisplay.class).hidePressDialog();
                    biz(IInterestBiz.class).updateSubscribe(item.label.subscribeLabelId, 3, getAdapterPosition());
                }
            }, type, true, HNAHelper.getInstance().getString(R.string.delete_subscribe));
            return true;
        }
    }

    @Override
    public void notify(Object data) {
        // The base class handles the data first. An Integer is then treated as a row index and
        // only that row is redrawn; for example, notify(3) rebinds row 3.
        super.notify(data);
        if (data instanceof Integer) {
            notifyItemChanged((int) data);
        }
    }
}
