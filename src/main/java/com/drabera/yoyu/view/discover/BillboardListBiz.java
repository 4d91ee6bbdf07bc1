package com.drabera.yoyu.view.discover;

import android.os.Bundle;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IDiscoverHttp;
import com.drabera.yoyu.http.response.BillboardListModel;
import com.drabera.yoyu.view.discover.model.BillboardListViewModel;
import com.drabera.yoyu.view.discover.model.LoadMoreModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

/**
 * 精彩榜单列表Activity Biz
 */
class BillboardListBiz extends SKYBiz<IBillboardListActivity> implements IBillboardListBiz {
    /**
     * Shared with the footer row; updating its state changes what the footer shows. It stays null
     * until the first page loads.
     */
    public LoadMoreModel loadMoreModel;
    String billboardId;//榜单id
    String cid;
    /**
     * Cursor of the last item on the latest page; sent to request the next page.
     */
    String nextCursor;
    /**
     * 1 means the server has more pages.
     */
    private int  hasMore;

    @Override
    protected void initBiz(Bundle extras) {
        super.initBiz(extras);
        billboardId = extras.getString("key_billboard_id");
        cid = extras.getString("key_cid");
    }

    @Override
    public void loadData() {
        // An empty cursor asks for the first page.
        BillboardListModel model = httpBody(http(IDiscoverHttp.class).getBillboardList(billboardId, cid,""));
        if (model.status.code != 0) {
            showHttpError();
        } else if (model.data.header == null){
            showHttpError();
        }else {
            ui().showImg(model.data.header.imageUrl);
            // Row order: one header (type 2), then items (type 1), then one footer (type 3).
            List<BillboardListViewModel> models = new ArrayList<>();
            BillboardListViewModel headerModel = new BillboardListViewModel();
            headerModel.header = model.data.header;
            headerModel.type = 2;
            models.add(headerModel);
            // An empty list leaves nextCursor as before.
            int size = model.data.list.size();
            for(int i = 0;i < size;i++){
                BillboardListViewModel viewModel = new BillboardListViewModel();
                viewModel.type = 1;
                viewModel.item = model.data.list.get(i);
                models.add(viewModel);
                if(i == size - 1){//本页最后一个元素，保存nextCursor
                    nextCursor = viewModel.item.cursor;
                }
            }
            BillboardListViewModel footerModel = new BillboardListViewModel();
            footerModel.type = 3;
            loadMoreModel = new LoadMoreModel();
            footerModel.loadMore = loadMoreModel;
            hasMore = model.data.hasMore;
            if(hasMore == 1){//还有更多
                // Footer state 3 when more pages exist, 1 otherwise.
                loadMoreModel.state = 3;
            }else {
                loadMoreModel.state = 1;
            }
            models.add(footerModel);
            ui().setData(models);
        }
    }

    @Override
    public void loadNextData() {
        // Without more pages the call does nothing, so repeated scroll-to-bottom events stay
        // harmless.
        if (hasMore == 1){//还有更多
            BillboardListModel model = httpBody(http(IDiscoverHttp.class).getBillboardList(billboardId, cid,nextCursor));
            if (model.status.code != 0) {
                // A failed next page only shows a toast; the rows already shown stay.
                HNAHelper.toast().show(model.status.message);
            } else {
                List<BillboardListViewModel> models = new ArrayList<>();
                int size = model.data.list.size();
                for(int i = 0;i < size;i++){
                    BillboardListViewModel viewModel = new BillboardListViewModel();
                    viewModel.type = 1;
                    viewModel.item = model.data.list.get(i);
                    models.add(viewModel);
                    if(i == size - 1){//本页最后一个元素，保存nextCursor
                        nextCursor = viewModel.item.cursor;
                    }
                }
                hasMore = model.data.hasMore;
                if(hasMore == 1){//还有更多
                    loadMoreModel.state = 3;
                }else {
                    loadMoreModel.state = 1;
                }
                ui().addNextData(models);
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // The error layout appears only before the first page is built; later failures are ignored
        // here.
        if(loadMoreModel == null){
            showHttpError();
        }
        return true;
    }
}
