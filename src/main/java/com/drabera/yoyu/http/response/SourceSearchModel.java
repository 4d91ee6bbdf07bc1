/*
 * Parses source search: data.searchResult is directly a list of SearchResult entries and starts
 * null, so it stays null when absent. focus is a boxed Integer, so a missing or null focus stays
 * null rather than 0.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourceSearchModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("searchResult")
        public List<SearchResult> searchResult = null;
    }


    public static class SearchResult {
        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("sourceImg")
        public String sourceImg;
        @Expose
        @SerializedName("focus")
        public Integer focus;

    }


}
