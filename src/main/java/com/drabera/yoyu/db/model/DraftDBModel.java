/*
 * Holds one saved draft as a plain row object. DraftDBModelDao reads and writes its four fields by
 * column position, and the id stays null until an insert assigns it.
 */
package com.drabera.yoyu.db.model;

/**
 * 赠言草稿，表 DRAFT_DBMODEL；userId 存的是草稿所属的 id（Draft.save 的 id），写入 C_ID 列
 */
public class DraftDBModel {

    /**
     * Null means the draft is not stored yet; DraftDBModelDao.updateKeyAfterInsert sets it to the
     * new row id.
     */
    private Long id;

    private long userId;

    private String content;

    /**
     * Written to UPDATE_TIME, a NOT NULL column, so a value that was never set is stored as 0.
     */
    private long updateTime;

    public DraftDBModel() {
    }

    public DraftDBModel(Long id, long userId, String content, long updateTime) {
        this.id = id;
        this.userId = userId;
        this.content = content;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
