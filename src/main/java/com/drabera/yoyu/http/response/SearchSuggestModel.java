/*
 * Reads search suggestions as Gson fills them: data.searchResult.details is a list of plain
 * strings that starts empty, so a response without details yields an empty list rather than null.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestModel extends BaseModel {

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
        public List<String> details = new ArrayList<>();
    }
}
