package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The answer to following a user: the relation after the follow, 0 following only, 1 following
 * each other.
 */
public class AddAttentionModel extends BaseModel {
    public static class Data {
        @SerializedName("attention")
        @Expose
        public Attention attention;
    }

    public static class Attention {
        @SerializedName("status")
        @Expose
        public int status;
    }

    @SerializedName("data")
    @Expose
    public Data data;
}
