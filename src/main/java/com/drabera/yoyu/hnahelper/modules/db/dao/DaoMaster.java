/*
 * Ties the nine DAO classes to one schema version, creates and drops their tables, and hands out
 * sessions. The constructor registers each DAO class so that its config lands in daoConfigMap, and
 * newSession passes that map to DaoSession. OpenHelper creates the tables on a new database.
 * DevOpenHelper handles an upgrade by dropping every table and creating them again, so stored rows
 * do not survive it.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 结构管理类
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * This value goes both to the open helper and to AbstractDaoMaster. Raising it makes an
     * existing database go through onUpgrade when it is next opened, and with DevOpenHelper that
     * empties all tables.
     */
    public static final int SCHEMA_VERSION = 2;

    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(android.content.Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Tables are dropped with ifExists true, so a table that the older schema lacked does
            // not make the DROP fail. onCreate then rebuilds all tables at SCHEMA_VERSION.
            DaoMaster.dropAllTables(db, true);
            onCreate(db);
        }


    }


    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(CommentsImgMarkDBModelDao.class);
        registerDaoClass(DraftDBModelDao.class);
        registerDaoClass(UserDBModelDao.class);
        registerDaoClass(TagDBModelDao.class);
        registerDaoClass(AppErrorDBModelDao.class);
        registerDaoClass(SearchHistoryDBModelDao.class);
        registerDaoClass(CommentsImgDBModelDao.class);
        registerDaoClass(CommentsDBModelDao.class);
        registerDaoClass(DynamicDBModelDao.class);
    }

    public DaoSession newSession() {
        // The default session uses a session-wide identity scope. The overload below lets the
        // caller choose another scope type.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(android.content.Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate is reached on a new database or right after dropAllTables, so no table
            // should exist yet and ifNotExists can stay false.
            createAllTables(db, false);
        }
    }

    /** 创建所有表.
     * @param ifNotExists true=仅在表不存在时创建。
     * */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        CommentsImgMarkDBModelDao.createTable(db, ifNotExists);
        DraftDBModelDao.createTable(db, ifNotExists);
        UserDBModelDao.createTable(db, ifNotExists);
        TagDBModelDao.createTable(db, ifNotExists);
        AppErrorDBModelDao.createTable(db, ifNotExists);
        SearchHistoryDBModelDao.createTable(db, ifNotExists);
        CommentsImgDBModelDao.createTable(db, ifNotExists);
        CommentsDBModelDao.createTable(db, ifNotExists);
        DynamicDBModelDao.createTable(db, ifNotExists);
    }

    /** 删除所有表. */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        CommentsImgMarkDBModelDao.dropTable(db, ifExists);
        DraftDBModelDao.dropTable(db, ifExists);
        UserDBModelDao.dropTable(db, ifExists);
        TagDBModelDao.dropTable(db, ifExists);
        AppErrorDBModelDao.dropTable(db, ifExists);
        SearchHistoryDBModelDao.dropTable(db, ifExists);
        CommentsImgDBModelDao.dropTable(db, ifExists);
        CommentsDBModelDao.dropTable(db, ifExists);
        DynamicDBModelDao.dropTable(db, ifExists);
    }

}
