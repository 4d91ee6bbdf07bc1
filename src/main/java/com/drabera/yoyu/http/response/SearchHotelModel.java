/*
 * Covers hotel search: data.searchResult.details is a list of Detail that starts empty, so a
 * missing details key gives an empty list. Each Detail carries source fields (sourceId, sourceImg,
 * name, focus, type) alongside the hotel's own fields.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 住处搜索
 */
public class SearchHotelModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("searchResult")
        public SearchResult searchResult;
    }

    public static class SearchResult {
        @Expose
        @SerializedName("details")
        public List<Detail> details = new ArrayList<>();
    }

    public static class Detail {

        /**
         * sourceId and hotelId are separate longs.
         */
        @Expose
        @SerializedName("sourceId")
        public long sourceId;
        @Expose
        @SerializedName("sourceImg")
        public String sourceImg;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * focus is an int here, while SearchSuggestModelNew.Details holds it as a String and
         * SourceSearchModel as an Integer.
         */
        @Expose
        @SerializedName("focus")
        public int focus;
        /**
         * type is a String, kept as sent.
         */
        @Expose
        @SerializedName("type")
        public String type;
        /** A hotel found: its id, address, area (location, subLocation), phone and score. */
        @Expose
        @SerializedName("hotelId")
        public long hotelId;
        @Expose
        @SerializedName("address")
        public String address;
        @Expose
        @SerializedName("location")
        public String location;
        @Expose
        @SerializedName("subLocation")
        public String subLocation;
        @Expose
        @SerializedName("phone")
        public String phone;
        /**
         * score is a float, so 4.5 stays 4.5.
         */
        @Expose
        @SerializedName("score")
        public float score;
    }
}
