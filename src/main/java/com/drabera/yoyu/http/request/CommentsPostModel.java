package com.drabera.yoyu.http.request;

/**
 * The nested types here declare no fields, so any JSON maps to an empty object.
 */
public class CommentsPostModel {
    public static class Example {
    }

    public static class ImageMarkList {
    }
}
