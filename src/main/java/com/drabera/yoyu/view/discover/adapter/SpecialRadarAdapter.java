/*
 * Feeds a RecyclerView with radar content entries and a load-more footer. newViewHolder builds an
 * ItemHolder for each entry. That holder fills in the image, title, source and price, and opens a
 * share web page on click. newLoadMoreHolder builds the footer and keeps it. setLoadMoreEnum
 * stores the footer state in loadMoreEnum, which seeds any footer created later, and pushes the
 * state into a footer that already exists.
 */
package com.drabera.yoyu.view.discover.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.common.loadmore.LoadMoreHolder;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.SpecialRadarModel;
import com.drabera.yoyu.webview.WebViewNewActivity;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

import org.apache.commons.lang3.StringUtils;

public class SpecialRadarAdapter extends SKYRVAdapter<SpecialRadarModel.RadarContentList, SKYHolder> {

    /**
     * Holds only the most recently created footer, and is null until the first footer is built.
     */
    LoadMoreHolder loadMoreHolder;
    LoadMoreEnum loadMoreEnum;

    public SpecialRadarAdapter(SKYActivity app) {
        super(app);
    }

    /**
     * When a footer exists, its state is updated and the item at getItemCount()-1 is rebound.
     */
    public void setLoadMoreEnum(LoadMoreEnum loadMoreEnum) {
        this.loadMoreEnum = loadMoreEnum;
        if(loadMoreHolder != null){
            loadMoreHolder.setLoadMoreEnum(loadMoreEnum);
            notifyItemChanged(getItemCount()-1);
        }
    }


    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dailyspecials_list, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore, parent, false);
        loadMoreHolder = new LoadMoreHolder(view,loadMoreEnum);
        return loadMoreHolder;
    }

    class ItemHolder extends SKYHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_sourceName)
        TextView tvSourceName;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_)
        TextView tvPrice_;


        @Override
        public void bindData(Object data, int position) {
            bindItem((SpecialRadarModel.RadarContentList) data, position);
        }

        public ItemHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null entry leaves the views as they were. A price that is null, empty or whitespace,
         * per StringUtils.isBlank, hides both price views. Otherwise both views are shown and only
         * tvPrice gets the text.
         */
        public void bindItem(SpecialRadarModel.RadarContentList contentList, int position) {
            if (contentList != null) {
                Glide.with(ivImg.getContext()).load(contentList.imgPath).asBitmap().centerCrop().into(ivImg);
                tvContent.setText(contentList.radarTitle);
                tvSourceName.setText(contentList.sourceName);
                if(StringUtils.isBlank(contentList.price)){
                    tvPrice.setVisibility(View.GONE);
                    tvPrice_.setVisibility(View.GONE);
                }else {
                    tvPrice.setVisibility(View.VISIBLE);
                    tvPrice_.setVisibility(View.VISIBLE);
                    tvPrice.setText(contentList.price);
                }
            }
        }

        @OnClick(R.id.ll_item)
        public void onClick() {
            // The item is looked up by adapter position at click time rather than captured at bind
            // time, so it matches the row's current place in the list.
            SpecialRadarModel.RadarContentList item = SpecialRadarAdapter.this.getItem(getAdapterPosition());
            if (item != null) {
                // A blank source name is replaced by the default_share string before the title,
                // link, source and share image are passed on.
                WebViewNewActivity.launchShareWebView(item.radarTitle, item.linkUrl, StringUtils.isBlank(item.sourceName) ?
                        HNAHelper.getInstance().getResources().getString(R.string.default_share) : item.sourceName, item.shareImageUrl, 22, 0, 0);
            }
        }
    }

}
