/*
 * Maps DynamicDBModel to the two-column DYNAMIC_DBMODEL table for greenDAO. bindValues writes id
 * and time into statement slots 1 and 2, readEntity reads them back from cursor positions offset+0
 * and offset+1, and updateKeyAfterInsert stores the assigned row id on the entity. DynamicDBModel
 * has no no-argument constructor, so readEntity builds new entities through its (id, time)
 * constructor.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.DynamicDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "DYNAMIC_DBMODEL". */
public class DynamicDBModelDao extends AbstractDao<DynamicDBModel, Long> {

    public static final String TABLENAME = "DYNAMIC_DBMODEL";

    /** Properties of entity DynamicDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property time = new Property(1, long.class, "time", false, "TIME");
    }


    public DynamicDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is NOT NULL; the primitive long field always supplies a value, 0 when it was never
        // set.
        db.execSQL("CREATE TABLE " + constraint + "\"DYNAMIC_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" INTEGER NOT NULL );"); // 1: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DYNAMIC_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DynamicDBModel entity) {
        // Resets bindings left over from the statement's previous entity, because slot 1 is
        // skipped when the id is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 unbound, which means NULL, and AUTOINCREMENT then assigns a
            // new id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DynamicDBModel entity) {
        // Uses the same two slots as the DatabaseStatement overload; both must change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DynamicDBModel readEntity(Cursor cursor, int offset) {
        // A NULL _id yields a null id. time is read without a null check because its column is NOT
        // NULL.
        DynamicDBModel entity = new DynamicDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DynamicDBModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTime(cursor.getLong(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DynamicDBModel entity, long rowId) {
        // Saves the row id on the entity, so later update and delete calls on the same object find
        // the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DynamicDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DynamicDBModel entity) {
        // A null id marks an entity that has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
