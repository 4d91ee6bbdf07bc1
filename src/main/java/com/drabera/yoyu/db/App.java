/*
 * Stores app error records and a tag set through the greenDAO session that HNAHelper's database
 * manager exposes, fetching the session anew on each call. Multi-row writes run inside runInTx, so
 * a batch either commits whole or not at all. Tags are replaced as a set, tested for presence, and
 * drawn in SQLite random order.
 */
package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.AppErrorDBModel;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.db.dao.AppErrorDBModelDao;
import com.drabera.yoyu.hnahelper.modules.db.dao.TagDBModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 应用模块的数据库操作
 */
class App implements IApp {
    /**
     * Single-row insert through the DAO's insertWithoutSettingPk; no limit on stored rows is enforced here.
     */
    @Override
    public void addError(AppErrorDBModel error) {
        HNAHelper.getDatabaseManage().getDaoSession().getAppErrorDBModelDao().insertWithoutSettingPk(error);
    }

    @Override
    public void deleteAllError() {
        HNAHelper.getDatabaseManage().getDaoSession().getAppErrorDBModelDao().deleteAll();
    }

    @Override
    public void deleteAllError(final List<AppErrorDBModel> list) {
        // Each row is deleted by its entity inside one transaction; if a delete throws, rows
        // already removed in this batch are rolled back.
        HNAHelper.getDatabaseManage().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                AppErrorDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getAppErrorDBModelDao();
                for (AppErrorDBModel error : list) {
                    dao.delete(error);
                }
            }
        });
    }

    @Override
    public List<AppErrorDBModel> loadAllError() {
        AppErrorDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getAppErrorDBModelDao();
        QueryBuilder<AppErrorDBModel> queryBuilder = dao.queryBuilder();
        // Ascending id returns the oldest records first; with more than MAX_COUNT (1000) rows
        // stored, only the first 1000 come back and the rest stay for later calls.
        queryBuilder.orderAsc(AppErrorDBModelDao.Properties.id);
        queryBuilder.limit(MAX_COUNT);
        return queryBuilder.list();
    }

    @Override
    public void addTags(final List<TagDBModel> list) {
        HNAHelper.getDatabaseManage().getDaoSession().runInTx(new Runnable() {
            @Override
            public void run() {
                TagDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getTagDBModelDao();
                // Clearing and refilling share one transaction, so a failed insert also undoes the
                // clear; an empty list leaves the table empty.
                dao.deleteAll();
                for (TagDBModel tag : list) {
                    dao.insertWithoutSettingPk(tag);
                }
            }
        });
    }

    @Override
    public void deleteTagsAll() {
        HNAHelper.getDatabaseManage().getDaoSession().getTagDBModelDao().deleteAll();
    }

    @Override
    public boolean isTags() {
        long tagDbModelCount = HNAHelper.getDatabaseManage().getDaoSession().getTagDBModelDao().count();
        return tagDbModelCount > 0;
    }

    /**
     * 获取随机标签取前八个
     */
    @Override
    public List<TagDBModel> getTagRandTop8() {
        QueryBuilder<TagDBModel> queryBuilder = HNAHelper.getDatabaseManage().getDaoSession().getTagDBModelDao().queryBuilder();
        // SQLite's RANDOM() gives a fresh order on each query; with fewer than 8 rows stored, all
        // of them come back.
        queryBuilder.orderRaw(" RANDOM()").limit(8);
        return queryBuilder.list();
    }

    /**
     * 获取随机标签取第一个（每次都不一样）
     */
    @Override
    public TagDBModel getTagRandTop1() {
        QueryBuilder<TagDBModel> queryBuilder = HNAHelper.getDatabaseManage().getDaoSession().getTagDBModelDao().queryBuilder();
        queryBuilder.orderRaw(" RANDOM()").limit(1);
        // Returns null when no tag is stored.
        return queryBuilder.unique();
    }

}
