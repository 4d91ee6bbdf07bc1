/*
 * Maps SearchHistoryDBModel entities to rows of the SEARCH_HISTORY_DBMODEL table for greenDAO,
 * with the columns _id, CONTENT and TIME in that order. On writes, bindValues fills statement
 * parameters 1 to 3 from the id, keyword and search time. On reads, readKey and both readEntity
 * forms take the same three values from cursor columns offset+0 to offset+2. After an insert,
 * updateKeyAfterInsert copies the new row id into the entity, and getKey and hasKey then report
 * that id. The column order in createTable, the Properties ordinals and these indexes must stay
 * aligned.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.SearchHistoryDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "SEARCH_HISTORY_DBMODEL". */
public class SearchHistoryDBModelDao extends AbstractDao<SearchHistoryDBModel, Long> {

    public static final String TABLENAME = "SEARCH_HISTORY_DBMODEL";

    /** Properties of entity SearchHistoryDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag tie this property to the _id column, cursor offset+0
         * and bind index 1.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /** The searched keyword. */
        public final static Property content = new Property(1, String.class, "content", false, "CONTENT");
        /** When the keyword was last searched. */
        public final static Property time = new Property(2, long.class, "time", false, "TIME");
    }


    public SearchHistoryDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A null _id lets AUTOINCREMENT assign the next row id. TIME is NOT NULL, which is why
        // bindValues binds it without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CONTENT\" TEXT," + // 1: content
                "\"TIME\" INTEGER NOT NULL );"); // 2: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryDBModel entity) {
        // Clearing first matters when the statement is reused. A null id or keyword skips its
        // bind, and that parameter must then read NULL rather than the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getKeyword();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getSearchTime());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryDBModel entity) {
        // Same binding as the DatabaseStatement form, for a raw SQLiteStatement; the two must
        // change together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String content = entity.getKeyword();
        if (content != null) {
            stmt.bindString(2, content);
        }
        stmt.bindLong(3, entity.getSearchTime());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SearchHistoryDBModel readEntity(Cursor cursor, int offset) {
        SearchHistoryDBModel entity = new SearchHistoryDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // content
            cursor.getLong(offset + 2) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SearchHistoryDBModel entity, int offset) {
        // Refills an existing instance in place instead of creating a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchTime(cursor.getLong(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryDBModel entity, long rowId) {
        // rowId comes from the insert; once it is set, hasKey returns true for this entity.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SearchHistoryDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SearchHistoryDBModel entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
