package com.drabera.yoyu.view.discover.model;

import com.drabera.yoyu.http.response.BillboardListModel;

/**
 * Row model for billboard lists: position is the row type (1 a billboard, 2 the header, 3 the
 * load-more footer, whose state is in loadMore). Because it extends LoadMoreModel, every row also
 * carries a loadState.
 */
public class BillboardListViewModel extends LoadMoreModel{
    public BillboardListModel.PageBillboardInfo pageInfo;
    public BillboardListModel.BillboardList billboardList;
    public int position;
    public LoadMoreModel loadMore;
}
