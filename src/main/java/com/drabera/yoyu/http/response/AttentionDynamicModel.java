/*
 * Only BaseModel's status is read from the answer. Data and Attention declare no fields.
 */
package com.drabera.yoyu.http.response;

public class AttentionDynamicModel extends BaseModel {
    public static class Data {
    }

    public static class Attention {
    }
}
