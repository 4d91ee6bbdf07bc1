/*
 * A keyword record with a type and a time, both 0 by default.
 */
package com.drabera.yoyu.view.photo.model;

public class SuggestModel {
    public int type = 0;
    public String keyword;
    public long time = 0;
}
