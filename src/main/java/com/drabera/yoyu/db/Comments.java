/*
 * Persists comment records, their pictures and each picture's marks through greenDAO, and selects
 * work by numeric columns: a comment's type (2 for loadNeedUpload, 1 or 3 for the draft-and-error
 * pages) and a picture's state (0 counted by isUpload, 1 returned as ready to upload). Pictures
 * link to their comment through cid, and marks link to their picture through imageId, which
 * addImgs fills from the picture's new row id, so a picture must be stored before its marks.
 * Deletion walks the same chain from marks to pictures to the comment and removes cached picture
 * files on the way. Multi-row writes run inside runInTx.
 */
package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.CommentsImgMarkDBModelDao;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 云评价的数据库操作
 */
class Comments implements IComments {

    @Override
    public long add(CommentsDBModel dbModel) {
        CommentsDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao();
        // The timestamp is overwritten on every add; insertOrReplace replaces an existing row with
        // the same key instead of failing, and returns the row id.
        dbModel.setTimestamp(System.currentTimeMillis());
        return dao.insertOrReplace(dbModel);
    }

    @Override
    public void update(CommentsDBModel dbModel) {
        // update writes every column of an already stored row, found by its key.
        HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().update(dbModel);
    }

    @Override
    public List<CommentsDBModel> all() {
        QueryBuilder<CommentsDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().queryBuilder();
        // Newest first by the time column; an empty table yields an empty list.
        builder.orderDesc(CommentsDBModelDao.Properties.time);
        return builder.list();
    }

    @Override
    public CommentsDBModel get(long id) {
        // load looks up by primary key and returns null when no row has that id.
        return HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().load(id);
    }

    @Override
    public void addImgs(final List<CommentsImgDBModel> list) {
        HNAHelper.getDatabaseManage().getDaoSession().runInTx(new Runnable() { // 事物批量操作
            @Override
            public void run() {
                CommentsImgDBModelDao commentsImgDBModelDao = HNAHelper.getDatabaseManage().getDaoSession().
                        getCommentsImgDBModelDao();
                CommentsImgMarkDBModelDao commentsImgMarkDBModelDao = HNAHelper.getDatabaseManage().getDaoSession().
                        getCommentsImgMarkDBModelDao();
                // One timestamp is taken before the loop, so every picture saved in this batch
                // gets the same sortIndex.
                long sortIndex = System.currentTimeMillis(); // 存入数据库的时间
                for (CommentsImgDBModel commentsImgDBModel : list) {
                    commentsImgDBModel.setSortIndex(sortIndex);
                    // The picture is inserted first because its returned row id is what links each
                    // of its marks; a picture with null marks stores no marks.
                    long imgId = commentsImgDBModelDao.insertOrReplace(commentsImgDBModel); // 图片数据存入数据库
                    if (commentsImgDBModel.getMarks() != null) {
                        for (CommentsImgMarkDBModel imgMarkdbModel : commentsImgDBModel.getMarks()) {
                            imgMarkdbModel.setImageId(imgId);
                            commentsImgMarkDBModelDao.insertOrReplace(imgMarkdbModel); // 标签数据存入数据库
                        }
                    }
                }
            }
        });
    }

    /**
     * 获取最近保存的一条
     */
    @Override
    public CommentsDBModel getLast() {
        QueryBuilder<CommentsDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().queryBuilder();
        builder.orderDesc(CommentsDBModelDao.Properties.time);
        // Limit 1 keeps unique() from meeting several rows; an empty table gives null.
        builder.limit(1);
        return builder.unique();
    }

    /**
     * 要上传的
     */
    @Override
    public List<CommentsDBModel> loadNeedUpload() {
        QueryBuilder<CommentsDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().queryBuilder();
        // Returns every comment of type 2, unordered and unpaged.
        builder.where(CommentsDBModelDao.Properties.type.eq(2)); // 正在上传
        return builder.list();
    }

