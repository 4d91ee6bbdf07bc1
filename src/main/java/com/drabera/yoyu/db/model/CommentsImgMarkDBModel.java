package com.drabera.yoyu.db.model;

/**
 * 云评价图片上的标签，表 COMMENTS_IMG_MARK_DBMODEL
 */
public class CommentsImgMarkDBModel {

    private Long id;

    private long imageId;

    public CommentsImgMarkDBModel(Long id, long imageId) {
        this.id = id;
        this.imageId = imageId;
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
}
