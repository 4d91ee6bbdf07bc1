/*
 * Fetches the search filter categories and marks those named in the current radar path as selected
 * before handing them to the filter dialog. The other methods pass list and selection changes
 * straight to the dialog.
 */
package com.drabera.yoyu.common.fragment;

import com.drabera.yoyu.http.IDiscoverHttp;
import com.drabera.yoyu.http.response.SearchFilterModel;
import com.drabera.yoyu.view.discover.ISpecialRadarBiz;

import java.util.List;

import jc.sky.core.SKYBiz;

class FilterBiz extends SKYBiz<IFilterDialogFragment> implements IFilterBiz {

    @Override
    public void getFilter() {
        SearchFilterModel filterModel = httpBody(http(IDiscoverHttp.class).getSearchFilter());
        // A missing body or result list ends the call with nothing sent to the dialog; a non-zero
        // status code does the same.
        if (filterModel == null || filterModel.data.results == null)
            return;
        if (filterModel.status.code == 0) {
            List<SearchFilterModel.Result> resultList = filterModel.data.results;
            String path = biz(ISpecialRadarBiz.class).getPath();
            for(int i = 0; i < resultList.size(); i++){
                // This is a substring test: with the path "TJLX", any result whose code occurs in
                // that text is marked. When several match, the last one becomes the dialog's
                // recorded selection.
                if(path.contains(resultList.get(i).code)){
                    resultList.get(i).selected = 1;
                    ui().setSelectResult(resultList.get(i),i);
                }
            }
            // setItems runs after the marking loop, so the grid is first drawn with the selected
            // flags already set.
            ui().setItems(resultList);
        }
    }

    @Override
    public void setContentList(List<SearchFilterModel.Details> detailsList) {
        ui().setContentList(detailsList);
    }

    @Override
    public void recoverLastResult() {
        ui().recoverLastResult();
    }

    @Override
    public void updateResult(SearchFilterModel.Result result, int lastPosition) {
        ui().updateResult(result, lastPosition);
    }
}
