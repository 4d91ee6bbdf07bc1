/*
 * Holds user search results: data.searchResult.details lists Detail users with a place, cover
 * pictures, counts and follow status. details has no initializer, so it is null when the key is
 * absent.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 玩家搜索
 */

public class SearchUserModel extends BaseModel {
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
        public List<Detail> details;
    }

    public static class Detail {
        @Expose
        @SerializedName("countryOrProvinceName")//国家or省
        public String countryOrProvinceName;
        /**
         * countryId is an int here, while PoiModel holds countryId as a String.
         */
        @Expose
        @SerializedName("countryId")//国家ID
        public int countryId;
        @Expose
        @SerializedName("botId")
        public int botId;
        /**
         * coverPic is a list, not one string, so a user can carry several covers.
         */
        @Expose
        @SerializedName("coverPic")
        public List<String> coverPic;
        @Expose
        @SerializedName("fansUserNumber")//粉丝数
        public int fansUserNumber;
        /**
         * The JSON keys here also match the same key followed by a trailing space.
         */
        @Expose
        @SerializedName(value = "userId", alternate = {"userId "})
        public int userId;
        /**
         * If one JSON object holds both the plain key and the spaced one, Gson keeps whichever
         * value it reads last.
         */
        @Expose
        @SerializedName(value = "articleNumber", alternate = {"articleNumber "})//文章数
        public int articleNumber;
        @Expose
        @SerializedName(value = "imgUrl", alternate = {"imgUrl "})//头像
        public String imgUrl;
        @Expose
        @SerializedName(value = "userName", alternate = {"userName "})//用户名
        public String userName;
        /**
         * 0 following, 2 following each other, 3 not following.
         */
        @Expose
        @SerializedName("attentionStatus")
        public int attentionStatus;

    }
}
