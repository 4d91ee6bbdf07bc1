/*
 * Maps CommentsDBModel objects to rows of COMMENTS_DBMODEL with greenDAO. The column names and the
 * entity's getters differ, so bindValues and both readEntity methods carry a fixed field-to-column
 * mapping that all of them must keep in step. Each entity handled here is also given the
 * DaoSession through attachEntity.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.CommentsDBModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/** DAO for table "COMMENTS_DBMODEL". */
public class CommentsDBModelDao extends AbstractDao<CommentsDBModel, Long> {

    public static final String TABLENAME = "COMMENTS_DBMODEL";

    /** Properties of entity CommentsDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals match the slot numbers in bindValues minus one and the cursor offsets in
         * readEntity.
         */
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        public final static Property sid = new Property(1, String.class, "sid", false, "SID");
        public final static Property tid = new Property(2, long.class, "tid", false, "TID");
        public final static Property title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property content = new Property(4, String.class, "content", false, "CONTENT");
        public final static Property state = new Property(5, int.class, "state", false, "STATE");
        public final static Property type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property time = new Property(7, long.class, "time", false, "TIME");
    }

    /**
     * Kept so attachEntity can pass the session on to each entity.
     */
    private DaoSession daoSession;


    public CommentsDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TID, STATE, TYPE and TIME are NOT NULL, so their values are always bound from primitive
        // getters; SID, TITLE and CONTENT accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTS_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SID\" TEXT," + // 1: sid
                "\"TID\" INTEGER NOT NULL ," + // 2: tid
                "\"TITLE\" TEXT," + // 3: title
                "\"CONTENT\" TEXT," + // 4: content
                "\"STATE\" INTEGER NOT NULL ," + // 5: state
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"TIME\" INTEGER NOT NULL );"); // 7: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, execSQL fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTS_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentsDBModel entity) {
        // Clearing first makes a skipped null field bind as NULL rather than keep the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so SQLite picks the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Mapping: content goes to SID, create time to TID, user name to TITLE, user avatar to
        // CONTENT, like count to STATE, comment count to TYPE and timestamp to TIME.
        String sid = entity.getContent();
        if (sid != null) {
            stmt.bindString(2, sid);
        }
        stmt.bindLong(3, entity.getCreateTime());
 
        String tid = entity.getUserName();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String title = entity.getUserAvatar();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getLikeCount());
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getTimestamp());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentsDBModel entity) {
        // Same slots and order as the DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sid = entity.getContent();
        if (sid != null) {
            stmt.bindString(2, sid);
        }
        stmt.bindLong(3, entity.getCreateTime());
 
        String tid = entity.getUserName();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String title = entity.getUserAvatar();
        if (title != null) {
            stmt.bindString(5, title);
        }
        stmt.bindLong(6, entity.getLikeCount());
        stmt.bindLong(7, entity.getCommentCount());
        stmt.bindLong(8, entity.getTimestamp());
    }

    @Override
    protected final void attachEntity(CommentsDBModel entity) {
        // The base class's handling runs first, then the entity receives the session this DAO was
        // built with.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the _id column at the offset is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentsDBModel readEntity(Cursor cursor, int offset) {
        // Passes the eight columns in table order; NULL is checked only for the id and the
        // nullable text columns.
        CommentsDBModel entity = new CommentsDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sid
            cursor.getLong(offset + 2), // tid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // content
            cursor.getInt(offset + 5), // state
            cursor.getInt(offset + 6), // type
            cursor.getLong(offset + 7) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentsDBModel entity, int offset) {
        // Writes the columns back through setters that follow the bindValues mapping, so SID
        // refills content and TITLE refills the user name.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.getLong(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserAvatar(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLikeCount(cursor.getInt(offset + 5));
        entity.setCommentCount(cursor.getInt(offset + 6));
        entity.setTimestamp(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentsDBModel entity, long rowId) {
        // Puts the new row id on the object so later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentsDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommentsDBModel entity) {
        // An object with a null id has not been stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    

}
