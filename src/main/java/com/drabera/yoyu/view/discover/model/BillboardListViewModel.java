package com.drabera.yoyu.view.discover.model;

import com.drabera.yoyu.http.response.BillboardListModel;

/**
 * Row model for billboard lists. Because it extends LoadMoreModel, every row also carries a
 * loadState.
 */
public class BillboardListViewModel extends LoadMoreModel{
    public BillboardListModel.PageBillboardInfo pageInfo;
    public BillboardListModel.BillboardList billboardList;
    public int position;
    public LoadMoreModel loadMore;
}
