/*
 * Holds one draft list row: id, title, content, status and update time; type defaults to 0.
 */
package com.drabera.yoyu.view.my.model;

public class DraftListModel {
    public int type = 0;
    public long draftId;
    public String title;
    public String content;
    public int status;
    public long updateTime;
}
