/*
 * Gson model of the app-start response. The JSON is read into AppInitModel, whose data field holds
 * a Data object with aboutUyu, version, recommendLabels and four lists, and each list's element
 * type is one of the nested static classes. Every value is matched to its JSON key by
 * @SerializedName, and the @Expose marks serve Gson setups that read only exposed fields. A key
 * absent from the JSON leaves its field at the Java default: null for strings and lists, 0 for
 * numbers.
 */
package com.drabera.yoyu.hnahelper.modules.file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.drabera.yoyu.http.response.BaseModel;

import java.util.List;

public class AppInitModel extends BaseModel {

    /**
     * Null when the response has no "data" key, so callers must check it before reading any of the
     * lists.
     */
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("aboutUyu")
        public String aboutUyu;

        @Expose
        @SerializedName("version")
        public int version;

        @Expose
        @SerializedName("dimensionList")
        public List<DimensionList> dimensionList;

        @Expose
        @SerializedName("vcitys")
        public List<CityChangeModel> vcitys;

        @Expose
        @SerializedName("topNavigateChannelVoList")
        public List<TopNavigateChannelVoList> topNavigateChannelVoList;

        @Expose
        @SerializedName("recommendLabels")
        public List<String> recommendLabels;

        /**
         * The older home's tabs: the labels whose posts each tab lists.
         */
        @Expose
        @SerializedName("navigateLabelVoList")
        public List<NavigateLabelVoList> navigateLabelVoList;
    }

    public static class CityChangeModel {
        @Expose
        @SerializedName("name")
        public String name;

        /**
         * Filled from the JSON key "vcityId", not "cityId", and kept as a long, the same width as
         * FileManage's cityId.
         */
        @Expose
        @SerializedName("vcityId")
        public long cityId;

        @Expose
        @SerializedName("enName")
        public String enName;

        /**
         * Read from "isSelect" as an int, so the JSON must carry a number here; Gson rejects a
         * true or false value for this field.
         */
        @Expose
        @SerializedName("isSelect")
        public int selected;

        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    /**
     * A label dimension for the labels on a post's pictures: its id, code and title, and the labels
     * it suggests.
     */
    public static class DimensionList {
        @Expose
        @SerializedName("dimensionId")
        public long dimensionId;

        @Expose
        @SerializedName("dimensionCode")
        public int dimensionCode;

        @Expose
        @SerializedName("title")
        public String title;

        @Expose
        @SerializedName("labelNames")
        public List<String> labelNames;
    }

    public static class TopNavigateChannelVoList {
        @Expose
        @SerializedName("channelId")
        public long channelId;

        @Expose
        @SerializedName("channelName")
        public String channelName;
    }

    public static class TopNavigateLabelVoList {
    }

    public static class HomeNavigateLabelVoList {
    }

    public static class NavigateLabelVoList {
        @Expose
        @SerializedName("id")
        public long id;

        @Expose
        @SerializedName("name")
        public String name;
    }
}
