package com.drabera.yoyu.http.response;

/**
 * Holds no payload fields, so only the inherited status is read.
 */
public class AddAttentionModel extends BaseModel {
    public static class Data {
    }

    public static class Attention {
    }
}
