/*
 * JSON body for a text search in a city over a start to end range, with optional filters by types
 * and tagIds.
 */
package com.drabera.yoyu.http.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchRequest {


    @SerializedName("searchText")
    @Expose
    public String searchText;

    @SerializedName("start")
    @Expose
    public int start;

    @SerializedName("end")
    @Expose
    public int end;

    @SerializedName("vcityId")
    @Expose
    public long vcityId;

    /**
     * By default Gson leaves out a null list, while an empty list is written as [].
     */
    @SerializedName("types")
    @Expose
    public List<Integer> types;

    @SerializedName("tagIds")
    @Expose
    public List<Integer> tagIds;



}