    @Override
    public boolean isUpload(long commentsDBModelId) {
        QueryBuilder<CommentsImgDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsImgDBModelDao().queryBuilder();
        builder.where(CommentsImgDBModelDao.Properties.cid.eq(commentsDBModelId)); // 图片云评价ID
        // Counts this comment's pictures still in state 0; the result is true when none remain,
        // which also holds for a comment with no pictures at all.
        builder.where(CommentsImgDBModelDao.Properties.state.eq(0)); // 还未上传图片
        long count = builder.count();
        return count < 1;
    }

    @Override
    public List<CommentsImgDBModel> loadNeedUploadImg() {
        QueryBuilder<CommentsImgDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsImgDBModelDao().
                queryBuilder();
        builder.where(CommentsImgDBModelDao.Properties.state.eq(1)); // 准备上传
        return builder.list();
    }

    @Override
    public CommentsImgDBModel searchImgToServerUrl(String serverUrl) {
        QueryBuilder<CommentsImgDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsImgDBModelDao().queryBuilder();
        builder.where(CommentsImgDBModelDao.Properties.serverPath.eq(serverUrl)); // 服务器图片地址
        // unique() returns null when no picture has this server path and fails if more than one
        // does.
        return builder.unique();
    }

    /**
     * 按状态再次查询指定ID的待上传图片
     */
    @Override
    public List<CommentsImgDBModel> loadNeedUploadImg(long commentsDBModelId) {
        QueryBuilder<CommentsImgDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsImgDBModelDao().queryBuilder();
        // Both where calls are ANDed, so only pictures in state 1 that belong to the given comment
        // are returned.
        builder.where(CommentsImgDBModelDao.Properties.state.eq(1)); // 准备上传图片
        builder.where(CommentsImgDBModelDao.Properties.cid.eq(commentsDBModelId)); // 图片云评价ID
        return builder.list();
    }

    @Override
    public CommentsImgDBModel getConver(long commentsDBModelId) {
        QueryBuilder<CommentsImgDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsImgDBModelDao().queryBuilder();
        builder.where(CommentsImgDBModelDao.Properties.cid.eq(commentsDBModelId)); // 图片云评价ID
        // Expected to match at most one picture per comment, since unique() fails on several
        // matches and gives null on none.
        builder.where(CommentsImgDBModelDao.Properties.isCover.eq(1)); // 是不是云评价封面
        return builder.unique();
    }

