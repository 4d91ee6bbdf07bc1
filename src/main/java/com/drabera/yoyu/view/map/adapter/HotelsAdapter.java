/*
 * Lists hotel search results in a RecyclerView with three row kinds chosen by each model's
 * itemType: 9 for a top row, 8 for a load-more footer and 7 for a hotel row. newViewHolder
 * inflates the matching layout, and each holder's bindData casts the item and fills its views.
 * Tapping a hotel row opens that hotel's H5 page through the ICommon service.
 */
package com.drabera.yoyu.view.map.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.text.DecimalFormat;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class HotelsAdapter extends SKYRVAdapter<HotelModel, SKYHolder> {

    public HotelsAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {

        SKYHolder holder = null;
        View view;
        // Any itemType other than 7, 8 or 9 leaves holder null.
        switch (viewType) {
            case 9:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_top, parent, false);
                holder = new TopHolder(view);
                break;
            case 8:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
            case 7:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hotel, parent, false);
                holder = new ItemHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        HotelModel model = getItem(position);
        // itemType is passed through unchanged as the view type that newViewHolder switches on.
        return model.itemType;
    }


//    不同的item布局填充
//    ================================================================================================
    class TopHolder extends SKYHolder {

        public TopHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object, int position) {
            bindTop((LoadMoreModel) object, position);
        }

        /**
         * The top row binds no data, so its layout is shown as inflated.
         */
        public void bindTop(LoadMoreModel pageModel, int position) {

        }
    }

    class FooterViewHolder extends SKYHolder {

        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        public FooterViewHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object, int position) {
            bindState((LoadMoreModel) object, position);
        }

        //        底部显示状态
        public void bindState(LoadMoreModel state, int position) {

            // Page 3 means loading, with the spinner and loading text, and page 1 means the end,
            // with the bottom text and no spinner. Any other value leaves the views as the last
            // bind set them, which a recycled holder may carry over.
            switch (state.page) {

                case 3:
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;

                case 1:
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;

                default:
                    break;
            }
        }

    }

    public class ItemHolder extends SKYHolder {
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

        public ItemHolder(View view) {
            super(view);
        }

        @Override
        public void bindData(Object object, int position) {
            bindHotel((HotelModel) object, position);
        }

        public void bindHotel(HotelModel model, int position) {
            // The image URL is taken from model.name and loaded as a center-cropped bitmap.
            Glide.with(ivIcon.getContext()).load(model.name).asBitmap().centerCrop().into(ivIcon);
            // Field mapping: address fills the title, phone the second title line and imageUrl the
            // address line.
            tvTitle.setText(model.address);
            tvEnglishTitle.setText(model.phone);
            // distance is formatted into the hotal_sold_count string resource.
            tvCount.setText(tvCount.getResources().getString(R.string.hotal_sold_count, model.distance));
            tvAddress.setText(model.imageUrl);
            //两位小数
            DecimalFormat df = new DecimalFormat("0.00");
            // Always shows two decimals: a score of 4.5 becomes 4.50 and 4.567 becomes 4.57.
            tvMoney.setText(String.valueOf(df.format(model.score)));
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            // Uses the holder's current adapter position, so the tap maps to the row where it now
            // sits.
            HotelModel model = getItem(getAdapterPosition());
            if(model!=null){
                // The hotel page is opened by the ICommon service from HNAHelper.common, which
                // gets the hotelId and the tapped row view.
                ICommon iCommon = HNAHelper.common(ICommon.class);
                iCommon.gotoHotelH5(model.hotelId,llItem);
            }
        }
    }
}
