/*
 * Holds a single user row: insert clears the table before writing, so getUser can read it with an
 * unconditioned unique().
 */
package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.db.dao.UserDBModelDao;

/**
 * 用户的数据库操作
 */
class User implements IUser
{

	@Override
	public UserDBModel getUser()
	{
		// There is no condition, so the result is null when the table is empty.
		return HNAHelper.getDatabaseManage().getDaoSession().getUserDBModelDao().queryBuilder()
				.unique();
	}

	@Override
	public long insert(UserDBModel user)
	{
		UserDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession().getUserDBModelDao();
		// deleteAll and the insert are not in one transaction, so an insert failure leaves the
		// table empty.
		dao.deleteAll();
		return dao.insertOrReplace(user);
	}

	@Override
	public void delete(long id)
	{
		HNAHelper.getDatabaseManage().getDaoSession().getUserDBModelDao().deleteByKey(id);
	}

	@Override
	public void delete(UserDBModel user)
	{
		HNAHelper.getDatabaseManage().getDaoSession().getUserDBModelDao().delete(user);
	}

	@Override
	public void update(UserDBModel user)
	{
		HNAHelper.getDatabaseManage().getDaoSession().getUserDBModelDao().update(user);
	}

}
