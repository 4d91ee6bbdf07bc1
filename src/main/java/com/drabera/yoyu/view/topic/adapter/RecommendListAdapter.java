/*
 * Shows ArticleDetailModel.RecommendRoute items as rows of a RecyclerView. newViewHolder inflates
 * item_recommend and wraps it in a ViewHolder. bindData casts the item and hands it to bindRoute,
 * which fills the cover image, tag, title and price, and hides the divider on the last row. A tap
 * on the row layout reaches onViewClick. It reads the item at the holder's current adapter
 * position and, based on the item's type, calls the free-travel or hotel navigation with the route
 * id.
 */
package com.drabera.yoyu.view.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.customview.glide.RoundedCornersTransformation;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.ArticleDetailModel;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class RecommendListAdapter extends SKYRVAdapter<ArticleDetailModel.RecommendRoute, SKYHolder>{

    public RecommendListAdapter(SKYActivity activity) {
        super(activity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        // 绑定Item布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends SKYHolder{
        @BindView(R.id.recommend_layout)
        RelativeLayout mItemLayout;

        @BindView(R.id.img_travel)
        ImageView mImgTravel;

        @BindView(R.id.tag_travel)
        TextView mTagView;

        @BindView(R.id.title_travel)
        TextView mTitleTravel;

        @BindView(R.id.price_travel)
        TextView mTravelPrice;

        @BindView(R.id.line)
        TextView mLine;

        @BindView(R.id.price_travel_label)
        TextView mPrice1;

        @BindView(R.id.tv_price_2)
        TextView mPrice2;

        /**
         * The mPrice1 text as it comes from the layout, read on first bind. Sold-out rows
         * overwrite that text, so a recycled holder needs this copy to put the label back.
         */
        private CharSequence mPriceLabel;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(Object data, int position) {
            bindRoute((ArticleDetailModel.RecommendRoute)data,position);
        }

        public void bindRoute(ArticleDetailModel.RecommendRoute data,int pos){
            //封面图
            String recImgUrl = "";
            // Null fields are replaced by empty strings throughout, so Glide and setText never
            // receive null.
            if(data.imgUrl!=null)
                recImgUrl = data.imgUrl;
            Glide.with(mImgTravel.getContext()).load(recImgUrl).placeholder(R.mipmap.ic_place_holder).error(R.mipmap.ic_place_holder).bitmapTransform(new RoundedCornersTransformation(mImgTravel.getContext(), 2).setBorderWidth(1))
                    .into(mImgTravel);
            //标签
            String type = "";
            if(data.type!=null)
                type = data.type;
            // Only type "1" ("自由行") and type "2" ("酒店") set the tag. Any other value, including
            // the empty fallback, leaves mTagView's text as it is.
            if(type.equals("1")){
                mTagView.setText("自由行");
            }
            else if(type.equals("2")){
                mTagView.setText("酒店");
            }
            //标题
            String title = "";
            if(data.title!=null)
                title = data.title;
            mTitleTravel.setText(title);
            //价格
            String price = "";
            if(data.price!=null)
                price = data.price;
            // The label is read only once per holder, before the sold-out branch below can replace
            // the text with "已售完".
            if(mPriceLabel==null)
                mPriceLabel = mPrice1.getText();
            // isBlank treats null, "" and whitespace-only as no price. For example, price " "
            // hides mTravelPrice and mPrice2 and shows "已售完" in mPrice1. Price "199" restores the
            // saved label and shows "199".
            if(StringUtils.isBlank(price)){
                mTravelPrice.setVisibility(View.GONE);
                mPrice2.setVisibility(View.GONE);
                mPrice1.setVisibility(View.VISIBLE);
                mPrice1.setText("已售完");
            }
            else{
                mPrice1.setVisibility(View.VISIBLE);
                mPrice1.setText(mPriceLabel);
                mPrice2.setVisibility(View.VISIBLE);
                mTravelPrice.setVisibility(View.VISIBLE);
                mTravelPrice.setText(price);
            }
            // With 5 items, only the holder at adapter position 4 hides its divider. Every other
            // row sets it visible again, which a recycled holder needs.
            if(getAdapterPosition()==getItemCount()-1){
                mLine.setVisibility(View.GONE);
            }
            else{
                mLine.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.recommend_layout)
        public void onViewClick() {
            // The item is looked up when the click happens rather than kept from bind time, so the
            // click follows the row's current position.
            ArticleDetailModel.RecommendRoute data = getItem(getAdapterPosition());
            String type = "";
            if(data.type!=null)
                type = data.type;
            // Uses the same type rule as the tag. "1" calls gotoFreeH5 and "2" calls gotoHotelH5,
            // both with the route id and the row layout. Other types do nothing.
            if(type.equals("1")){
                HNAHelper.common(ICommon.class).gotoFreeH5(data.id,mItemLayout);
            }
            else if(type.equals("2")){
                HNAHelper.common(ICommon.class).gotoHotelH5(data.id,mItemLayout);
            }
        }
    }
}
