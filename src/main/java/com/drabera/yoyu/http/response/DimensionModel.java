/*
 * Only BaseModel's status is read. Dimension and Data declare no fields.
 */
package com.drabera.yoyu.http.response;

public class DimensionModel extends BaseModel {
    public static class Dimension {
    }

    public static class Data {
    }
}
