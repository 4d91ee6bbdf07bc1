/*
 * Shows search suggestions in a list with three row kinds chosen by each SuggestModel's type:
 * plain suggestion rows, a footer with loading or end-of-list state, and POI rows. The keyword
 * stored by setKeyword is shared by all suggestion rows and colors its first match in each row's
 * text. Tapping a plain row starts a search through ISearchBiz with the suggestion text. Tapping
 * the right-hand view of a POI row opens CityDetailActivity with that suggestion's time and
 * keyword.
 */
package com.drabera.yoyu.view.search.adapter;

import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.drabera.yoyu.R;
import com.drabera.yoyu.view.map.CityDetailActivity;
import com.drabera.yoyu.view.photo.model.LoadMoreSuggestModel;
import com.drabera.yoyu.view.photo.model.SuggestModel;
import com.drabera.yoyu.view.search.ISearchBiz;

import jc.sky.view.SKYActivity;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class AutomatedAdapter extends SKYRVAdapter<SuggestModel, SKYHolder> {


    /**
     * The row type comes straight from the model, and newViewHolder builds holders only for types
     * 0, 1 and 2.
     */
    @Override
    public int getItemViewType(int position) {
        SuggestModel suggestModel = getItem(position);
        return suggestModel.type;
    }

    /**
     * Shared by every suggestion holder. It must be non-null by the time rows bind, because
     * bindAddress calls keyword.length().
     */
    String keyword;

    public AutomatedAdapter(SKYActivity hostActivity) {
        super(hostActivity);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int customViewType) {
        // Type 0 gives a suggestion row, 1 a footer and 2 a POI row. Any other type falls to
        // default and returns null.
        SKYHolder holder = null;
        switch (customViewType) {
            case 0:
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_label, parent, false);
                holder = new ViewHolder(itemView);
                break;
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepage_footer, parent, false);
                holder = new FooterViewHolder(itemView);
                break;
            case 2:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest_label_poi, parent, false);
                holder = new POIViewHolder(itemView);
                break;
            default:
                break;
        }
        return holder;
    }

    /**
     * Only stores the value. Rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    class FooterViewHolder extends SKYHolder<LoadMoreSuggestModel> {


        @BindView(R.id.progress_spinner)
        CircularProgressView mProgressSpinner;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(LoadMoreSuggestModel data, int position) {
            bindState(data, position);
        }

        /**
         * A count of 1 hides the spinner and shows the end-of-list text. A count of 3 shows the
         * spinner with the loading text. Any other count changes nothing, so a recycled footer
         * keeps whatever it showed before.
         */
        public void bindState(LoadMoreSuggestModel data, int position) {
            switch (data.count) {
                case 1://没有更多内容
                    mProgressSpinner.setVisibility(View.GONE);
                    mTvTitle.setText(R.string.topic_bottom);
                    break;
                case 3://加载中
                    mProgressSpinner.setVisibility(View.VISIBLE);
                    mTvTitle.setText(R.string.loading_footer);
                    break;
                default:
                    break;
            }
        }
    }

    class ViewHolder extends SKYHolder<SuggestModel> {
        @BindView(R.id.address)
        TextView mAddress;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(SuggestModel desc, int position) {
            bindAddress(desc, position);
        }

        /**
         * Matching is case-sensitive and colors only the first hit. For example, text "Shanghai
         * Hotel" with keyword "Hotel" gives indexOf 9 and last 14, so characters 9 to 13 turn
         * orange. Text without the keyword gets indexOf -1 and is shown uncolored.
         */
        public void bindAddress(SuggestModel desc, int position) {
            // highlight the first occurrence of the keyword
            int indexOf = desc.keyword.indexOf(keyword);
            int last = indexOf + keyword.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(desc.keyword);
            if (indexOf >= 0) {
                ForegroundColorSpan red = new ForegroundColorSpan(ContextCompat.getColor(mAddress.getContext(), R.color.color_orange));
                // With SPAN_EXCLUSIVE_INCLUSIVE, text later inserted right after the match also
                // takes the color, and text inserted before it does not.
                builder.setSpan(red, indexOf, last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mAddress.setText(builder);
        }

        @OnClick(R.id.constraintLayout)
        public void onViewClick() {
            // The item is looked up from the holder's position at click time, not the position it
            // was bound with.
            SuggestModel suggestModel = getItem(this.getAdapterPosition());
            biz(ISearchBiz.class).search(suggestModel.keyword, "");
        }
    }

    class POIViewHolder extends SKYHolder<SuggestModel> {
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public POIViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(SuggestModel desc, int position) {
            bindAddress(desc, position);
        }

        /**
         * Same highlighting as ViewHolder.bindAddress, applied to tvAddress.
         */
        public void bindAddress(SuggestModel desc, int position) {
            // highlight the first occurrence of the keyword
            int indexOf = desc.keyword.indexOf(keyword);
            int last = indexOf + keyword.length();
            SpannableStringBuilder builder = new SpannableStringBuilder(desc.keyword);
            if (indexOf >= 0) {
                ForegroundColorSpan red = new ForegroundColorSpan(ContextCompat.getColor(tvAddress.getContext(), R.color.color_orange));
                builder.setSpan(red, indexOf, last, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvAddress.setText(builder);
        }

        @OnClick(R.id.cv_right)
        public void onClick() {
            SuggestModel suggestModel = getItem(this.getAdapterPosition());
            // A click whose position yields no item is ignored.
            if (suggestModel != null) {
                CityDetailActivity.start(suggestModel.time, suggestModel.keyword);
            }
        }
    }
}
