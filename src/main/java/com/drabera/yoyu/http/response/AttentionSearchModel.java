/*
 * Search answer whose rows are in data.searchResult.details as RecommendModel.Item.
 * ContentSearchModel parses its data with this Data type, so a change here changes both answers.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttentionSearchModel extends BaseModel {

    public static class Data {
        @Expose
        @SerializedName("searchResult")
        public SearchResult searchResult;
    }

    public static class SearchResult {
        @Expose
        @SerializedName("details")
        public List<RecommendModel.Item> details = null;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
