package com.drabera.yoyu.db.model;

import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgMarkDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 云评价的图片，表 COMMENTS_IMG_DBMODEL；它的标签在 COMMENTS_IMG_MARK_DBMODEL（IMAGE_ID 列为本条的 id）
 */
public class CommentsImgDBModel {

    private Long id;

    private long commentId;

    private String imageUrl;

    private String path;

    private int width;

    private int height;

    private int offsetX;

    private int offsetY;

    private long sortIndex;

    private float scale;

    /** Set by the DAO when the entity is loaded or inserted; needed to load the marks. */
    private transient DaoSession daoSession;

    private List<CommentsImgMarkDBModel> marks;

    public CommentsImgDBModel(Long id, long commentId, String imageUrl, String path, int width, int height,
                              int offsetX, int offsetY, long sortIndex, float scale) {
        this.id = id;
        this.commentId = commentId;
        this.imageUrl = imageUrl;
        this.path = path;
        this.width = width;
        this.height = height;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.sortIndex = sortIndex;
        this.scale = scale;
    }

    /** Called by {@link CommentsImgDBModelDao} when this entity is attached to the session. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    public long getSortIndex() {
        return sortIndex;
    }

    public void setSortIndex(long sortIndex) {
        this.sortIndex = sortIndex;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /**
     * The marks whose IMAGE_ID is this id, loaded from the database on first access and kept after
     * that.
     */
    public List<CommentsImgMarkDBModel> getMarks() {
        if (marks == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentsImgMarkDBModelDao targetDao = daoSession.getCommentsImgMarkDBModelDao();
            List<CommentsImgMarkDBModel> marksNew = targetDao.queryByImageId(id);
            synchronized (this) {
                if (marks == null) {
                    marks = marksNew;
                }
            }
        }
        return marks;
    }
}
