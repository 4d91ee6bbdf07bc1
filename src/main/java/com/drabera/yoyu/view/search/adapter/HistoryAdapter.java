/*
 * Shows saved search history. Every data row gets an ItemHolder that displays the stored keyword
 * and searches it again through ISearchBiz when tapped. The load-more slot holds a LoadMoreHolder
 * whose tap deletes history. newViewHolder ignores the view type, so every ordinary row gets the
 * same item layout.
 */
package com.drabera.yoyu.view.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.SearchHistoryDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.search.ISearchBiz;
import com.drabera.yoyu.view.search.fragment.IContentBiz;
import com.drabera.yoyu.view.search.fragment.IFreeBiz;
import com.drabera.yoyu.view.search.fragment.IHotelBiz;
import com.drabera.yoyu.view.search.fragment.IUserBiz;

import jc.sky.view.SKYFragment;
import jc.sky.view.adapter.recycleview.SKYHolder;
import jc.sky.view.adapter.recycleview.SKYRVAdapter;

public class HistoryAdapter extends SKYRVAdapter<SearchHistoryDBModel, SKYHolder> {

    public HistoryAdapter(SKYFragment hostFragment) {
        super(hostFragment);
    }


    /**
     * The view type is unused, and every call inflates item_search_history.
     */
    public ItemHolder createItemHolder(ViewGroup parent, int customViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history, parent, false);
        return new ItemHolder(itemView);
    }

    @Override
    public SKYHolder newLoadMoreHolder(ViewGroup parent, int customViewType) {
        return createLoadMoreHolder(parent, customViewType);
    }

    @Override
    public SKYHolder newViewHolder(ViewGroup parent, int customViewType) {
        return createItemHolder(parent, customViewType);
    }

    /**
     * Builds the footer from item_history_loadmore. Its holder binds no data, only a click.
     */
    public LoadMoreHolder createLoadMoreHolder(ViewGroup parent, int customViewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_loadmore, parent, false);
        return new LoadMoreHolder(itemView);
    }

    public class LoadMoreHolder extends SKYHolder<SearchHistoryDBModel> {

        public LoadMoreHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(SearchHistoryDBModel data, int position) {
            bindHistory(data, position);
        }

        /**
         * Empty because the footer shows only its fixed layout content.
         */
        public void bindHistory(SearchHistoryDBModel data, int position) {
        }

        @OnClick({R.id.constraintLayout})
        public void onViewClicked() {
            // IHotelBiz, IFreeBiz and IUserBiz are each asked to delete history only when
            // HNAHelper reports that they exist, while IContentBiz below is called without that
            // check.
            if (HNAHelper.isExist(IHotelBiz.class)) {
                biz(IHotelBiz.class).deleteHistory();
            }
            if (HNAHelper.isExist(IFreeBiz.class)) {
                biz(IFreeBiz.class).deleteHistory();
            }
            if (HNAHelper.isExist(IUserBiz.class)) {
                biz(IUserBiz.class).deleteHistory();
            }
            biz(IContentBiz.class).deleteHistory();
        }
    }

    public class ItemHolder extends SKYHolder<SearchHistoryDBModel> {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(SearchHistoryDBModel data, int position) {
            bindHistory(data, position);
        }


        public void bindHistory(SearchHistoryDBModel data, int position) {
            tvContent.setText(data.getKeyword());
        }

        @OnClick({R.id.constraintLayout})
        @Instrumented
        public void onClick(View v) {
            // VdsAgent.onClick runs first, so the click is reported before the search starts.
            VdsAgent.onClick(this, v);
            // The item is read from the holder's position at click time.
            SearchHistoryDBModel searchHistoryDBModel = getItem(getAdapterPosition());
            // Only the constraintLayout id is handled. A click from any other view falls through
            // the switch and does nothing.
            switch (v.getId()) {
                case R.id.constraintLayout:
                    biz(ISearchBiz.class).search(searchHistoryDBModel.getKeyword(), "");
                    break;
            }
        }
    }
}
