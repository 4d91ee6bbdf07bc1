/*
 * Answer carrying the common start page: a picture path, a goto path and its int type, start and
 * end times as longs, and an int version.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeviceStartPageModel extends BaseModel {

    public static class Data {
        @Expose
        @SerializedName("commonStartPage")
        public StartPage commonStartPage;
    }

    public class StartPage {

        @Expose
        @SerializedName("imgPath")
        public String imgPath;

        @Expose
        @SerializedName("gotoPath")
        public String gotoPath;

        @Expose
        @SerializedName("startTime")
        public long startTime;

        @Expose
        @SerializedName("startPageVersion")
        public int startPageVersion;

        @Expose
        @SerializedName("endTime")
        public long endTime;

        @Expose
        @SerializedName("gotoType")
        public int gotoType;

        // not part of the JSON payload
        public int pageFlag;
    }

    @Expose
    @SerializedName("data")
    public Data data;

}
