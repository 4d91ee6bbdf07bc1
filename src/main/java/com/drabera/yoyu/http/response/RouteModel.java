/*
 * Holds a trip route: data carries dayOfRouteList. DayOfRoute is one recursive shape whose
 * marketList and tripContentList hold more DayOfRoute objects, so days, markets and trip items all
 * share a single class. At each level the fields that level does not use stay null or 0.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 行程
 */

public class RouteModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("dayOfRouteList")
        public List<DayOfRoute> dayOfRouteList;
    }

    public static class DayOfRoute {
        @Expose
        @SerializedName("day")
        public int day;
        @Expose
        @SerializedName("date")
        public String date;
        @Expose
        @SerializedName("dayOfWeek")
        public String dayOfWeek;
        @Expose
        @SerializedName("marketList")
        public List<DayOfRoute> marketList;
        @Expose
        @SerializedName("marketName")
        public String marketName;
        @Expose
        @SerializedName("tripContentList")
        public List<DayOfRoute> tripContentList;
        @Expose
        @SerializedName("liveName")
        public String liveName;
        @Expose
        @SerializedName("hotelName")
        public String hotelName;
        @Expose
        @SerializedName("liveAddress")
        public String liveAddress;
        /**
         * type is a String while itemType is an int; both are read as sent and are not checked
         * against each other.
         */
        @Expose
        @SerializedName("type")
        public String type;
        @Expose
        @SerializedName("itemType")
        public int itemType;
        @Expose
        @SerializedName("id")
        public long id;
        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("startTime")
        public String startTime;
        @Expose
        @SerializedName("content")
        public String content;
        /** A stop's number on its day, position and picture; thumbBase64 is the picture's thumbnail, made on this side. */
        @Expose
        @SerializedName("sequence")
        public int sequence;
        @Expose
        @SerializedName("latitude")
        public double latitude;
        @Expose
        @SerializedName("longitude")
        public double longitude;
        @Expose
        @SerializedName("imageUrl")
        public String imageUrl;
        public String thumbBase64;
    }
}
