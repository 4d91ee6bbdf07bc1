/*
 * Answer with a city's id and name under data.vcityInfo, plus the mapType flag. vcityId is a long
 * and reads as 0 when missing. mapType defaults to 0 when its key is absent, which is not the
 * value 1.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CityBaseModel extends BaseModel {

    public static class Data {
        @Expose
        @SerializedName("vcityInfo")
        public VcityInfo vcityInfo;
        /** Which map shows the city's places: 1 Baidu, other values Google. */
        @Expose
        @SerializedName("mapType")
        public int mapType;
    }

    public static class VcityInfo {
        @Expose
        @SerializedName("vcityId")
        public long vcityId;
        @Expose
        @SerializedName("vcityName")
        public String vcityName;
    }

    @Expose
    @SerializedName("data")
    public Data data;

}
