/*
 * Holds one saved dynamic row, an id and a time, which DynamicDBModelDao builds through this
 * two-argument constructor when it reads a cursor.
 */
package com.drabera.yoyu.db.model;

/**
 * 本地保存的动态，表 DYNAMIC_DBMODEL
 */
public class DynamicDBModel {

    private Long id;

    private long time;

    public DynamicDBModel(Long id, long time) {
        this.id = id;
        this.time = time;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
