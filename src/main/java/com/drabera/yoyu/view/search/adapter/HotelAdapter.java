/*
 * Lists hotel search results through the SKYRVAdapter base. getCustomViewType reads each
 * HotelModel's itemType, newViewHolder turns that type into a header holder or a hotel row holder,
 * and newLoadMoreHolder builds the footer. The footer status is kept in loadMoreStatus, so a
 * footer created later starts in the last status set. setLoadMoreStatus also pushes the change
 * into an existing footer. Tapping a hotel row opens that hotel's H5 page by hotelId.
 */
package com.drabera.yoyu.view.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.text.DecimalFormat;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

/**
 * Adapter for hotel search results; each row's HotelModel.itemType selects a header row (9) or a
 * hotel row (7), and a load-more footer is kept last.
 */
public class HotelAdapter extends SKYRVAdapter<HotelModel, SKYHolder> {

    /**
     * Last status passed to setLoadMoreStatus. It is null until the first call and is handed to
     * each new footer holder.
     */
    LoadMoreEnum loadMoreStatus;
    /**
     * Holds only the most recently created footer holder, because newLoadMoreHolder overwrites it
     * each time.
     */
    LoadMoreHolder loadMoreHolder;

    public HotelAdapter(SKYFragment fragment) {
        super(fragment);
    }

    public void setLoadMoreStatus(LoadMoreEnum info) {
        this.loadMoreStatus = info;
        if(loadMoreHolder != null) {
            loadMoreHolder.setLoadMoreEnum(info);
            // Redraws the last adapter position, where the footer holder is shown, so the new
            // status appears without rebinding the other rows.
            notifyItemChanged(getItemCount() - 1);
        }
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        SKYHolder holder = null;

        switch (viewType) {
            case 9:
                //head
                View viewTop = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_top, parent, false);
                holder = new HotelTopHolder(viewTop);
                break;
            case 7:
                //item
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hotel, parent, false);
                holder = new ItemHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false);
        loadMoreHolder = new LoadMoreHolder(view, loadMoreStatus);
        return loadMoreHolder;
    }

    @Override
    public int getCustomViewType(int position) {
        // The model alone decides the row layout, and newViewHolder builds holders only for the
        // values 9 and 7.
        return getItem(position).itemType;
    }

    class HotelTopHolder extends SKYHolder<LoadMoreModel> {

        public HotelTopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(LoadMoreModel item, int position) {
            bindTop(item, position);
        }

        /**
         * Binds nothing, so the header keeps whatever item_search_top inflates.
         */
        public void bindTop(LoadMoreModel item, int position) {
        }
    }

    public class ItemHolder extends SKYHolder<HotelModel> {

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(HotelModel item, int position) {
            bindHotel(item, position);
        }

        @BindView(R.id.ll_item)
        LinearLayout llItem;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_english_title)
        TextView tvEnglishTitle;

        @BindView(R.id.tv_count)
        TextView tvCount;

        @BindView(R.id.tv_address)
        TextView tvAddress;

        @BindView(R.id.tv_money_tip)
        TextView tvMoneyTip;

        @BindView(R.id.tv_money)
        TextView tvMoney;

        public void bindHotel(HotelModel item, int position) {
            Glide.with(ivIcon.getContext()).load(item.name).asBitmap().centerCrop().into(ivIcon);
            tvTitle.setText(item.address);
            tvEnglishTitle.setText(item.phone);
            tvCount.setText(tvCount.getResources().getString(R.string.hotal_sold_count, item.distance));
            tvAddress.setText(item.imageUrl);
            // Pattern "0" prints a whole number with no decimals and rounds half-even. For
            // example, a score of 4.6 becomes "5" and 4.5 becomes "4".
            DecimalFormat decimalFormat = new DecimalFormat("0");
            tvMoney.setText(String.valueOf(decimalFormat.format(item.score)));
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            //点击cell
            HotelModel item = getItem(getAdapterPosition());
            // Skips the tap when the base adapter returns null for the holder's current position.
            if (item != null) {
                // llItem is passed along with the id, so the opener receives the tapped view.
                HNAHelper.common(ICommon.class).gotoHotelH5(item.hotelId, llItem);
            }
        }
    }
}
