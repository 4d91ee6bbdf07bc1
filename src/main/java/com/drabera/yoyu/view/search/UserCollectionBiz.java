package com.drabera.yoyu.view.search;

import com.google.gson.Gson;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.AttentionSearchModel;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Search in my collections: the collected items that match the text, as cards.
 */
class UserCollectionBiz extends SearchBiz<IUserCollectionActivity> implements IUserCollectionBiz {

    @Override
    public void search(String keyword) {
        if (StringUtils.isBlank(keyword)) {
            HNAHelper.getToast().show(R.string.tip_search);
            return;
        }
        httpCancel();
        pageNo = 0;
        this.keyword = keyword;
        ui().setAdatperSearch(keyword);
        ui().showProgressBar();
        SearchRequest request = new SearchRequest();
        request.searchText = keyword;
        request.start = 0;
        request.end = 30;
        AttentionSearchModel model = httpBody(http(ISearchHttp.class).collectSearch(new Gson().toJson(request)));
        if (model.status.code != 0) {
            showHttpError();
            return;
        }
        ArrayList<SearchModel> list = new ArrayList<>();
        if (model.data != null && model.data.searchResult != null && model.data.searchResult.details != null) {
            appendDiscoverItems(list, model.data.searchResult.details);
        }
        if (list.size() < 1) {
            showEmpty();
        } else {
            ui().setData(list);
        }
    }
}
