package com.drabera.yoyu.db.model;

import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * 云评价（帖子的草稿），表 COMMENTS_DBMODEL；它的图片在 COMMENTS_IMG_DBMODEL（CID 列为本条的 id）。
 * CommentsDBModelDao binds the columns by position through the getters it calls: SID is the
 * content (getContent), TID the theme id (getCreateTime), TITLE the title (getUserName), CONTENT the
 * server id of the published post being edited (getUserAvatar), STATE is not used (getLikeCount),
 * TYPE the state that IComments queries, 1 draft, 2 uploading, 3 failed (getCommentCount), TIME the
 * time it was saved (getTimestamp). The callers read the same fields by what they hold.
 */
public class CommentsDBModel {

    private Long id;

    private String content;

    /**
     * Also read and written as getTid/setTid; both names change the same value.
     */
    private long createTime;

    /**
     * Also used as the title through getTitle/setTitle.
     */
    private String userName;

    /**
     * Also holds the article id through getArticleId/setArticleId.
     */
    private String userAvatar;

    private int likeCount;

    /**
     * Also the state through getState/setState: 1 draft, 2 uploading, 3 failed.
     */
    private int commentCount;

    private long timestamp;

    /** Set by the DAO when the entity is loaded or inserted; needed to load the images. */
    private transient DaoSession daoSession;

    /**
     * Null until getImages first loads it.
     */
    private List<CommentsImgDBModel> images;

    public CommentsDBModel() {
    }

    public CommentsDBModel(Long id, String content, long createTime, String userName, String userAvatar,
                           int likeCount, int commentCount, long timestamp) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.likeCount = likeCount;
        this.commentCount = commentCount;
        this.timestamp = timestamp;
    }

    /** Called by {@link CommentsDBModelDao} when this entity is attached to the session. */
    public void attach(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTid() {
        return createTime;
    }

    public void setTid(long tid) {
        this.createTime = tid;
    }

    public String getTitle() {
        return userName;
    }

    public void setTitle(String title) {
        this.userName = title;
    }

    public String getArticleId() {
        return userAvatar;
    }

    public void setArticleId(String articleId) {
        this.userAvatar = articleId;
    }

    public int getState() {
        return commentCount;
    }

    public void setState(int state) {
        this.commentCount = state;
    }

    /** Drops the loaded images, so that getImages reads them again. */
    public synchronized void resetImages() {
        images = null;
    }

    /**
     * The images whose CID is this id, loaded from the database on first access and kept after
     * that.
     */
    public List<CommentsImgDBModel> getImages() {
        // The query runs outside the lock, so two threads may both query. Only the first result is
        // kept.
        if (images == null) {
            // An entity made with new and never loaded or inserted throws here rather than
            // returning an empty list.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CommentsImgDBModelDao targetDao = daoSession.getCommentsImgDBModelDao();
            List<CommentsImgDBModel> imagesNew = targetDao.queryByCid(id);
            synchronized (this) {
                if (images == null) {
                    images = imagesNew;
                }
            }
        }
        return images;
    }
}
