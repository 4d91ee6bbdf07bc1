package com.drabera.yoyu.http.response;

/**
 * Only the status is parsed.
 */
public class LabelModel extends BaseModel {
    public static class Label {
    }

    public static class LabelType {
    }

    public static class Data {
    }
}
