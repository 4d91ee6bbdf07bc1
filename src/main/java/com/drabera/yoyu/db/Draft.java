/*
 * Keeps one draft text per id: save reuses the row that get finds or inserts a new one, stamping
 * the current time either way.
 */
package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.DraftDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.db.dao.DraftDBModelDao;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 赠言草稿的数据库操作
 */
class Draft implements IDraft {
    @Override
    public DraftDBModel get(long id) {
        QueryBuilder<DraftDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession().getDraftDBModelDao().queryBuilder();
        // Rows are matched on cId; unique() gives null when none matches.
        builder.where(DraftDBModelDao.Properties.cId.eq(id));
        return builder.unique();
    }

    @Override
    public void save(long id, String content) {
        DraftDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getDraftDBModelDao();
        DraftDBModel model = get(id);
        // A new row leaves its key to the database; both paths set the same kind of update time.
        if (model == null) { // 没有保存过草稿
            DraftDBModel inserModel = new DraftDBModel();
            inserModel.setUserId(id);
            inserModel.setContent(content);
            inserModel.setUpdateTime(System.currentTimeMillis());
            dao.insertWithoutSettingPk(inserModel);
        } else { // 保存过草稿
            model.setContent(content);
            model.setUpdateTime(System.currentTimeMillis());
            dao.update(model);
        }
    }
}
