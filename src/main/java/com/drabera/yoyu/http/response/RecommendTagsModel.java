/*
 * Declares no fields and extends nothing, so Gson fills nothing into it.
 */
package com.drabera.yoyu.http.response;

public class RecommendTagsModel {
}
