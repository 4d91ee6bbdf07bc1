/*
 * Runs the combined search. For a non-blank keyword it cancels pending requests, resets paging and
 * shows progress. It then sends one batched request holding four actions, aliased subscribe,
 * theme, advisory and commondity, each with start 0, end 1 and the current city id. The response
 * is flattened into a single list: each non-empty group adds a header row and then its item rows,
 * always in the order subscribe, theme, advisory, commondity. A non-zero status shows the HTTP
 * error, no rows shows the empty state, and otherwise the rows go to the UI. reSearch repeats the
 * stored keyword.
 */
package com.drabera.yoyu.view.search;

import com.google.gson.Gson;
import com.drabera.yoyu.R;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearchHttp;
import com.drabera.yoyu.http.request.MultySearchRequest;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.MultySearchModel;
import com.drabera.yoyu.http.response.RecommendModel;
import com.drabera.yoyu.http.response.ThemeSearchModel;
import com.drabera.yoyu.view.search.model.SearchModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

class AllSearchBiz extends SearchBiz<IAllSearchActivity> implements IAllSearchBiz {
    @Override
    public void search(String keyword) {
        // Blank covers null, empty and whitespace-only input; only the tip toast is shown, and
        // paging, keyword and pending requests stay as they were.
        if (StringUtils.isBlank(keyword)) {
            HNAHelper.getToast().show(R.string.tip_search);
            return;
        }
        // Pending requests are cancelled before paging and keyword are reset, so the state that
        // follows belongs to this keyword.
        httpCancel();
        pageNo = 0;
        this.keyword = keyword;
        ui().setAdatperSearch(this.keyword);
        ui().showProgressBar();
        MultySearchRequest request = new MultySearchRequest();
        List<MultySearchRequest.ActionBean> actions = new ArrayList<>();
        Gson gson = new Gson();
        // The subscribe action passes its fields directly in params, with type 5.
        MultySearchRequest.ActionBean actionBeanz = new MultySearchRequest.ActionBean();
        actionBeanz.action = "labelSearch";
        actionBeanz.alias = "subscribe";
        actionBeanz.project = "search";
        MultySearchRequest.ParamsBean paramsBeanz = new MultySearchRequest.ParamsBean();
        paramsBeanz.searchText = keyword;
        paramsBeanz.vcityId = HNAHelper.getFileManage().cityId;
        paramsBeanz.start = 0;
        paramsBeanz.end = 1;
        paramsBeanz.type = 5;
        actionBeanz.params = paramsBeanz;
        actions.add(actionBeanz);

        // Content actions instead send a SearchRequest serialized to a JSON string inside
        // contentReqVo; its types list holds 5 here and 6 for advisory.
        MultySearchRequest.ActionBean actionBeana = new MultySearchRequest.ActionBean();
        actionBeana.action = "contentSearchV2";
        actionBeana.alias = "theme";
        actionBeana.project = "search";
        MultySearchRequest.ParamsBean paramsBeana = new MultySearchRequest.ParamsBean();
        SearchRequest searchRequesta = new SearchRequest();
        searchRequesta.searchText = keyword;
        searchRequesta.start = 0;
        searchRequesta.end = 1;
        searchRequesta.vcityId = HNAHelper.getFileManage().cityId;
        searchRequesta.types = new ArrayList<>();
        searchRequesta.types.add(5);
        paramsBeana.contentReqVo = gson.toJson(searchRequesta);
        actionBeana.params = paramsBeana;
        actions.add(actionBeana);

        MultySearchRequest.ActionBean actionBeanb = new MultySearchRequest.ActionBean();
        actionBeanb.action = "contentSearchV2";
        actionBeanb.alias = "advisory";
        actionBeanb.project = "search";
        MultySearchRequest.ParamsBean paramsBeanb = new MultySearchRequest.ParamsBean();
        SearchRequest searchRequestb = new SearchRequest();
        searchRequestb.searchText = keyword;
        searchRequestb.start = 0;
        searchRequestb.end = 1;
        searchRequestb.vcityId = HNAHelper.getFileManage().cityId;
        searchRequestb.types = new ArrayList<>();
        searchRequestb.types.add(6);
        paramsBeanb.contentReqVo = gson.toJson(searchRequestb);
        actionBeanb.params = paramsBeanb;
        actions.add(actionBeanb);

        MultySearchRequest.ActionBean actionBeanc = new MultySearchRequest.ActionBean();
        actionBeanc.action = "contentSearchV2";
        actionBeanc.alias = "commondity";
        actionBeanc.project = "search";
        MultySearchRequest.ParamsBean paramsBeanc = new MultySearchRequest.ParamsBean();
        paramsBeanc.searchText = keyword;
        paramsBeanc.vcityId = HNAHelper.getFileManage().cityId;
        paramsBeanc.start = 0;
        paramsBeanc.end = 1;
        paramsBeanc.type = 7;
        actionBeanc.params = paramsBeanb;


        SearchRequest searchRequestd = new SearchRequest();
        searchRequestd.searchText = keyword;
        searchRequestd.start = 0;
        searchRequestd.end = 1;
        searchRequestd.vcityId = HNAHelper.getFileManage().cityId;
        searchRequestd.types = new ArrayList<>();
        searchRequestd.types.add(7);
        paramsBeanc.contentReqVo = gson.toJson(searchRequestd);
        // The commondity action's params end up holding both the direct fields with type 7 and a
        // contentReqVo whose types list is [7].
        actionBeanc.params = paramsBeanc;
        actions.add(actionBeanc);


        // All four actions go under noDependActions, and the whole request is serialized to a
        // single JSON string body.
        request.noDependActions = actions;
        String searchRequestBody = gson.toJson(request);
        MultySearchModel searchModel = httpBody(http(ISearchHttp.class).getSearchAll(searchRequestBody));

        // Any non-zero code shows the HTTP error and leaves the current list as it is.
        if (searchModel.status.code != 0) {
            showHttpError();
            return;
        }

        ArrayList<SearchModel> datas = new ArrayList<>();
        // Requires result and each group's data to be present. A group is shown only when its
        // searchResult and details are non-null and details is non-empty.
        if (searchModel.data.result.subscribe.data.searchResult != null
                && searchModel.data.result.subscribe.data.searchResult.details != null
                && searchModel.data.result.subscribe.data.searchResult.details.size() > 0) {
            // Header rows are type 1 with a title and a kind, here 2; subscribe items follow as
            // type 2 rows carrying a Subscribe object. For example, three subscribe details yield
            // four rows: one header, then three items.
            SearchModel search = new SearchModel();
            search.type = 1;
            search.title = "订阅";
            search.kind = 2;
            datas.add(search);

            SearchModel.Subscribe subscribe;
            for (ThemeSearchModel.ThemeLabel item : searchModel.data.result.subscribe.data.searchResult.details) {
                search = new SearchModel();
                subscribe = new SearchModel.Subscribe();
                subscribe.subscribeId = item.labelId;
                subscribe.subscribeName = item.labelName;
                subscribe.subscribeCover = item.imgPath;
                subscribe.subscribeState = item.labelType;
                subscribe.subscribeCount = item.articleNumber;
                subscribe.subscribeTotal = item.subNumber;
                subscribe.subscribed = item.isSubscribed;

                search.subscribe = subscribe;
                search.type = 2;
                datas.add(search);
            }
        }

        if (searchModel.data.result.theme.data.searchResult != null
                && searchModel.data.result.theme.data.searchResult.details != null
                && searchModel.data.result.theme.data.searchResult.details.size() > 0) {
            SearchModel search;
            //theme 专题
            search = new SearchModel();
            search.type = 1;
            search.title = "专题";
            search.kind = 5;
            datas.add(search);
            for (RecommendModel.Item item : searchModel.data.result.theme.data.searchResult.details) {
                search = new SearchModel();
                search.type = 3;
                search.title = item.title;
                search.cover = item.coverPic;
                search.id = item.id;
                search.count = item.type;
                search.summary = item.shareImgPath;
                datas.add(search);
            }
        }

        if (searchModel.data.result.advisory.data.searchResult != null
                && searchModel.data.result.advisory.data.searchResult.details != null
                && searchModel.data.result.advisory.data.searchResult.details.size() > 0) {
            SearchModel search;
            search = new SearchModel();
            search.type = 1;
            search.title = "文章";
            search.kind = 6;
            datas.add(search);
            for (RecommendModel.Item item : searchModel.data.result.advisory.data.searchResult.details) {
                search = new SearchModel();
                search.type = 3;
                search.title = item.title;
                search.cover = item.coverPic;
                search.id = item.id;
                search.count = item.type;
                search.summary = item.shareImgPath;
                datas.add(search);
            }
        }

        if (searchModel.data.result.commondity.data.searchResult != null
                && searchModel.data.result.commondity.data.searchResult.details != null
                && searchModel.data.result.commondity.data.searchResult.details.size() > 0) {
            // Commodity items are type 4 rows. The total, page and position fields carry the
            // praise flag, praise count and collect flag, keyword holds the source URL and url
            // holds the price text.
            SearchModel search;
            search = new SearchModel();
            search.type = 1;
            search.title = "商品";
            search.kind = 7;
            datas.add(search);
            StringBuilder builder;
            for (RecommendModel.Item item : searchModel.data.result.commondity.data.searchResult.details) {
                search = new SearchModel();
                search.type = 4;
                search.title = item.title;
                search.cover = item.coverPic;
                search.keyword = item.sourceUrl;
                search.keyword = item.sourceUrl;
                search.total = item.isPraise;//是否点赞
                search.page = item.praiseCount;//总点赞
                search.position = item.isCollect;//是否收藏
                search.subtitle = item.descs;

                search.id = item.id;
                search.count = item.type;
                search.summary = item.shareImgPath;

                // The price text is the price followed by " 元", plus File.separator and the unit
                // when a unit is present. With "/" as the separator, price 99 and unit kg give "99
                // 元/kg", while 99 with a blank unit gives "99 元".
                builder = new StringBuilder();
                builder.append(item.price);
                builder.append(" 元");
                if (StringUtils.isNotBlank(item.priceUnit)) {
                    builder.append(File.separator);
                    builder.append(item.priceUnit);
                }
                search.summary = item.shareImgPath;
                search.url = builder.toString();
                datas.add(search);
            }
        }

        // Zero rows means every group was empty, so the empty state replaces the list.
        if (datas.size() < 1) {
            showEmpty();
        } else {
            ui().setData(datas);
        }
    }

    /**
     * Re-runs search with the stored keyword through the biz lookup; if that keyword is blank,
     * search only shows the tip.
     */
    @Override
    public void reSearch() {
        httpCancel();
        biz(IAllSearchBiz.class).search(keyword);
    }
}
