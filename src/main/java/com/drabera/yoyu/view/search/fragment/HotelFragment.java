/*
 * Hotel search results list: build sets up a vertical RecyclerView with a HotelAdapter and makes
 * the fragment its scroll-to-bottom listener. initData prepares the recommend and history views
 * before IHotelBiz.init. The biz then sends pages back through setData and addNextData.
 */
package com.drabera.yoyu.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.view.search.adapter.HotelAdapter;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.List;

import jc.sky.view.SKYBuilder;
import jc.sky.view.common.SKYFooterListener;

public class HotelFragment<T> extends ContentFragment<IHotelBiz> implements IHotelFragment, SKYFooterListener {

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_content);
        builder.recyclerviewId(R.id.rv_content);
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewLinearLayoutManager(LinearLayoutManager.VERTICAL, null, new DefaultItemAnimator());
        builder.recyclerviewAdapter(new HotelAdapter(this));
        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initRecommendView();
        initHistoryView();
        biz(IHotelBiz.class).init();
    }

    @Override
    public boolean onScrolledToBottom() {
        biz(IHotelBiz.class).loadNextData();
        return false;
    }

    @Override
    public void setData(List items, LoadMoreEnum loadMoreStatus) {
        hideEmptyTip();
        showContent();
        HotelModel hotelModel = new HotelModel();
        // A new HotelModel with itemType 9 is added at index 0 of the caller's list, so the first
        // row is always that entry and every result moves down by one.
        hotelModel.itemType = 9;
        items.add(0, hotelModel);
        this.recyclerView().scrollToPosition(0);
        this.recyclerAdapter().setItems(items);
        ((HotelAdapter) this.recyclerAdapter()).setLoadMoreStatus(loadMoreStatus);
    }

    @Override
    public void addNextData(List items, LoadMoreEnum loadMoreStatus) {
        // New rows go in at itemCount-1, in front of the current last entry, so that entry stays
        // at the end.
        recyclerAdapter().addList(recyclerAdapter().getItemCount()-1, items);
        ((HotelAdapter) this.recyclerAdapter()).setLoadMoreStatus(loadMoreStatus);
    }

}
