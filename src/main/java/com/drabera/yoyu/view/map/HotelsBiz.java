/*
 * Pages through hotel search results for HotelsActivity. Each request asks for one more result
 * than a page of 30. If a 31st result comes back, it is dropped, and the shared footerItem.page is
 * set to 3, which isHasNext reads as "more to load". Otherwise the page is set to 1. getData
 * restarts from offset 0 and sends the hotels plus the footer to setData. loadNextData continues
 * from nextIndex and sends only the new hotels to addNextData.
 */
package com.drabera.yoyu.view.map;

import android.os.Bundle;

import com.google.gson.Gson;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.request.SearchRequest;
import com.drabera.yoyu.http.response.SearchHotelModel;
import com.drabera.yoyu.view.search.model.HotelModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class HotelsBiz extends SKYBiz<IHotelsActivity> implements IHotelsBiz {

    /**
     * Start offset for the next request. Both fetch methods move it forward by the number of
     * results received minus one.
     */
    private int nextIndex;
    private String keyword;
    /**
     * The single footer object that getData appends and the adapter keeps. loadNextData only
     * changes its page, and the activity then redraws it in place.
     */
    HotelModel footerItem = new HotelModel();

    @Override
    public void init(Bundle bundle) {
        if (bundle != null) {
            keyword = bundle.getString(IHotelsActivity.KEY_NAME);
            biz(IHotelsBiz.class).getData();
        }
    }

    @Override
    public void getData() {
        // With a blank keyword, no request is sent.
        if (!StringUtils.isBlank(keyword)) {
            nextIndex = 0;
            SearchRequest request = new SearchRequest();
            request.searchText = keyword;
            request.start = nextIndex;
            // For example, start 0 and end 31 ask for one more result than a full page of 30.
            request.end = 31;

            Gson gson = new Gson();
            SearchHotelModel model = httpBody(http(ISearch.class).searchHotel(gson.toJson(request)));
            if (model.status.code == 0) {

                // A null searchResult, or null or empty details, leaves hotels null, so nothing
                // reaches the UI and the list keeps its old content.
                List<HotelModel> hotels = model.data.searchResult == null ? null : toHotelModels(model.data.searchResult.details);
                if (hotels != null && hotels.size() > 0) {
                    // For example, 31 results set nextIndex to 30, drop the 31st and mark more
                    // pages with page 3. Twelve results set nextIndex to 11 and page 1.
                    nextIndex = hotels.size() - 1;
                    if (hotels.size() > 30) {
                        hotels.remove(nextIndex);
                        footerItem.page = 3;
                    } else {
                        footerItem.page = 1;
                        footerItem.itemType = 8;
                    }


                    // itemType 8 marks the footer row, whichever branch was taken above.
                    footerItem.itemType = 8;
                    hotels.add(footerItem);
                    ui().setData(hotels);
                }
            }
        }
    }


    @Override
    public void loadNextData() {

        SearchRequest request = new SearchRequest();
        request.searchText = keyword;
        request.start = nextIndex;
        // For example, nextIndex 30 gives start 30 and end 61.
        request.end = nextIndex + 30 + 1;

        Gson gson = new Gson();
        SearchHotelModel model = httpBody(http(ISearch.class).searchHotel(gson.toJson(request)));
        if (model.status.code == 0) {
            List<HotelModel> hotels = toHotelModels(model.data.searchResult.details);
            if (hotels != null && hotels.size() > 0) {
                // For example, 31 results starting from 30 move nextIndex to 60, drop the last
                // result and keep page 3.
                nextIndex = nextIndex + hotels.size() - 1;
                if (hotels.size() > 30) {
                    hotels.remove(hotels.size() - 1);
                    footerItem.page = 3;
                }else {
                    footerItem.page = 1;
                }

                ui().addNextData(hotels);
            }
        } else {
            // Unlike getData, a failure here shows the server's status message.
            HNAHelper.toast().show(model.status.message);
        }
    }


    @Override
    public boolean isHasNext() {
        return footerItem.page == 3;
    }

    /**
     * Returns null for a null or empty list, and callers treat that as no results. The location
     * text goes into imageUrl, with ", " and subLocation added only when subLocation is not blank,
     * so "A" and "B" give "A, B".
     */
    private List<HotelModel> toHotelModels(List<SearchHotelModel.Detail> hotelSearchModels) {
        if (hotelSearchModels == null || hotelSearchModels.size() < 1)
            return null;
        List<HotelModel> hotelModels = new ArrayList<>();
        for (SearchHotelModel.Detail hotelSearchModel : hotelSearchModels) {
            HotelModel hotelModel = new HotelModel();
            hotelModel.hotelId = hotelSearchModel.hotelId;
            hotelModel.name = hotelSearchModel.name;
            hotelModel.address = hotelSearchModel.address;
            StringBuilder sb = new StringBuilder();
            sb.append(hotelSearchModel.location);
            if (StringUtils.isNotBlank(hotelSearchModel.subLocation)) {
                sb.append(", ");
                sb.append(hotelSearchModel.subLocation);
            }
            hotelModel.imageUrl = sb.toString();
            hotelModel.phone = hotelSearchModel.phone;
            hotelModel.score = hotelSearchModel.score;
            hotelModels.add(hotelModel);
        }

        return hotelModels;
    }



}
