/*
 * Maps TagDBModel entities to the two-column TAG_DBMODEL table: a nullable auto-increment key and
 * the tag text. bindValues writes an entity into a statement, readKey and readEntity read a cursor
 * row back, and updateKeyAfterInsert stores the row id that SQLite assigned. Bind index n pairs
 * with cursor offset n - 1.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.TagDBModel;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 *  话题数据
 */
public class TagDBModelDao extends AbstractDao<TagDBModel, Long> {

    public static final String TABLENAME = "TAG_DBMODEL";

    /**
     * 映射字段
     */
    public static class Properties {

        /**
         * Ordinal 0 is the primary key in the _id column. Ordinal 1 below holds the entity's name
         * in TAG_NAME.
         */
        public final static Property idProperty = new Property(0, Long.class, "id", true, "_id");     //id

        public final static Property tagProperty  = new Property(1, String.class, "tag", false, "TAG_NAME");   //标签名称

    }

        /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TAG_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TAG_NAME\" TEXT);"); // 1: tag
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TAG_DBMODEL\"";
        db.execSQL(sql);
    }


    public TagDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TagDBModel entity) {
        // Clearing first turns a skipped null field into NULL. Without it, a null id or name would
        // keep the value bound on an earlier use of the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the key. For example, if 6 is the
        // largest id ever used, the new row gets 7, which updateKeyAfterInsert copies into the
        // entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
    
        String tag = entity.getName();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
    }

    /**
     * Same steps as the DatabaseStatement variant, but for a raw Android SQLiteStatement. A change
     * to one belongs in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagDBModel entity) {
        stmt.clearBindings();
    
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String tag = entity.getName();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
    }


    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TagDBModel readEntity(Cursor cursor, int offset) {
        TagDBModel entity = new TagDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TagDBModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TagDBModel entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TagDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TagDBModel entity) {
        // An entity without an id counts as new, so a save inserts it instead of updating it.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
