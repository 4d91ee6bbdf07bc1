/*
 * Answer listing the sources the user follows. data.sourceFocusList gives each source's id, name,
 * picture, isTop flag, count of updated content and latest title. isHasNext is an int flag for a
 * further page. Every int reads as 0 when its key is missing.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttentionModelHttp extends BaseModel {
    public static class Data {
        @Expose
        @SerializedName("sourceFocusList")
        public List<Attention> sourceFocusList;

        @Expose
        @SerializedName("isHasNext")
        public int isHasNext;
    }
    public static class Attention{
        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        @Expose
        @SerializedName("sourceName")
        public String sourceName;
        @Expose
        @SerializedName("sourceImg")
        public String sourceImg;
        @Expose
        @SerializedName("isTop")
        public int isTop;
        /**
         * A count as sent by the server. It is an int, so a missing key shows as 0 updates.
         */
        @Expose
        @SerializedName("contentUpdatedQuantity")
        public int contentUpdatedQuantity;
        @Expose
        @SerializedName("latestContentTitle")
        public String latestContentTitle;
    }

    @Expose
    @SerializedName("data")
    public Data data;

}
