package com.drabera.yoyu.http.response;

/**
 * Every nested type is empty, so only the status is parsed.
 */
public class CityListModel extends BaseModel {
    public static class City {
    }

    public static class FirstMenu {
    }

    public static class Result {
    }

    public static class Data {
    }
}
