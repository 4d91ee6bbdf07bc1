/*
 * Runs a content-source search on the server and turns each result into a follow row of type 16.
 * It drops any request still running, resets paging, and shows progress before the call. The call
 * sends a JSON body for the first 30 results. A non-zero status shows the HTTP error; otherwise an
 * empty result shows the empty view.
 */
package com.drabera.yoyu.view.search;

import com.google.gson.Gson;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.SourceSearchModel;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.util.ArrayList;

/**
 * Content-source search: the sources whose names match the text, as rows to follow. An empty text
 * (SourceSearchActivity.launchWithLoad) lists the sources there are to follow.
 */
class SourceSearchBiz extends SearchBiz<ISourceSearchActivity> implements ISourceSearchBiz {

    @Override
    public void search(String keyword) {
        // Cancels the earlier request so its reply cannot land after this one.
        httpCancel();
        pageNo = 0;
        this.keyword = keyword;
        ui().setAdatperSearch(keyword);
        ui().showProgressBar();
        SearchRequest request = new SearchRequest();
        request.searchText = keyword;
        request.start = 0;
        // Asks for results 0 to 30 of the match list.
        request.end = 30;
        SourceSearchModel model = httpBody(http(ISearchHttp.class).sourceSearch(new Gson().toJson(request)));
        if (model.status.code != 0) {
            showHttpError();
            return;
        }
        ArrayList<SearchModel> list = new ArrayList<>();
        if (model.data != null && model.data.searchResult != null) {
            for (SourceSearchModel.SearchResult result : model.data.searchResult) {
                SearchModel.Source source = new SearchModel.Source();
                source.sourceId = result.sourceId;
                source.sourceName = result.name;
                source.sourceIcon = result.sourceImg;
                // Boxed equals yields true only when focus is 1, and false for null rather than
                // throwing.
                source.verified = Integer.valueOf(1).equals(result.focus);
                SearchModel searchModel = new SearchModel();
                searchModel.source = source;
                searchModel.type = 16;
                list.add(searchModel);
            }
        }
        // Covers both a missing data block and an empty result list.
        if (list.size() < 1) {
            showEmpty();
        } else {
            ui().setData(list);
        }
    }
}
