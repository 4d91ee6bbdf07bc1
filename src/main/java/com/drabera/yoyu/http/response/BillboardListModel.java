package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a billboard list: its header (picture, title, subtitle), its billboards, each with
 * the cursor that asks for the page after it, and whether more follow (hasMore 1).
 */
public class BillboardListModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class BillboardList {
        @Expose
        public long id;
        @Expose
        public String title, content, imageUrl, cursor;
    }

    public static class PageBillboardInfo {
        @Expose
        public String title, subTitle, imageUrl;
    }


    public static class Data {
        @Expose
        @SerializedName("billboardList")
        public List<BillboardList> billboardList = null;
        @Expose
        public PageBillboardInfo header;
        @Expose
        public int hasMore;
    }
}
