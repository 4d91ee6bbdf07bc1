/*
 * Maps TagDBModel objects to rows of APP_DBMODEL for greenDAO. bindValues writes the long key and
 * the name into statement slots 1 and 2. readEntity and readKey read them back from a cursor,
 * starting at a given column offset. updateKeyAfterInsert copies the new row id onto the object.
 * The class defines no table creation, and its protected constructor passes no config or session
 * to AbstractDao.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.TagDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "APP_DBMODEL". */
public class AppDBModelDao extends AbstractDao<TagDBModel, Long> {

    public static final String TABLENAME = "APP_DBMODEL";

    /** Properties of entity TagDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The key is a primitive long, so every object always carries an id; the name is stored in
         * the TAG_NAME column.
         */
        public final static Property id = new Property(0, long.class, "id", true, "_id");
        public final static Property tag = new Property(1, String.class, "tag", false, "TAG_NAME");
    }


    protected AppDBModelDao() {
        super(null, null);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TagDBModel entity) {
        // Clearing first matters because a null name skips slot 2, which must then be NULL rather
        // than the value left from the previous entity.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String tag = entity.getName();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TagDBModel entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
 
        String tag = entity.getName();
        if (tag != null) {
            stmt.bindString(2, tag);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key without a null check, since the id property is a primitive long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TagDBModel readEntity(Cursor cursor, int offset) {
        // TAG_NAME holding NULL comes back as a null name, the same case in which bindValues
        // leaves slot 2 unbound.
        TagDBModel entity = new TagDBModel( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // tag
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TagDBModel entity, int offset) {
        entity.setId(cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TagDBModel entity, long rowId) {
        // Stores the row id from the insert on the object and returns it as the key.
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
        // Any caller asking whether a TagDBModel has a key gets this exception instead of an
        // answer.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
