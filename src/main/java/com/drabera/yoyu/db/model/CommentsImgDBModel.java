package com.drabera.yoyu.db.model;

import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgMarkDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 云评价的图片，表 COMMENTS_IMG_DBMODEL；它的标签在 COMMENTS_IMG_MARK_DBMODEL（IMAGE_ID 列为本条的 id）。
 * CommentsImgDBModelDao binds the columns by position through the getters it calls, and IComments
 * queries them by column: PATH is the local copy of the picture (getImageUrl), SERVER_PATH its
 * address on the server once uploaded (getPath), IS_CONVER is 1 for the cover (getWidth), STATE is
 * 1 for a local picture still to upload and 2 for one on the server (getHeight), WIDTH and HEIGHT
 * are the picture's size in pixels (getOffsetX, getOffsetY), TIME orders them (getSortIndex).
 */
public class CommentsImgDBModel {

    /**
     * Null until the row is inserted. getMarks looks the marks up by this value, so it must be set
     * before the first call that reaches the database.
     */
    private Long id;

    private long commentId;

    private String imageUrl;

    private String path;

    /**
     * The field names do not match the columns: go by the class comment when reading or setting
     * width, height, offsetX, offsetY or sortIndex.
     */
    private int width;

    private int height;

    private int offsetX;

    private int offsetY;

    private long sortIndex;

    private float scale;

    /** Set by the DAO when the entity is loaded or inserted; needed to load the marks. */
    private transient DaoSession daoSession;

    private List<CommentsImgMarkDBModel> marks;

    /** What the upload answered for the picture; not stored. */
    private long imgId;

    private float zoomScale;

    private float ratio;

    public CommentsImgDBModel() {
    }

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

    public long getImgId() {
        return imgId;
    }

    public void setImgId(long imgId) {
        this.imgId = imgId;
    }

    public void setZoomScale(float zoomScale) {
        this.zoomScale = zoomScale;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    /** The marks to store with the picture (IComments.addImgs), before it has an id. */
    public void setMarks(List<CommentsImgMarkDBModel> marks) {
        // A non-null list here stops getMarks from querying, so these stay the marks until
        // setMarks replaces them.
        this.marks = marks;
    }

    /**
     * The marks whose IMAGE_ID is this id, loaded from the database on first access and kept after
     * that.
     */
    public List<CommentsImgMarkDBModel> getMarks() {
        // Only a null field triggers the query. Once the field is set, the list is returned as it
        // is, even if marks are added to the table later.
        if (marks == null) {
            // An entity made with new and never loaded or inserted has no session. With no marks
            // set, it cannot load them and throws.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentsImgMarkDBModelDao targetDao = daoSession.getCommentsImgMarkDBModelDao();
            // The query runs outside the lock, so two threads may both run it. Only the first
            // result is kept, and both callers get that one.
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
