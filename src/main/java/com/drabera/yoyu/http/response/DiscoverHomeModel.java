package com.drabera.yoyu.http.response;

/**
 * Only the status is parsed.
 */
public class DiscoverHomeModel extends BaseModel {

    public static class Result {
    }

    public static class Data {
    }
}
