/*
 * A page of the block list. Each entry has its own id and the blocked source's id, name and
 * picture. hasNext is an int flag for a further page, 0 when missing.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BlackModel extends BaseModel {
    public static class Black {
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        @Expose
        @SerializedName("sourceName")
        public String sourceName;
        @Expose
        @SerializedName("channelSourceImg")
        public String channelSourceImg;

    }

    public static class Data {
        @Expose
        @SerializedName("blacklist")
        public List<Black> blacklist;
        @Expose
        @SerializedName("hasNext")
        public int hasNext;

    }

    @Expose
    @SerializedName("data")
    public Data data;
}
