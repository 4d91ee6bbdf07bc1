/*
 * Maps AppErrorDBModel objects to rows of APP_ERROR_DBMODEL, which holds an auto-increment id, an
 * integer type code and four text columns. createTable and dropTable manage the table. bindValues
 * writes an object's fields into statement slots 1 to 6 in column order, and readEntity fills a
 * new or existing object from a cursor starting at a given column offset. After an insert,
 * updateKeyAfterInsert writes the row id back so later updates and deletes find the row.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.AppErrorDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "APP_ERROR_DBMODEL". */
public class AppErrorDBModelDao extends AbstractDao<AppErrorDBModel, Long> {

    public static final String TABLENAME = "APP_ERROR_DBMODEL";

    /** Properties of entity AppErrorDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The id is a nullable Long, which lets a new object wait for the database to assign its
         * key; the ordinals here match the slot numbers minus one and the cursor offsets used
         * below.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property typeCode = new Property(1, int.class, "typeCode", false, "TYPE_CODE");
        public final static Property appVersionName = new Property(2, String.class, "appVersionName", false, "APP_VERSION_NAME");
        public final static Property deviceType = new Property(3, String.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property exceptionType = new Property(4, String.class, "exceptionType", false, "EXCEPTION_TYPE");
        public final static Property exceptionMsg = new Property(5, String.class, "exceptionMsg", false, "EXCEPTION_MSG");
    }


    public AppErrorDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_ERROR_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TYPE_CODE\" INTEGER NOT NULL ," + // 1: typeCode
                "\"APP_VERSION_NAME\" TEXT," + // 2: appVersionName
                "\"DEVICE_TYPE\" TEXT," + // 3: deviceType
                "\"EXCEPTION_TYPE\" TEXT," + // 4: exceptionType
                "\"EXCEPTION_MSG\" TEXT);"); // 5: exceptionMsg
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_ERROR_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppErrorDBModel entity) {
        // Clearing first leaves every slot that a null field skips as NULL, instead of the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, and SQLite then assigns the next key to the INTEGER
        // PRIMARY KEY column on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The type code is a primitive and is always bound, matching the NOT NULL column.
        stmt.bindLong(2, entity.getTypeCode());
 
        // The getters differ from the column names: app version goes to APP_VERSION_NAME, type
        // description to EXCEPTION_TYPE and log info to EXCEPTION_MSG.
        String appVersionName = entity.getAppVersion();
        if (appVersionName != null) {
            stmt.bindString(3, appVersionName);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(4, deviceType);
        }
 
        String exceptionType = entity.getTypeDesc();
        if (exceptionType != null) {
            stmt.bindString(5, exceptionType);
        }
 
        String exceptionMsg = entity.getLogInfo();
        if (exceptionMsg != null) {
            stmt.bindString(6, exceptionMsg);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppErrorDBModel entity) {
        // Same slots and order as the DatabaseStatement version above; a column change has to be
        // made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTypeCode());
 
        String appVersionName = entity.getAppVersion();
        if (appVersionName != null) {
            stmt.bindString(3, appVersionName);
        }
 
        String deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindString(4, deviceType);
        }
 
        String exceptionType = entity.getTypeDesc();
        if (exceptionType != null) {
            stmt.bindString(5, exceptionType);
        }
 
        String exceptionMsg = entity.getLogInfo();
        if (exceptionMsg != null) {
            stmt.bindString(6, exceptionMsg);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the same reader work when this entity's columns start partway through a
        // cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AppErrorDBModel readEntity(Cursor cursor, int offset) {
        // TYPE_CODE is read without a null check because the column is NOT NULL; every text column
        // and the id map NULL to null.
        AppErrorDBModel entity = new AppErrorDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // typeCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appVersionName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // deviceType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // exceptionType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // exceptionMsg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppErrorDBModel entity, int offset) {
        // Refreshes an existing object in place, using the same column positions and null checks
        // as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTypeCode(cursor.getInt(offset + 1));
        entity.setAppVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTypeDesc(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLogInfo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppErrorDBModel entity, long rowId) {
        // Stores the row id returned by the insert on the object and as its key, so hasKey reports
        // true afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AppErrorDBModel entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppErrorDBModel entity) {
        // An object counts as keyed only once its id is set; a new object with a null id has none.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
