package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One billboard: its title, summary, HTML body, share icon and whether the user collected it
 * (collectState 1).
 */
public class BillboardDetailModel extends BaseModel{
    @Expose
    @SerializedName("data")
    public Data data;

    public static class BillboardVo {
        @Expose
        public long id;
        @Expose
        public String title, content, html, iconUrl;
        @Expose
        public int collectState;
    }

    public static class Data {
        @Expose
        public BillboardVo billboard;
    }

}
