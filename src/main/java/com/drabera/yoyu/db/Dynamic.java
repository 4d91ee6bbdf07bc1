/*
 * Stores feed records through greenDAO: insert them, delete them by key or by entity, and read the
 * newest 20 by time.
 */
package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.DynamicDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.db.dao.DynamicDBModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 动态的数据库操作
 */
class Dynamic implements IDynamic {

    @Override
    public List<DynamicDBModel> getModelList() {
        QueryBuilder<DynamicDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getDynamicDBModelDao().
                queryBuilder();
        // Newest first; older records stay stored but are not returned.
        builder.orderDesc(DynamicDBModelDao.Properties.time);
        builder.limit(20); // 只取20条
        return builder.list();
    }

    @Override
    public long insert(DynamicDBModel item) {
        // insertOrReplace overwrites a row with the same key and returns the row id.
        return HNAHelper.getDatabaseManage().getDaoSession().getDynamicDBModelDao().insertOrReplace(item);
    }

    @Override
    public boolean delete(long item) {
        // deleteByKey gives no count, so true comes back whether or not a row existed.
        HNAHelper.getDatabaseManage().getDaoSession().getDynamicDBModelDao().deleteByKey(item);
        return true;
    }

    @Override
    public void delete(DynamicDBModel item) {
        HNAHelper.getDatabaseManage().getDaoSession().getDynamicDBModelDao().delete(item);
    }
}
