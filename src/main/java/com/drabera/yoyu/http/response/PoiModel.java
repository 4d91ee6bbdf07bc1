/*
 * Carries a POI detail in two independent shapes under data: poiInfo, with base info, attraction
 * text and a price container, and poi, built from Info, Related and Location. The classes in the
 * poi branch have @Expose but no @SerializedName, so their JSON keys are the Java field names as
 * written, and renaming one of those fields changes which key is read. Each branch is null when
 * its key is absent.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * POI详情页
 */

public class PoiModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        @Expose
        @SerializedName("poiInfo")
        public PoiInfo poiInfo;
        /** The POI as getDayOfRoutePoiInfo gives it: its info, a related place and its position on both maps. */
        @Expose
        @SerializedName("poi")
        public Poi poi;
    }

    public static class Poi {
        @Expose
        public Info info;
        @Expose
        public Related related;
        @Expose
        public Location location;
    }

    public static class Info {
        @Expose
        public long id;
        @Expose
        public String title, name, cover, city, province, tel, address, contactAddress, phone, url;
    }

    public static class Related {
        @Expose
        public long id;
        @Expose
        public String name, province;
    }

    public static class Location {
        /**
         * Coordinates are kept per map system; the baidu and google pairs are separate, so a map
         * view reads the pair that matches its own system.
         */
        @Expose
        public double baiduLatitude, baiduLongitude, googleLatitude, googleLongitude;
        @Expose
        public String baiduCity, googleCity;
    }

    public static class PoiInfo {
        @Expose
        @SerializedName("poiBaseInfo")
        public PoiBaseInfo poiBaseInfo;
        @Expose
        @SerializedName("attractionExtInfo")
        public AttractionExtInfo attractionExtInfo;
        /**
         * priciContainer keeps the key's spelling exactly; it is a raw String, so Gson does not
         * parse any structure inside it.
         */
        @Expose
        @SerializedName("priciContainer")
        public String priciContainer;
    }

    public static class PoiBaseInfo {
        @Expose
        @SerializedName("poiId")
        public long poiId;
        @Expose
        @SerializedName("name")
        public String name;
        /**
         * picIds and showImages are single Strings, not lists, so any splitting into parts happens
         * outside this class.
         */
        @Expose
        @SerializedName("picIds")
        public String picIds;
        @Expose
        @SerializedName("poiTypeDisplayName")
        public String poiTypeDisplayName;
        /**
         * freeOpenFlag is an int flag; a missing key reads as 0.
         */
        @Expose
        @SerializedName("freeOpenFlag")
        public int freeOpenFlag;
        @Expose
        @SerializedName("suggestTimeStr")
        public String suggestTimeStr;
        @Expose
        @SerializedName("noticeInfo")
        public String noticeInfo;
        @Expose
        @SerializedName("abstractInfo")
        public String abstractInfo;
        @Expose
        @SerializedName("poiPositionInfo")
        public PoiPositionInfo poiPositionInfo;
        @Expose
        @SerializedName("showImages")
        public String showImages;
    }

    public static class AttractionExtInfo {
        @Expose
        @SerializedName("feature")
        public String feature;
        @Expose
        @SerializedName("recommend")
        public String recommend;
        @Expose
        @SerializedName("playWay")
        public String playWay;
    }

    /**
     * The ids here (marketId, countryId, cityId and the others) are Strings, unlike poiId, which
     * is a long.
     */
    public static class PoiPositionInfo {
        @Expose
        @SerializedName("marketId")
        public String marketId;
        @Expose
        @SerializedName("marketName")
        public String marketName;
        @Expose
        @SerializedName("countryId")
        public String countryId;
        @Expose
        @SerializedName("countryName")
        public String countryName;
        @Expose
        @SerializedName("provinceName")
        public String provinceName;
        @Expose
        @SerializedName("cityName")
        public String cityName;
        @Expose
        @SerializedName("address")
        public String address;
        /**
         * coordinate is one String, not a numeric pair like the doubles in Location.
         */
        @Expose
        @SerializedName("coordinate")
        public String coordinate;
        @Expose
        @SerializedName("districtId")
        public String districtId;
        @Expose
        @SerializedName("districtName")
        public String districtName;
        @Expose
        @SerializedName("cityId")
        public String cityId;
        @Expose
        @SerializedName("provinceId")
        public String provinceId;
    }
}
