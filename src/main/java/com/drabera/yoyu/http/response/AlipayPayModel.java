/*
 * Answer to a pay request. It holds payResult as text and alreadyPaid as an int flag, beside
 * BaseModel's status.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlipayPayModel extends BaseModel {
    public static class Data {
        @SerializedName("payResult")
        @Expose
        public String payResult;
        @SerializedName("alreadyPaid")
        @Expose
        public int alreadyPaid;
    }
    @SerializedName("data")
    @Expose
    public Data data;

}
