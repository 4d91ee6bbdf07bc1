/*
 * Each alias has its own Status subclass and data type, so every action reports its own code,
 * apart from the outer status of the whole call. topicInfo reuses SearchModel.Result, and the
 * city's routes reuse ArticleDetailModel.RecommendRoute, so changes to those types reach this
 * answer.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The answer to the city page's multiAction: each action's own envelope (status, data) under its
 * alias in data.results (cityInfo, linesInfo, topicInfo).
 */
public class CityModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    /**
     * An empty subclass of BaseModel.Status. It adds no fields and only gives this alias its own
     * status type.
     */
    public static class StatusTopic extends Status {
    }

    public static class DataTopic {
        @Expose
        public SearchModel.Result result;
    }

    public static class TopicInfo {
        @Expose
        public StatusTopic status;
        @Expose
        public DataTopic data;
    }

    public static class StatusLines extends Status {
    }

    /** A route line: its map picture (title), name (description), its days' stops and the share of players who pick it. */
    public static class TravelRoute {
        @Expose
        public long id;
        @Expose
        public String title, description;
        @Expose
        public List<String> images;
        @Expose
        public int position;
    }

    public static class DataLines {
        @Expose
        public List<TravelRoute> routes;
    }

    public static class LinesInfo {
        @Expose
        public StatusLines status;
        @Expose
        public DataLines data;
    }

    public static class StatusCity extends Status {
    }

    /**
     * This is not CityBaseModel.VcityInfo: here the keys are id and name, not vcityId and
     * vcityName.
     */
    public static class VcityInfo {
        @Expose
        public long id;
        @Expose
        public String name, intro, cover, editUser;
        @Expose
        public int sortIndex;
        @Expose
        public List<ArticleDetailModel.RecommendRoute> recommendRoutes;
    }

    public static class DataCity {
        @Expose
        public VcityInfo city;
    }

    public static class CityInfo {
        @Expose
        public StatusCity status;
        @Expose
        public DataCity data;
    }

    public static class Result {
        @Expose
        public CityInfo cityInfo;
        @Expose
        public LinesInfo linesInfo;
        @Expose
        public TopicInfo topicInfo;
    }

    public static class Data {
        @Expose
        @SerializedName("result")
        public Result results;
    }
}
