package com.drabera.yoyu.http.response;

/**
 * Only the status is parsed.
 */
public class HomePageModel extends BaseModel {

    public static class PublisherEntity {
    }

    public static class ContentEntity {
    }

    public static class Data {
    }
}
