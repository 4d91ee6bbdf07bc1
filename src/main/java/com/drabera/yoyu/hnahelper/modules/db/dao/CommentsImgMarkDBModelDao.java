/*
 * Maps CommentsImgMarkDBModel to the COMMENTS_IMG_MARK_DBMODEL table for greenDAO. createTable
 * defines eight columns; the two bindValues methods write an entity's fields into statement slots
 * 1 to 8 in column order; the readEntity methods read them back from cursor positions offset+0 to
 * offset+7. Column order, Property ordinals and bind slots must stay in step, or fields land in
 * the wrong columns. queryByImageId adds the one custom lookup, the marks of one picture, which
 * CommentsImgDBModel.getMarks uses.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/** DAO for table "COMMENTS_IMG_MARK_DBMODEL". */
public class CommentsImgMarkDBModelDao extends AbstractDao<CommentsImgMarkDBModel, Long> {

    public static final String TABLENAME = "COMMENTS_IMG_MARK_DBMODEL";

    /** Properties of entity CommentsImgMarkDBModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Links the mark to its parent picture by holding the CommentsImgDBModel id; it is the
         * only column queryByImageId filters on.
         */
        public final static Property imageId = new Property(1, long.class, "imageId", false, "IMAGE_ID");
        public final static Property name = new Property(2, String.class, "name", false, "NAME");
        public final static Property text = new Property(3, String.class, "text", false, "TEXT");
        public final static Property type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property offsetX = new Property(5, float.class, "offsetX", false, "OFFSET_X");
        public final static Property offsetY = new Property(6, float.class, "offsetY", false, "OFFSET_Y");
        public final static Property position = new Property(7, long.class, "position", false, "POSITION");
    }

    /** Cached query used by {@link #queryByImageId(Long)}. */
    private Query<CommentsImgMarkDBModel> imageIdQuery;

    public CommentsImgMarkDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // This is an empty string when ifNotExists is false, so creating a table that already
        // exists fails instead of being skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is AUTOINCREMENT, so SQLite assigns a new id when none is bound. NAME and TEXT are
        // the only nullable columns, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENTS_IMG_MARK_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_ID\" INTEGER NOT NULL ," + // 1: imageId
                "\"NAME\" TEXT," + // 2: name
                "\"TEXT\" TEXT," + // 3: text
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"OFFSET_X\" REAL NOT NULL ," + // 5: offsetX
                "\"OFFSET_Y\" REAL NOT NULL ," + // 6: offsetY
                "\"POSITION\" INTEGER NOT NULL );"); // 7: position
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENTS_IMG_MARK_DBMODEL\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentsImgMarkDBModel entity) {
        // Clears the bindings from the statement's previous use. Otherwise a reused statement
        // would keep an old id, name or text in any slot this entity skips because its value is
        // null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // For a new entity slot 1 is left unbound, which binds NULL, so the database picks the
            // id.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getImageId());
        if (entity.getName() != null) {
            stmt.bindString(3, entity.getName());
        }
        if (entity.getText() != null) {
            stmt.bindString(4, entity.getText());
        }
        stmt.bindLong(5, entity.getType());
        // The floats widen to double for binding and come back through cursor.getFloat, so a value
        // such as 0.25f makes the round trip unchanged.
        stmt.bindDouble(6, entity.getOffsetX());
        stmt.bindDouble(7, entity.getOffsetY());
        stmt.bindLong(8, entity.getPosition());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentsImgMarkDBModel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getImageId());
        if (entity.getName() != null) {
            stmt.bindString(3, entity.getName());
        }
        if (entity.getText() != null) {
            stmt.bindString(4, entity.getText());
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindDouble(6, entity.getOffsetX());
        stmt.bindDouble(7, entity.getOffsetY());
        stmt.bindLong(8, entity.getPosition());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CommentsImgMarkDBModel readEntity(Cursor cursor, int offset) {
        // Positions are relative to offset, so the same code can read a row whose columns start
        // partway into a joined cursor. Name and text are checked for NULL, while the NOT NULL
        // columns are read directly.
        CommentsImgMarkDBModel entity = new CommentsImgMarkDBModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // imageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.getInt(offset + 4), // type
            cursor.getFloat(offset + 5), // offsetX
            cursor.getFloat(offset + 6), // offsetY
            cursor.getLong(offset + 7) // position
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommentsImgMarkDBModel entity, int offset) {
        // Refills an existing entity in place, in the same column order as the constructor call
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImageId(cursor.getLong(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setOffsetX(cursor.getFloat(offset + 5));
        entity.setOffsetY(cursor.getFloat(offset + 6));
        entity.setPosition(cursor.getLong(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CommentsImgMarkDBModel entity, long rowId) {
        // Writes the row id SQLite assigned back onto the entity, so a mark inserted with a null
        // id carries its new key afterwards.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CommentsImgMarkDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CommentsImgMarkDBModel entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** Returns the marks whose imageId equals the given value. */
    public List<CommentsImgMarkDBModel> queryByImageId(Long imageId) {
        // Builds the query once under the DAO's lock, so two threads calling at the same time
        // cannot both build it and overwrite each other.
        synchronized (this) {
            if (imageIdQuery == null) {
                QueryBuilder<CommentsImgMarkDBModel> queryBuilder = queryBuilder();
                // placeholder value, bound as parameter 0 on each call
                queryBuilder.where(Properties.imageId.eq((Object)null));
                imageIdQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting parameter 0 here
        // cannot change the value another thread is using.
        Query<CommentsImgMarkDBModel> query = imageIdQuery.forCurrentThread();
        // Parameter 0 is the imageId placeholder set when the query was built. For example, 42
        // returns the marks stored with IMAGE_ID 42.
        query.setParameter(0, imageId);
        return query.list();
    }

}
