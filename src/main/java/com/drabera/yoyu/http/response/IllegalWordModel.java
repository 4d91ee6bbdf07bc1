package com.drabera.yoyu.http.response;

/**
 * Only the status is parsed.
 */
public class IllegalWordModel extends BaseModel {
    public static class Data {
    }

}
