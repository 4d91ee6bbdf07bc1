package com.drabera.yoyu.http.response;

/**
 * Empty nested types; only the status is parsed.
 */
public class BillboardDetailModel extends BaseModel{
    public static class BillboardVo {
    }

    public static class Data {
    }

}
