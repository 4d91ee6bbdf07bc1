/*
 * Runs a label search for non-blank text and builds type 2 rows from the labels that match. It
 * tracks whether any returned label has exactly the searched text as its name. If none does, it
 * puts a create row for that text at the top. Because of that row, any search that passes the
 * status check calls setData with at least one item.
 */
package com.drabera.yoyu.view.search;

import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.response.ThemeSearchModel;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * Label (subscription) search: the matching labels to subscribe to, and, when no label has the
 * text as its name, a first row that creates that label (SearchAdapter's create row, type 9).
 */
class SubscribeSearchBiz extends SearchBiz<ISubscribeSearchActivity> implements ISubscribeSearchBiz {

    @Override
    public void search(String keyword) {
        // isBlank treats null, empty and whitespace-only text alike; each gets the tip toast and
        // no request.
        if (StringUtils.isBlank(keyword)) {
            HNAHelper.getToast().show(R.string.tip_search);
            return;
        }
        httpCancel();
        pageNo = 0;
        this.keyword = keyword;
        ui().setAdatperSearch(keyword);
        ui().showProgressBar();
        // Asks for the first 30 labels, from 0 to 30.
        ThemeSearchModel model = httpBody(http(ISearchHttp.class).subscribeSearch(keyword, 0, 30));
        if (model.status.code != 0) {
            showHttpError();
            return;
        }
        ArrayList<SearchModel> list = new ArrayList<>();
        boolean exists = false;
        if (model.data != null && model.data.searchResult != null && model.data.searchResult.details != null) {
            for (ThemeSearchModel.ThemeLabel label : model.data.searchResult.details) {
                SearchModel.Subscribe subscribe = new SearchModel.Subscribe();
                subscribe.subscribeId = label.labelId;
                subscribe.subscribeName = label.labelName;
                subscribe.subscribeCover = label.imgPath;
                subscribe.subscribeState = label.labelType;
                subscribe.subscribeCount = label.articleNumber;
                subscribe.subscribeTotal = label.subNumber;
                subscribe.subscribed = label.isSubscribed;
                subscribe.color = label.color;
                SearchModel searchModel = new SearchModel();
                searchModel.subscribe = subscribe;
                searchModel.type = 2;
                list.add(searchModel);
                // An exact, case-sensitive match: searching "java" with only "Java" returned still
                // leads to a create row.
                exists = exists || keyword.equals(label.labelName);
            }
        }
        if (!exists) {
            SearchModel.Subscribe subscribe = new SearchModel.Subscribe();
            // Only the name is set; the create row carries no label id.
            subscribe.subscribeName = keyword;
            SearchModel searchModel = new SearchModel();
            searchModel.subscribe = subscribe;
            searchModel.type = 9;
            // Inserted at index 0 so the create row comes before every match.
            list.add(0, searchModel);
        }
        ui().setData(list);
    }
}