    /**
     * 更新图片排序字段
     */
    @Override
    public void update(final List<CommentsImgDBModel> list) {
        // Only the pictures that reached the server (state 2, held in height) are written back, with
        // their server address; all of them share one timestamp from this transaction.
        HNAHelper.getDatabaseManage().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                CommentsImgDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getCommentsImgDBModelDao();
                long sortIndex = System.currentTimeMillis();
                // Pictures whose getHeight() is not 2 are skipped and keep their stored sortIndex.
                for (CommentsImgDBModel img : list) {
                    if (img.getHeight() == 2) {
                        img.setSortIndex(sortIndex);
                        dao.update(img);
                    }
                }
            }
        });
    }

    @Override
    public void deleteComments(final CommentsDBModel model) {
        HNAHelper.getDatabaseManage().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                CommentsDBModelDao commentsDBModelDao = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao(); // 获取CommentsDBModelDao
                CommentsImgDBModelDao commentsImgDBModelDao = HNAHelper.getDatabaseManage().getDaoSession().
                        getCommentsImgDBModelDao();
                CommentsImgMarkDBModelDao commentsImgMarkDBModelDao = HNAHelper.getDatabaseManage().
                        getDaoSession().getCommentsImgMarkDBModelDao();

                // Expects the comment to hold a picture list and each picture to hold a mark list;
                // marks go first, then the cached file, then the picture row, and the comment row
                // last.
                for (CommentsImgDBModel commentsImgDBModel : model.getImages()) {
                    for (CommentsImgMarkDBModel commentsImgMarkDBModel : commentsImgDBModel.getMarks()) {
                        commentsImgMarkDBModelDao.delete(commentsImgMarkDBModel);
                    }
                    // A failed file deletion is printed only when logging is on and does not stop
                    // the database deletes; file removal is outside the transaction, so a rollback
                    // restores rows but not files already deleted.
                    try {
                        if (commentsImgDBModel.getImageUrl() != null) {
                            File file = new File(commentsImgDBModel.getImageUrl());
                            if (file.exists()) {
                                FileUtils.forceDelete(file); // 删除云评价传输的缓存图片
                            }
                        }
                    } catch (IOException e) {
                        if (HNAHelper.isLogOpen()) {
                            e.printStackTrace();
                        }
                    }
                    commentsImgDBModelDao.delete(commentsImgDBModel);
                }
                commentsDBModelDao.delete(model);
            }
        });
    }

    /**
     * 删除云评价的所有图片
     */
    @Override
    public void deleteCommentsImg(final long commentsDBModelId) {
        HNAHelper.getDatabaseManage().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                // The comment row itself stays; only its pictures, their marks and cached files
                // are removed.
                CommentsDBModel model = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().
                        load(commentsDBModelId);
                CommentsImgDBModelDao commentsImgDBModelDao = HNAHelper.getDatabaseManage().getDaoSession().
                        getCommentsImgDBModelDao();
                CommentsImgMarkDBModelDao commentsImgMarkDBModelDao = HNAHelper.getDatabaseManage().
                        getDaoSession().getCommentsImgMarkDBModelDao();

                for (CommentsImgDBModel commentsImgDBModel : model.getImages()) {
                    for (CommentsImgMarkDBModel commentsImgMarkDBModel : commentsImgDBModel.getMarks()) {
                        commentsImgMarkDBModelDao.delete(commentsImgMarkDBModel);
                    }

                    // Here the picture row is deleted before its file, and a failed file deletion
                    // is ignored without any logging.
                    commentsImgDBModelDao.delete(commentsImgDBModel);

                    try {
                        if (commentsImgDBModel.getImageUrl() != null) {
                            File file = new File(commentsImgDBModel.getImageUrl());
                            if (file.exists()) {
                                FileUtils.forceDelete(new File(commentsImgDBModel.getImageUrl())); // 删除云评价传输的缓存图片
                            }
                        }
                    } catch (IOException e) {
                    }
                }

            }
        });
    }

    /**
     * 分页获取草稿和错误的云评价
     */
    @Override
    public List<CommentsDBModel> loadDraftAndError(int page) {
        QueryBuilder<CommentsDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().queryBuilder();
        // Type 1 or type 3 matches; loadDraftAndErrorCount uses the same filter, so the pages and
        // the total agree.
        builder.whereOr(CommentsDBModelDao.Properties.type.eq(1), CommentsDBModelDao.Properties.type.eq(3)); // 草稿和错误
        builder.orderDesc(new Property[]{CommentsDBModelDao.Properties.time});
        builder.limit(20); // 每页只取20条
        // Pages count from 1: page 1 skips 0 rows, and page 3 skips 40 and returns rows 41 to 60
        // in newest-first order.
        builder.offset(20 * (page - 1)); // 跳过前面的页
        return builder.list();
    }

    /**
     * 草稿和错误的数量
     */
    @Override
    public long loadDraftAndErrorCount() {
        QueryBuilder<CommentsDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().queryBuilder();
        builder.whereOr(CommentsDBModelDao.Properties.type.eq(1), CommentsDBModelDao.Properties.type.eq(3)); // 草稿和错误
        // With 45 matching rows at 20 per page, this gives 3 pages, the last holding 5.
        return builder.count();
    }

    @Override
    public void deleteComments(long commentsDBModelId) {
        CommentsDBModel model = HNAHelper.getDatabaseManage().getDaoSession().getCommentsDBModelDao().load(commentsDBModelId);
        // An id with no stored comment is ignored; otherwise the full cascade in
        // deleteComments(model) runs.
        if (model != null) {
            deleteComments(model);
        }
    }

}
