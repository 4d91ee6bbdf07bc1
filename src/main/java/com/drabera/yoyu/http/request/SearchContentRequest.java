/*
 * JSON body with a paging range (start, end), a city id and a source id. All four are primitives,
 * so each is always written, as 0 when unset.
 */
package com.drabera.yoyu.http.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchContentRequest {

    @SerializedName("start")
    @Expose
    public int start;

    @SerializedName("end")
    @Expose
    public int end;

    @SerializedName("vcityId")
    @Expose
    public long vcityId;

    @SerializedName("sourceId")
    @Expose
    public long sourceId;

}
