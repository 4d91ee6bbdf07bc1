package com.drabera.yoyu.http.response;

/**
 * No payload fields; only the status is parsed.
 */
public class ArticleModel extends BaseModel {

    public static class Data {
    }
}
