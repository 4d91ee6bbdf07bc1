/*
 * Runs the content search for one result type: on start it loads the recommended tags for that
 * type, then search builds a 30-item page request as JSON, trims the reply and hands it to the
 * view, and loadNextData fetches later pages from the offset and keyword that search left behind.
 * The inherited fields pageNo, pageSize and keyword carry paging state between these calls, so
 * search must run before loadNextData has a keyword to send. Praise and collect changes update the
 * matching row already held by the adapter.
 */
package com.drabera.yoyu.view.search;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.ContentSearchModel;
import com.drabera.yoyu.view.home.model.DiscoverTabModel;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

class ContentSearchBiz extends SearchBiz<IContentSearchActivity> implements IContentSearchBiz {

    @Override
    protected void initBiz(Bundle state) {
        super.initBiz(state);
        // An unmatched type leaves key null, and loadRecommend is still called with it.
        String key = null;
        switch (type) {
            case IContentSearchActivity.TYPE_THEME:
                key = KEY_THEME;
                break;
            case IContentSearchActivity.TYPE_ADVISORY:
                key = KEY_ADVISORY;
                break;
            case IContentSearchActivity.TYPE_COMMONDITY:
                key = KEY_COMMONDITY;
                break;
        }
        // Called through biz(...), where ISearchBiz marks loadRecommend with
        // @Background(BackgroundType.HTTP), rather than as a direct call on this object.
        biz(IContentSearchBiz.class).loadRecommend(key);
    }

    @Override
    public void search(String query) {
        // A blank or null query only shows the tip toast, and paging state is left as it was.
        if (StringUtils.isBlank(query)) {
            HNAHelper.getToast().show(R.string.tip_search);
            return;
        }
        httpCancel();
        // A new search restarts paging, and keyword is kept for loadNextData and reSearch.
        pageNo = 0;
        keyword = query;
        ui().setAdatperSearch(keyword);
        ui().showProgressBar();
        SearchRequest contentSearchRequest = new SearchRequest();
        contentSearchRequest.searchText = keyword;
        contentSearchRequest.start = pageNo;
        contentSearchRequest.end = 30;
        contentSearchRequest.vcityId = HNAHelper.getFileManage().cityId;
        // Advisory also asks for themes, so its list is [5, 6]; every other type sends only its
        // own value.
        contentSearchRequest.types = new ArrayList<>();
        if (type == IContentSearchActivity.TYPE_ADVISORY) {
            contentSearchRequest.types.add(IContentSearchActivity.TYPE_THEME);
            contentSearchRequest.types.add(type);
        } else
            contentSearchRequest.types.add(type);
        Gson gson = new Gson();
        String json = gson.toJson(contentSearchRequest);
        ContentSearchModel model = httpBody(http(ISearchHttp.class).contentSearch(json));
        if (model.status.code == 0 && model.data.searchResult != null && model.data.searchResult.details != null) {

            // pageNo advances by one less than the count returned: 31 details move it from 0 to
            // 30, which the next page then sends as start.
            pageNo += model.data.searchResult.details.size() - 1;
            // more than a full page returned means a further page exists
            if (model.data.searchResult.details.size() > 30) {
                // The extra 31st item is dropped so the view gets 30, and pageSize 0 lets
                // loadNextData run; a reply of 30 or fewer sets 1, which stops it.
                model.data.searchResult.details.remove(model.data.searchResult.details.size() - 1);
                pageSize = 0;
            } else {
                pageSize = 1;
            }
            ArrayList<SearchModel> list = new ArrayList();
            appendDiscoverItems(list, model.data.searchResult.details);
            if (list.size() < 1) {
                showEmpty();
            } else {
                // A trailing null entry goes after the results; SearchActivity.addNextData inserts
                // later pages before the last item, so it stays at the end.
                list.add(null);
                this.ui().setData(list, pageSize);
            }
        } else {
            // A non-zero status or a missing searchResult or details shows the error layout.
            showHttpError();
        }
    }

    @Override
    public void loadNextData() {
        // 1 means the last reply was not over 30 items, so no further page is asked for.
        if (pageSize == 1) {
            return;
        }
        SearchRequest contentSearchRequest = new SearchRequest();
        contentSearchRequest.searchText = keyword;
        contentSearchRequest.start = pageNo;
        // The window starts at the saved offset: after the example first page it sends start 30
        // and end 60.
        contentSearchRequest.end = pageNo + 30;
        contentSearchRequest.vcityId = HNAHelper.getFileManage().cityId;
        contentSearchRequest.types = new ArrayList<>();
        // An advisory search also asks for themes, as in the first search, so the offset matches.
        if (type == IContentSearchActivity.TYPE_ADVISORY)
            contentSearchRequest.types.add(IContentSearchActivity.TYPE_THEME);
        contentSearchRequest.types.add(type);

        Gson gson = new Gson();
        String json = gson.toJson(contentSearchRequest);
        ContentSearchModel model = httpBody(http(ISearchHttp.class).contentSearch(json));
        // On a failed status or a missing list the footer is set to state 2 and nothing is added.
        if (model.status.code != 0 || model.data.searchResult == null || model.data.searchResult.details == null) {
            ui().hideProgressBar();
            ui().setLoadMoreState(2);
        } else {
            // Same trimming as in search, but no trailing null is added, since the one from the
            // first page stays last.
            pageNo += model.data.searchResult.details.size() - 1;
            if (model.data.searchResult.details.size() > 30) {
                model.data.searchResult.details.remove(model.data.searchResult.details.size() - 1);
                pageSize = 0;
            } else {
                pageSize = 1;
            }
            ArrayList<SearchModel> list = new ArrayList();
            appendDiscoverItems(list, model.data.searchResult.details);
            this.ui().addNextData(list, pageSize);
        }
    }

    @Override
    public void reSearch() {
        // Repeats the last keyword through the biz proxy; with no keyword yet, the blank check in
        // search shows the tip.
        httpCancel();
        this.biz(IContentSearchBiz.class).search(keyword);
    }

    @Override
    public void changePraiseState(long id, int state) {
        // Scans the adapter rows for the first whose tab id matches; rows without a tab are
        // skipped, and only that first match is updated.
        int count = adapter().getItems().size();
        SearchModel model;
        DiscoverTabModel tab;
        for (int i = 0; i < count; i++) {
            model = (SearchModel) adapter().getItems().get(i);
            tab = model.tab;
            if (tab != null) {
                if (tab.id == id) {
                    tab.praiseState = state;
                    // Praising adds one and calls refreshAdapter(null); any other state subtracts
                    // one, and the shown text is then reformatted from the new count.
                    if (tab.praiseState == 1) {
                        tab.praiseCount++;
                        refreshAdapter(null);
                    } else
                        tab.praiseCount--;
                    tab.praiseCountText = APPUtils.formatCount(tab.praiseCount);
                    adapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    @Override
    public void changeCollectState(long id, int state) {
        // Same scan as changePraiseState, but only collectState changes and no count is touched.
        int count = adapter().getItems().size();
        SearchModel model;
        DiscoverTabModel tab;
        for (int i = 0; i < count; i++) {
            model = (SearchModel) adapter().getItems().get(i);
            tab = model.tab;
            if (tab != null) {
                if (tab.id == id) {
                    tab.collectState = state;
                    adapter().notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
