/*
 * Search answer that parses data with AttentionSearchModel.Data. Its rows arrive in
 * data.searchResult.details as RecommendModel.Item.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ContentSearchModel extends BaseModel {

    public static class Data {
    }

    public static class SearchResult {
        @Expose
        @SerializedName("details")
        public List<RecommendModel.Item> details = null;
    }

    @Expose
    @SerializedName("data")
    public AttentionSearchModel.Data data;
}
