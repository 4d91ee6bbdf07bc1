/*
 * Maps CommentsImgDBModel objects to rows of COMMENTS_IMG_DBMODEL with greenDAO, and adds
 * queryByCid, which lists the rows for one CID value through a query built once and reused. As in
 * the other mappers, bindValues and readEntity pair entity getters with columns whose names differ
 * from them. The slot numbers, cursor offsets and setter calls therefore have to stay in step.
 * Each entity also receives the DaoSession through attachEntity.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.CommentsImgDBModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** DAO for table "COMMENTS_IMG_DBMODEL". */
public class CommentsImgDBModelDao extends AbstractDao<CommentsImgDBModel, Long> {

    public static final String TABLENAME = "COMMENTS_IMG_DBMODEL";

    /** Properties of entity CommentsImgDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The cid property is a Long, but its CID column is NOT NULL, so every row needs a value.
         */
        public final static Property cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property path = new Property(2, String.class, "path", false, "PATH");
        public final static Property serverPath = new Property(3, String.class, "serverPath", false, "SERVER_PATH");
        /**
         * The Java name isCover maps to the column IS_CONVER, and queries through this property
         * use that column.
         */
        public final static Property isCover = new Property(4, int.class, "isCover", false, "IS_CONVER");
        public final static Property state = new Property(5, int.class, "state", false, "STATE");
        public final static Property width = new Property(6, int.class, "width", false, "WIDTH");
        public final static Property height = new Property(7, int.class, "height", false, "HEIGHT");
        public final static Property time = new Property(8, long.class, "time", false, "TIME");
        /**
         * scale is the only REAL column and, unlike the others, keeps a lower-case column name.
         */
        public final static Property scale = new Property(9, float.class, "scale", false, "scale");
    }

    private DaoSession daoSession;

    /** Cached query used by {@link #queryByCid(Long)}. */
    private Query<CommentsImgDBModel> cidQuery;

    public CommentsImgDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CID and every column from IS_CONVER onward are NOT NULL, so their values are always
        // bound; PATH and SERVER_PATH accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTS_IMG_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CID\" INTEGER NOT NULL ," + // 1: cid
                "\"PATH\" TEXT," + // 2: path
                "\"SERVER_PATH\" TEXT," + // 3: serverPath
                "\"IS_CONVER\" INTEGER NOT NULL ," + // 4: isCover
                "\"STATE\" INTEGER NOT NULL ," + // 5: state
                "\"WIDTH\" INTEGER NOT NULL ," + // 6: width
                "\"HEIGHT\" INTEGER NOT NULL ," + // 7: height
                "\"TIME\" INTEGER NOT NULL ," + // 8: time
                "\"scale\" REAL NOT NULL );"); // 9: scale
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTS_IMG_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentsImgDBModel entity) {
        // Clearing first makes a skipped null path bind as NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Mapping: comment id goes to CID, image URL to PATH, path to SERVER_PATH, width to
        // IS_CONVER, height to STATE, offset X to WIDTH, offset Y to HEIGHT, sort index to TIME
        // and scale to scale.
        stmt.bindLong(2, entity.getCommentId());
 
        String path = entity.getImageUrl();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String serverPath = entity.getPath();
        if (serverPath != null) {
            stmt.bindString(4, serverPath);
        }
        stmt.bindLong(5, entity.getWidth());
        stmt.bindLong(6, entity.getHeight());
        stmt.bindLong(7, entity.getOffsetX());
        stmt.bindLong(8, entity.getOffsetY());
        stmt.bindLong(9, entity.getSortIndex());
        // The float scale widens to double for binding and is read back with getFloat, so it comes
        // back as a float.
        stmt.bindDouble(10, entity.getScale());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentsImgDBModel entity) {
        // Same slots and order as the DatabaseStatement version above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCommentId());
 
        String path = entity.getImageUrl();
        if (path != null) {
            stmt.bindString(3, path);
        }
 
        String serverPath = entity.getPath();
        if (serverPath != null) {
            stmt.bindString(4, serverPath);
        }
        stmt.bindLong(5, entity.getWidth());
        stmt.bindLong(6, entity.getHeight());
        stmt.bindLong(7, entity.getOffsetX());
        stmt.bindLong(8, entity.getOffsetY());
        stmt.bindLong(9, entity.getSortIndex());
        stmt.bindDouble(10, entity.getScale());
    }

    @Override
    protected final void attachEntity(CommentsImgDBModel entity) {
        // The base class's handling runs first, then the entity receives the session this DAO was
        // built with.
        super.attachEntity(entity);
        entity.attach(daoSession);
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentsImgDBModel readEntity(Cursor cursor, int offset) {
        // Passes the ten columns in table order; only the id and the two text columns are checked
        // for NULL, since the rest are NOT NULL.
        CommentsImgDBModel entity = new CommentsImgDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // path
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // serverPath
            cursor.getInt(offset + 4), // isCover
            cursor.getInt(offset + 5), // state
            cursor.getInt(offset + 6), // width
            cursor.getInt(offset + 7), // height
            cursor.getLong(offset + 8), // time
            cursor.getFloat(offset + 9) // scale
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentsImgDBModel entity, int offset) {
        // Refills an existing object through setters that follow the bindValues mapping, so a
        // width stored in IS_CONVER returns to width and a sort index stored in TIME returns to
        // the sort index.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCommentId(cursor.getLong(offset + 1));
        entity.setImageUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWidth(cursor.getInt(offset + 4));
        entity.setHeight(cursor.getInt(offset + 5));
        entity.setOffsetX(cursor.getInt(offset + 6));
        entity.setOffsetY(cursor.getInt(offset + 7));
        entity.setSortIndex(cursor.getLong(offset + 8));
        entity.setScale(cursor.getFloat(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentsImgDBModel entity, long rowId) {
        // Puts the new row id on the object so later updates and deletes address this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentsImgDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommentsImgDBModel entity) {
        // An object with a null id has not been stored yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the rows whose cid equals the given value. */
    public List<CommentsImgDBModel> queryByCid(Long cid) {
        // Only building the shared query is locked, so two first callers cannot both build it;
        // later calls skip the builder.
        synchronized (this) {
            if (cidQuery == null) {
                QueryBuilder<CommentsImgDBModel> queryBuilder = queryBuilder();
                // placeholder value, bound as parameter 0 on each call
                queryBuilder.where(Properties.cid.eq((Object)null));
                cidQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own instance of the cached query, so setting the
        // parameter here does not change a query another thread is running.
        Query<CommentsImgDBModel> query = cidQuery.forCurrentThread();
        // Parameter 0 is the CID placeholder from the where clause; for cid 42, the query lists
        // every row whose CID is 42.
        query.setParameter(0, cid);
        // Returns all matching rows at once; a cid with no rows gives an empty list.
        return query.list();
    }

}
