package com.drabera.yoyu.http.response;

/**
 * Every nested type is empty; parsing fills only the inherited status.
 */
public class CityModel extends BaseModel {
    public static class StatusTopic {
    }

    public static class DataTopic {
    }

    public static class TopicInfo {
    }


    public static class StatusLines {
    }

    public static class TravelRoute {
    }

    public static class DataLines {
    }

    public static class LinesInfo {
    }

    public static class StatusCity {
    }

    public static class VcityInfo {
    }

    public static class DataCity {
    }

    public static class CityInfo {
    }

    public static class Result {
    }

    public static class Data {
    }
}
