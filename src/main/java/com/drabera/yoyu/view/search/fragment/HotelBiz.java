/*
 * Runs the hotel search on top of ContentBiz's input handling, query and offset. It posts the text
 * and a start/end window as JSON through searchHotel and maps each detail to a HotelModel for
 * IHotelFragment. Each window asks for 31 items, one beyond the page size of 30. Receiving more
 * than 30 marks LOADING and the extra item is dropped; otherwise the state is NOT_MORE, which
 * stops loadNextData. search and the error hook report completion through setHotelFinish.
 */
package com.drabera.yoyu.view.search.fragment;

import com.google.gson.Gson;
import com.drabera.yoyu.common.loadmore.LoadMoreEnum;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.SearchHotelModel;
import com.drabera.yoyu.view.search.ISearchBiz;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class HotelBiz<T> extends ContentBiz<IHotelFragment> implements IHotelBiz {

    LoadMoreEnum loadMoreState;

    @Override
    public void search(String input) {

        if(handleSearchInput(input)){
            biz(ISearchBiz.class).setHotelFinish();
            return;
        }

        httpCancel();
        offset = 0;

        query = input;
        SearchRequest searchRequest = new SearchRequest();
        searchRequest.searchText = query;
        searchRequest.start = offset;
        // The end of 31 requests one item past the 30 shown, so the presence of a 31st item
        // signals another page.
        searchRequest.end = 31;
        Gson gson = new Gson();
        SearchHotelModel searchModel = httpBody(http(ISearch.class).searchHotel(gson.toJson(searchRequest)));
        if(searchModel.status.code!=0){
            query = null;
            init();
            biz(ISearchBiz.class).setHotelFinish();
        }else{
            List<HotelModel> list;
            if(searchModel.data.searchResult == null){
                list = null;
            }else{
                list = toContentEntities(searchModel.data.searchResult.details);
            }

            if(list==null || list.size()<=0){
                init();
                ui().showEmptyTip(input);
            }else{
                // Example: 31 entries give offset 30, index 30 is removed, and the state is
                // LOADING. With 8 entries, offset is 7 and the state is NOT_MORE.
                offset = list.size()-1;
                if(list.size()>30){
                    list.remove(offset);
                    loadMoreState = LoadMoreEnum.LOADING;
                }else{
                    loadMoreState = LoadMoreEnum.NOT_MORE;
                }
                // A trailing null is appended in both branches, so the list always ends with one
                // extra item.
                list.add(null);
                ui(IHotelFragment.class).setData(list,loadMoreState);
            }
            biz(ISearchBiz.class).setHotelFinish();
        }
    }

    /**
     * Returns null for null or empty input. imageUrl is built from location plus subLocation when
     * subLocation is not blank, so "X" and "Y" give "X,Y".
     */
    private List<HotelModel> toContentEntities(List<SearchHotelModel.Detail> details){
        List<HotelModel> entities = null;
        if(details!=null && details.size()>=1){
            HotelModel entity;
            entities = new ArrayList<>();
            for (SearchHotelModel.Detail detail : details) {
                entity = new HotelModel();
                entity.hotelId = detail.hotelId;
                entity.name = detail.name;
                entity.address = detail.address;
                StringBuilder sb = new StringBuilder();
                sb.append(detail.location);
                if(StringUtils.isNotBlank(detail.subLocation)){
                    sb.append(",").append(detail.subLocation);
                }
                entity.imageUrl = sb.toString();
                entity.phone = detail.phone;
                entity.score = detail.score;
                entities.add(entity);
            }
        }
        return entities;
    }

    @Override
    public void loadNextData() {
        if(loadMoreState != LoadMoreEnum.NOT_MORE){
            SearchRequest searchRequest = new SearchRequest();
            searchRequest.searchText = query;
            searchRequest.start = offset;
            // The window again spans 31 items past offset. For example, after a first page of 31
            // entries it is 30 to 61.
            searchRequest.end = offset + 30 + 1;
            Gson gson = new Gson();
            SearchHotelModel searchModel = httpBody(http(ISearch.class).searchHotel(gson.toJson(searchRequest)));
            if(searchModel.status.code!=0){
                HNAHelper.toast().show(searchModel.status.message);
            }else{
                List<HotelModel> list = searchModel.data.searchResult == null ? null : toContentEntities(searchModel.data.searchResult.details);

                if(list==null || list.size()<=0){

                }else{
                    // Example: offset 30 and 31 entries give 60, the last entry is dropped, and
                    // the state stays LOADING.
                    offset += list.size()-1;
                    if(list.size()>30){
                        list.remove(list.size()-1);
                        loadMoreState = LoadMoreEnum.LOADING;
                    }else{
                        loadMoreState = LoadMoreEnum.NOT_MORE;
                    }
                    ui(IHotelFragment.class).addNextData(list,loadMoreState);
                }
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        // A failure on the first page clears query for retry. Every failure restores the empty
        // state and reports completion.
        if(offset==0){
            query = null;
        }
        init();
        biz(ISearchBiz.class).setHotelFinish();
        return true;
    }
}
