package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The illegal-word check of a post (queryIllegalWord): with code 10101 the words found in the title
 * and in the content.
 */
public class IllegalWordModel extends BaseModel {
    public static class Data {
        @Expose
        @SerializedName("titleWords")
        public List<String> titleWords;

        @Expose

        @SerializedName("contentWords")
        public List<String> contentWords;
    }

    @Expose

    @SerializedName("data")
    public Data data;
}
