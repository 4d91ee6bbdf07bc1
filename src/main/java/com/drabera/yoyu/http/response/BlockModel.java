/*
 * Answer to a block request. data.block comes back as a string, and status comes from BaseModel.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BlockModel extends BaseModel {
    public static class Data {
        @Expose
        @SerializedName("block")
        public String block;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
