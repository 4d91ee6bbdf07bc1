/*
 * Lists hotel search results with row types taken from each HotelModel's itemType. Type 7 builds
 * an ItemHolder that shows the hotel, and type 9 builds a TopViewHolder that binds nothing. A
 * load-more footer comes from newLoadMoreHolder, and setLoadMoreState pushes its state, also
 * keeping it for a footer not yet created. Tapping a hotel row opens it through ICommon.gotoFreeH5
 * with the hotel id and the tapped view.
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

public class FreeAdapter extends SKYRVAdapter<HotelModel, SKYHolder> {


    /**
     * The state is stored first, so a footer created later starts with it. If a footer already
     * exists, it is updated and the last position is redrawn.
     */
    public void setLoadMoreState(LoadMoreEnum loadMoreState) {
        this.loadMoreState = loadMoreState;
        if (loadMoreHolder != null) {
            loadMoreHolder.setLoadMoreEnum(loadMoreState);
            notifyItemChanged(getItemCount() - 1);
        }
    }

    /**
     * Holds the latest state. It stays null until setLoadMoreState is first called, and that null
     * is what a footer created earlier receives.
     */
    LoadMoreEnum loadMoreState;

    public FreeAdapter(SKYFragment hostFragment) {
        super(hostFragment);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int customViewType) {
        SKYHolder holder = null;
        // Types other than 7 and 9 return a null holder.
        switch (customViewType) {
            case 7:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hotel, parent, false);
                holder = new ItemHolder(itemView);
                break;
            case 9:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_top, parent, false);
                holder = new TopViewHolder(itemView);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Only the most recently created footer holder is kept, and setLoadMoreState updates that one.
     */
    LoadMoreHolder loadMoreHolder;

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int customViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false);
        loadMoreHolder = new LoadMoreHolder(itemView, loadMoreState);
        return loadMoreHolder;
    }

    @Override
    public int getCustomViewType(int storyPosition) {
        HotelModel hotelModel = getItem(storyPosition);
        return hotelModel.itemType;
    }


    class TopViewHolder extends SKYHolder<LoadMoreModel> {

        public TopViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(LoadMoreModel data, int position) {
            bindTop(data, position);
        }

        /**
         * Left empty: the top row shows its layout as inflated, with nothing taken from the model.
         */
        public void bindTop(LoadMoreModel data, int position) {

        }

    }

    public class ItemHolder extends SKYHolder<HotelModel> {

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

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(HotelModel data, int position) {
            bindHotel(data, position);
        }

        public void bindHotel(HotelModel data, int position) {
            Glide.with(ivIcon.getContext())
                    .load(data.name)
                    .asBitmap()
                    .centerCrop()
                    .into(ivIcon);
            tvTitle.setText(data.address);
            tvEnglishTitle.setText(data.phone);
            tvCount.setText(tvCount.getResources().getString(R.string.hotal_sold_count, data.distance));
            tvAddress.setText(data.imageUrl);
            // The pattern 0 rounds score to a whole number with half-even rounding, so 299.5 shows
            // as 300 and 298.5 as 298.
            DecimalFormat decimalFormat = new DecimalFormat("0");
            tvMoney.setText(String.valueOf(decimalFormat.format(data.score)));
            tvMoneyTip.setText("起");
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            // The position is read at click time. If no item is found there, the click is ignored.
            HotelModel data = getItem(getAdapterPosition());
            if (data != null) {
                HNAHelper.common(ICommon.class).gotoFreeH5(data.hotelId, llItem);
            }
        }
    }

}
