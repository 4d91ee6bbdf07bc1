package com.drabera.yoyu.db.model;

import java.util.ArrayList;

/**
 * 云评价图片上的标签，表 COMMENTS_IMG_MARK_DBMODEL: its name and text, its kind (the label
 * dimension), where it sits on the picture as fractions of the width and height (offsetX, offsetY)
 * and the side its text opens to (position). The tags, the scaled place and the style are only
 * what a shown label (AnimateLabelView) needs, and are not stored.
 */
public class CommentsImgMarkDBModel {

    private Long id;

    /**
     * The id of the picture row this mark belongs to. getMarks finds marks only through it, so it
     * must be set once the picture has an id.
     */
    private long imageId;

    private String name;

    private String text;

    private int type;

    /**
     * A fraction of the picture's width: 0.25 on an 800-pixel-wide picture puts the mark 200
     * pixels from the left edge.
     */
    private float offsetX;

    private float offsetY;

    private long position;

    private long poiId;

    /**
     * No DAO column reads or writes this or the fields below it. A mark loaded from the database
     * has tags null and the rest 0.
     */
    private ArrayList<String> tags;

    private float scaledX;

    private float scaledY;

    private int viewStyle;

    public CommentsImgMarkDBModel() {
    }

    /**
     * CommentsImgMarkDBModelDao.readEntity passes the columns in this order. Swapping two
     * parameters of one type, such as offsetX and offsetY, still compiles but swaps the stored
     * values.
     */
    public CommentsImgMarkDBModel(Long id, long imageId, String name, String text, int type, float offsetX,
                                  float offsetY, long position) {
        this.id = id;
        this.imageId = imageId;
        this.name = name;
        this.text = text;
        this.type = type;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.position = position;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getImageId() {
        return imageId;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public long getPoiId() {
        return poiId;
    }

    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    public void setScaledX(float scaledX) {
        this.scaledX = scaledX;
    }

    public void setScaledY(float scaledY) {
        this.scaledY = scaledY;
    }

    public void setViewStyle(int viewStyle) {
        this.viewStyle = viewStyle;
    }
}
