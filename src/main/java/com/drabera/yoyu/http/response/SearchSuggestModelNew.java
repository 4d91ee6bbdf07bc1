/*
 * Carries suggestions as objects instead of strings: data.searchResult.details lists Details with
 * a source id, image, name, focus and type, and starts empty, so a missing key gives an empty
 * list.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestModelNew extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("searchResult")
        public SearchResult searchResult;
    }

    public static class SearchResult {

        @Expose
        @SerializedName("details")
        public List<Details> details = new ArrayList<>();
    }

    public static class Details{
        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        @Expose
        @SerializedName("sourceImg")
        public String sourceImg;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * focus is a String here and is kept as sent; SearchHotelModel.Detail reads the same key
         * as an int.
         */
        @Expose
        @SerializedName("focus")
        public String focus;
        @Expose
        @SerializedName("type")
        public String type;

    }
}
