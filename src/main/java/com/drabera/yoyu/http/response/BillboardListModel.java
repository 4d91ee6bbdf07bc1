package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * BillboardList has no fields, so its entries parse as empty objects.
 */
public class BillboardListModel extends BaseModel {
    public static class BillboardList {
    }

    public static class PageBillboardInfo {
    }


    /**
     * Data is never attached to the model, so this list is not filled from a response.
     */
    public static class Data {
        @Expose
        @SerializedName("billboardList")
        public List<BillboardList> billboardList = null;
    }
}
