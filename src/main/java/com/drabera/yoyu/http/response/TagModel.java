/*
 * Reads interest guides: data.interestGuides is a list of topics, each with a topicName and the
 * Interest labels under it. Neither list has an initializer, so a missing key leaves null.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 标签类
 */

public class TagModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("interestGuides")
        public List<InterestGuide> interestGuides;

    }

    public static class InterestGuide {
        @Expose
        @SerializedName("topicName")
        public String topicName;
        @Expose
        @SerializedName("details")
        public List<Interest> details;
    }

    public static class Interest {
        @Expose
        @SerializedName("labelId")
        public long labelId;
        @Expose
        @SerializedName("labelName")
        public String labelName;
    }
}
