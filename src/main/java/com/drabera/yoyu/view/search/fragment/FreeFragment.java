/*
 * Reuses ContentFragment's history, tag and empty-state views but shows free results in a vertical
 * linear list with FreeAdapter and no swipe refresh. setData prepends a header item and passes the
 * load-more state to the adapter; addNextData inserts pages before the trailing item. Scrolling to
 * the bottom always calls loadNextData, which leaves the NOT_MORE check to the biz.
 */
package com.drabera.yoyu.view.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.OrientationHelper;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.view.search.adapter.FreeAdapter;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.List;

import jc.sky.view.SKYBuilder;

public class FreeFragment extends ContentFragment<IFreeBiz> implements IFreeFragment{

    @Override
    protected SKYBuilder build(SKYBuilder builder) {
        builder.layoutId(R.layout.fragment_content);

        builder.recyclerviewId(R.id.rv_content);
        builder.recyclerviewLoadingMore(this);
        builder.recyclerviewLinearLayoutManager(OrientationHelper.VERTICAL, null,new DefaultItemAnimator());
        builder.recyclerviewAdapter(new FreeAdapter(this));

        return builder;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        initRecommendView();
        initHistoryView();
        biz(IFreeBiz.class).init();
    }

    @Override
    public boolean onScrolledToBottom() {
        biz(IFreeBiz.class).loadNextData();
        return false;
    }

    @Override
    public void setData(List list, LoadMoreEnum loadMoreState) {
        hideEmptyTip();
        showContent();

        HotelModel model = new HotelModel();
        model.itemType = 9; // 列表头部项
        list.add(0,model);

        recyclerView().scrollToPosition(0);
        recyclerAdapter().setItems(list);
        ((FreeAdapter)recyclerAdapter()).setLoadMoreState(loadMoreState);
    }

    @Override
    public void addNextData(List list, LoadMoreEnum loadMoreState) {
        // The biz ends the first page with a null item, so each new page lands before it.
        int lastPosition = recyclerAdapter().getItemCount()-1;
        recyclerAdapter().addList(lastPosition,list);
        ((FreeAdapter)recyclerAdapter()).setLoadMoreState(loadMoreState);
    }

}
