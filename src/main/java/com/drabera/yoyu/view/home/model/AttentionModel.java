/*
 * Plain public-field holder for a status, time, count, name and avatar URL.
 */
package com.drabera.yoyu.view.home.model;

public class AttentionModel {

    public int status;
    public long time;
    public int count;
    public String name;
    public String avatarUrl;
}
