/*
 * Only BaseModel's status is read from this answer. Data has no fields.
 */
package com.drabera.yoyu.http.response;

public class DiscoverCountModel extends BaseModel {
    public static class Data{
    }
}
