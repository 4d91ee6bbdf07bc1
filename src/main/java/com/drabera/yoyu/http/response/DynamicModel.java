package com.drabera.yoyu.http.response;

/**
 * Only the status is parsed.
 */
public class DynamicModel extends BaseModel {
    public static class Dynamic {
    }

    public static class Data {
    }
}
