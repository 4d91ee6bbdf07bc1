/*
 * Request body for several searches in one call. Each ActionBean in noDependActions names an
 * action, an alias, a project and its ParamsBean, and Gson writes every field under its
 * @SerializedName key.
 */
package com.drabera.yoyu.http.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultySearchRequest {


    @SerializedName("noDependActions")
    @Expose
    public List<ActionBean> noDependActions;

    /**
     * One action in the batch. The alias is the key that this action's answer is filed under, the
     * way CityModel's results appear under cityInfo, linesInfo and topicInfo.
     */
    public static class ActionBean {
        @SerializedName("action")
        @Expose
        public String action;

        @SerializedName("alias")
        @Expose
        public String alias;

        @SerializedName("project")
        @Expose
        public String project;

        @SerializedName("params")
        @Expose
        public ParamsBean params;


    }

    /**
     * start, end, vcityId and type are primitives, so unset ones are still written, as 0. By
     * default Gson leaves out null fields, so an unset searchText or contentReqVo is dropped from
     * the body.
     */
    public static class ParamsBean {
        @SerializedName("searchText")
        @Expose
        public String searchText;

        @SerializedName("start")
        @Expose
        public int start;

        @SerializedName("end")
        @Expose
        public int end;

        @SerializedName("vcityId")
        @Expose
        public long vcityId;

        @SerializedName("type")
        @Expose
        public int type;

        @SerializedName("contentReqVo")
        @Expose
        public String contentReqVo;

    }

}
