/*
 * Runs the free-item search on top of ContentBiz's input handling, query and offset. Each request
 * serialises the text and a start/end window to JSON with Gson and sends it through searchFree.
 * Each result detail is mapped to a HotelModel for IFreeFragment. loadMoreState is LOADING while
 * more pages may exist and NOT_MORE otherwise, and loadNextData requests only while it is not
 * NOT_MORE. search and the error hook report completion through setHotelFinish.
 */
package com.drabera.yoyu.view.search.fragment;

import com.google.gson.Gson;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.SearchFreeModel;
import com.drabera.yoyu.view.search.ISearchBiz;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.exception.SKYHttpException;

class FreeBiz extends ContentBiz<IFreeFragment> implements IFreeBiz {
    /**
     * Stays null until the first successful page, and null counts as not NOT_MORE in loadNextData.
     */
    LoadMoreEnum loadMoreState;

    @Override
    public void search(String input) {
        // Reuses the parent's blank and repeated-input handling but reports completion through
        // setHotelFinish.
        if (handleSearchInput(input)) {
            biz(ISearchBiz.class).setHotelFinish();
            return;
        }

        httpCancel();
        offset = 0;

        query = input;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.searchText = query;
        searchRequest.start = offset;
        searchRequest.end = 30;
        Gson gson = new Gson();
        SearchFreeModel searchModel = httpBody(http(ISearch.class).searchFree(gson.toJson(searchRequest)));
        if (searchModel.status.code != 0) {
            query = null;
            init();
            biz(ISearchBiz.class).setHotelFinish();
        } else {
            List<HotelModel> list;
            // A missing searchResult block is treated the same as an empty result.
            if (searchModel.data.searchResult == null) {
                list = null;
            } else {
                list = toContentEntities(searchModel.data.searchResult.details);
            }
            if (list == null || list.size() <= 0) {
                init();
                ui().showEmptyTip(input);
            } else {
                // Example: 31 entries give offset 30, the 31st entry is dropped, and the state is
                // LOADING. With 20 entries, offset is 19 and the state is NOT_MORE. Either way a
                // trailing null entry is appended before the list is handed on.
                offset = list.size() - 1;
                if (list.size() > 30) {
                    list.remove(offset);
                    loadMoreState = LoadMoreEnum.LOADING;
                    list.add(null);
                } else {
                    loadMoreState = LoadMoreEnum.NOT_MORE;
                    list.add(null);
                }
                ui(IFreeFragment.class).setData(list, loadMoreState);
            }
            biz(ISearchBiz.class).setHotelFinish();
        }
    }

    /**
     * Returns null for null or empty input. Image URLs are joined with commas after the trailing
     * comma is removed, so ["a","b"] becomes "a,b". phone is always an empty string.
     */
    private List<HotelModel> toContentEntities(List<SearchFreeModel.Detail> details) {
        List<HotelModel> entities = null;
        if (details != null && details.size() >= 1) {
            HotelModel entity;
            entities = new ArrayList<>();
            for (SearchFreeModel.Detail detail : details) {
                entity = new HotelModel();
                entity.hotelId = detail.id;
                entity.name = detail.title;
                entity.address = detail.address;
                if (detail.images != null && detail.images.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    for (String imageUrl : detail.images) {
                        sb.append(imageUrl).append(",");
                    }
                    if (sb.toString().length() > 0) {
                        sb.deleteCharAt(sb.length() - 1);
                    }
                    entity.imageUrl = sb.toString();
                }
                entity.phone = "";
                entity.score = detail.score;
                entities.add(entity);
            }
        }
        return entities;
    }

    @Override
    public void loadNextData() {
        // Requests only while more results may exist, which includes the null state before any
        // page has loaded.
        if (loadMoreState != loadMoreState.NOT_MORE) {
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.searchText = query;
            searchRequest.start = offset;
            searchRequest.end = offset + 30;
            Gson gson = new Gson();
            SearchFreeModel searchModel = httpBody(http(ISearch.class).searchFree(gson.toJson(searchRequest)));
            if (searchModel.status.code != 0) {
                HNAHelper.toast().show(searchModel.status.message);
            } else {
                // As in search(), a missing result block is handled like an empty one.
                List<HotelModel> list = searchModel.data.searchResult == null ? null
                        : toContentEntities(searchModel.data.searchResult.details);
                if (list == null || list.size() <= 0) {

                } else {
                    // No trailing null is added here, because addNextData inserts before the item
                    // already at the end.
                    offset += list.size() - 1;
                    if (list.size() > 30) {
                        list.remove(list.size() - 1);
                        loadMoreState = LoadMoreEnum.LOADING;
                    } else {
                        loadMoreState = LoadMoreEnum.NOT_MORE;
                    }
                    ui(IFreeFragment.class).addNextData(list, loadMoreState);
                }
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        // A failure on the first page clears query so the same text can be retried. Every failure
        // restores the history and tags view and reports completion.
        if (offset == 0) {
            query = null;
        }
        init();
        biz(ISearchBiz.class).setHotelFinish();
        return true;
    }
}
