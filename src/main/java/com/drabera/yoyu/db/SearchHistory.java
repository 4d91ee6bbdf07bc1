/*
 * Records search keywords with their search time and lists the three most recent. addAndChange
 * refreshes an existing keyword's time instead of adding a duplicate, while add always inserts a
 * new row. Matching in is, del and addAndChange uses SQL LIKE on the content column, so % and _ in
 * a keyword act as wildcards.
 */
package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.SearchHistoryDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.db.dao.SearchHistoryDBModelDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

class SearchHistory implements ISearchHistory
{
@Override
public List<SearchHistoryDBModel> load()
{
	QueryBuilder<SearchHistoryDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession()
			.getSearchHistoryDBModelDao().queryBuilder();
	builder.orderDesc(SearchHistoryDBModelDao.Properties.time);
	// Newest first by time; with fewer than 3 stored rows, all of them are returned.
	builder.limit(3); // 只取3条
	return builder.list();
}

@Override
public void add(String keyword)
{
	SearchHistoryDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession()
			.getSearchHistoryDBModelDao();
	SearchHistoryDBModel dbModel = new SearchHistoryDBModel();
	dbModel.setKeyword(keyword);
	dbModel.setSearchTime(System.currentTimeMillis());
	dao.insertWithoutSettingPk(dbModel); // 存入搜索记录
}

@Override
public boolean is(String keyword)
{
	QueryBuilder<SearchHistoryDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession()
			.getSearchHistoryDBModelDao().queryBuilder();
	builder.where(SearchHistoryDBModelDao.Properties.content.like(keyword));
	return builder.count() > 0;
}

@Override
public void del(String keyword)
{
	QueryBuilder<SearchHistoryDBModel> builder = HNAHelper.getDatabaseManage().getDaoSession()
			.getSearchHistoryDBModelDao().queryBuilder();
	builder.where(SearchHistoryDBModelDao.Properties.content.like(keyword));
	// Deletes every matching row in one SQL statement; entities already loaded stay in the
	// session's cache because they are not detached.
	builder.buildDelete().executeDeleteWithoutDetachingEntities();
}

@Override
public void del(long id)
{
	HNAHelper.getDatabaseManage().getDaoSession().getSearchHistoryDBModelDao().deleteByKey(id);
}

@Override
public void delAll()
{
	HNAHelper.getDatabaseManage().getDaoSession().getSearchHistoryDBModelDao().deleteAll();
}

@Override
public void addAndChange(String keyword)
{
	SearchHistoryDBModelDao dao = HNAHelper.getDatabaseManage().getDaoSession()
			.getSearchHistoryDBModelDao();
	QueryBuilder<SearchHistoryDBModel> builder = dao.queryBuilder();
	builder.where(SearchHistoryDBModelDao.Properties.content.like(keyword));
	// Earlier add calls may have stored the same keyword more than once; only one match is taken.
	builder.limit(1);
	SearchHistoryDBModel dbModel = builder.unique(); // 返回此查询的唯一结果，没有时为null
	// With no match it falls back to add, which inserts a new row; a match gets only its time
	// refreshed.
	if (dbModel == null)
	{
		this.add(keyword);
	}
	else
	{
		dbModel.setSearchTime(System.currentTimeMillis());
		dao.update(dbModel); // 重新更新时间
	}
}

}
