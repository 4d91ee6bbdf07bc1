/*
 * Maps DraftDBModel to the DRAFT_DBMODEL table for greenDAO. createTable defines four columns, the
 * bindValues methods write an entity into statement slots 1 to 4, and the readEntity methods read
 * cursor positions offset+0 to offset+3. The column for the entity's userId is exposed as
 * Properties.cId, so queries that look up a draft by its owner must filter on cId; there is no
 * userId property.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.DraftDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "DRAFT_DBMODEL". */
public class DraftDBModelDao extends AbstractDao<DraftDBModel, Long> {

    public static final String TABLENAME = "DRAFT_DBMODEL";

    /** Properties of entity DraftDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /** Holds the entity's userId: the id a draft is saved and looked up under. */
        public final static Property cId = new Property(1, long.class, "cId", false, "C_ID");
        public final static Property content = new Property(2, String.class, "content", false, "CONTENT");
        public final static Property updateTime = new Property(3, long.class, "updateTime", false, "UPDATE_TIME");
    }


    public DraftDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CONTENT is the only nullable column. C_ID and UPDATE_TIME are NOT NULL, which the
        // primitive long fields always satisfy.
        db.execSQL("CREATE TABLE " + constraint + "\"DRAFT_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"C_ID\" INTEGER NOT NULL ," + // 1: cId
                "\"CONTENT\" TEXT," + // 2: content
                "\"UPDATE_TIME\" INTEGER NOT NULL );"); // 3: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRAFT_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DraftDBModel entity) {
        // Clears the previous bindings, so a reused statement does not keep an old id or content
        // in a slot that is skipped for null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bound only for a stored draft. Left unbound, slot 1 is NULL and AUTOINCREMENT
            // assigns the next id.
            stmt.bindLong(1, id);
        }
        // Slot 2 is C_ID and is fed from the userId field; for example, a draft saved for id 7
        // binds 7 here.
        stmt.bindLong(2, entity.getUserId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getUpdateTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DraftDBModel entity) {
        // Must bind exactly as the DatabaseStatement overload above does. greenDAO calls one or
        // the other depending on the statement type, so any change has to go into both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(3, content);
        }
        stmt.bindLong(4, entity.getUpdateTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DraftDBModel readEntity(Cursor cursor, int offset) {
        // Reads columns relative to offset; position offset+1 (C_ID) becomes userId through the
        // constructor.
        DraftDBModel entity = new DraftDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // content
            cursor.getLong(offset + 3) // updateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DraftDBModel entity, int offset) {
        // Overwrites every field of an existing entity, including setting a null id if the row has
        // none.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getLong(offset + 1));
        entity.setContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUpdateTime(cursor.getLong(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DraftDBModel entity, long rowId) {
        // Writes the new row id back, so a later update or delete of the same object reaches that
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DraftDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DraftDBModel entity) {
        // A null id means the draft has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
