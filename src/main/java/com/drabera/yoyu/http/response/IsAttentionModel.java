/*
 * Answer to whether the user follows someone. data.isFocused is an int flag, 0 when the key is
 * missing.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IsAttentionModel extends BaseModel {

    public static class Data {
        @Expose
        @SerializedName("isFocused")
        public int isFocused;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
