/*
 * Only BaseModel's status is read from this answer. Data declares no fields.
 */
package com.drabera.yoyu.http.response;

public class CheckModel extends BaseModel {
    public static class Data {
    }
}
