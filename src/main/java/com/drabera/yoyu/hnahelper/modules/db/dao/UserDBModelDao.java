/*
 * Maps UserDBModel entities to the nine-column USER_DBMODEL table, with SexTypeConverter turning
 * the sex enum into an integer on write and back on read. bindValues fills parameters 1 to 9,
 * readEntity reads offsets 0 to 8 in the same order, and updateKeyAfterInsert writes the row id
 * into the entity. Values are tied to columns by position, not by column name. Signature, city and
 * phone go to parameters 5, 6 and 7, which are the MOBILE, TOKEN and PLACE columns, and they are
 * read back from offsets 4, 5 and 6 into those same entity fields.
 */
package com.drabera.yoyu.hnahelper.modules.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.db.converter.SexTypeConverter;
import com.drabera.yoyu.db.model.UserDBModel;

import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 *  用户登录信息
 */
public class UserDBModelDao extends AbstractDao<UserDBModel, Long> {

    public static final String TABLENAME = "USER_DBMODEL";

    /**
     * 映射字段
     */
    public static class Properties {
        /**
         * The id is a primitive long in a NOT NULL column, so readKey and readEntity read it
         * without a null check.
         */
        public final static Property idProperty = new Property(0, long.class, "id", true, "_id");     //id
        public final static Property nameProperty = new Property(1, String.class, "name", false, "USERNAME");   //用户名
        public final static Property avaterProperty = new Property(2, String.class, "avater", false, "AVATER");   //用户头像
        /**
         * Declared as Integer because the column holds the converter's integer form of SexType,
         * not the enum itself.
         */
        public final static Property sexProperty = new Property(3, Integer.class, "sex", false, "SEX");   //性别
        public final static Property mobileProperty = new Property(4, String.class, "mobile", false, "MOBILE");   //手机号
        public final static Property tokenProperty = new Property(5, String.class, "token", false, "TOKEN");
        public final static Property placeProperty = new Property(6, String.class, "place", false, "PLACE");   //住址
        public final static Property birthdayProperty = new Property(7, long.class, "birthday", false, "BIRTHDAY");   //生日
        public final static Property userIdProperty = new Property(8, long.class, "userId", false, "USERID");   //用户id
    }

    /** ============ 自定义数据类型转换 ================ */
    private final SexTypeConverter sexConverter = new SexTypeConverter();


    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // BIRTHDAY and USERID are NOT NULL, which matches the unconditional bindLong calls for
        // parameters 8 and 9. SEX and the text columns accept NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DBMODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: name
                "\"AVATER\" TEXT," + // 2: avater
                "\"SEX\" INTEGER," + // 3: sex
                "\"MOBILE\" TEXT," + // 4: mobile
                "\"TOKEN\" TEXT," + // 5: token
                "\"PLACE\" TEXT," + // 6: place
                "\"BIRTHDAY\" INTEGER NOT NULL ," + // 7: birthday
                "\"USERID\" INTEGER NOT NULL );"); // 8: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DBMODEL\"";
        db.execSQL(sql);
    }

    public UserDBModelDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserDBModel entity) {
        // Clearing first makes a null nickname, avatar, sex or text field go in as NULL, instead
        // of a value left from an earlier use of the statement.
        stmt.clearBindings();

        // The id is bound without a check because it is a primitive, so every entity supplies a
        // value here. SQLite stores that value as the row's key as given.
        stmt.bindLong(1, entity.getId());

        String name = entity.getNickname();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avater = entity.getAvatar();
        if (avater != null) {
            stmt.bindString(3, avater);
        }

        SexType sex = entity.getSex();
        if (sex != null) {
            // The converter's integer lands in SEX. If sex is null the parameter stays NULL, and
            // readEntity turns that back into null.
            stmt.bindLong(4, sexConverter.convertToDatabaseValue(sex));
        }

        String sign = entity.getSignature();
        if (sign != null) {
            stmt.bindString(5, sign);
        }

        String place = entity.getCity();
        if (place != null) {
            stmt.bindString(6, place);
        }

        String mobile = entity.getPhone();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        // Creation time fills BIRTHDAY as parameter 8, and readEntity reads it back from offset 7
        // through setCreateTime.
        stmt.bindLong(8, entity.getCreateTime());

        stmt.bindLong(9, entity.getUserId());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserDBModel entity) {
        // Mirror of the DatabaseStatement variant for a raw Android SQLiteStatement. Its parameter
        // order must match the other variant and the readEntity offsets.
        stmt.clearBindings();

        stmt.bindLong(1, entity.getId());

        String name = entity.getNickname();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String avater = entity.getAvatar();
        if (avater != null) {
            stmt.bindString(3, avater);
        }

        SexType sex = entity.getSex();
        if (sex != null) {
            stmt.bindLong(4, sexConverter.convertToDatabaseValue(sex));
        }

        String token = entity.getSignature();
        if (token != null) {
            stmt.bindString(5, token);
        }

        String place = entity.getCity();
        if (place != null) {
            stmt.bindString(6, place);
        }

        String mobile = entity.getPhone();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }

        stmt.bindLong(8, entity.getCreateTime());

        stmt.bindLong(9, entity.getUserId());
     }
    @Override
    protected final Long updateKeyAfterInsert(UserDBModel entity, long rowId) {
        // Overwrites the entity's id with the row id that SQLite reports. For this INTEGER PRIMARY
        // KEY column, that equals the bound id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserDBModel entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserDBModel entity) {
        // Any call to this throws, so greenDAO operations that consult hasKey, such as save, fail
        // with UnsupportedOperationException for this entity.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset + 0);
    }

    @Override
    public UserDBModel readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow cursor offsets 0 to 8. Sex goes through the converter only
        // when its column is not NULL, so a NULL SEX gives a null SexType.
        UserDBModel entity = new UserDBModel( //
                cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // avater
                cursor.isNull(offset + 3) ? null : sexConverter.convertToEntityProperty(cursor.getInt(offset + 3)), // sex
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // sign
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // place
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.getLong(offset + 7), // createTime
                cursor.getLong(offset + 8) // userId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserDBModel entity, int offset) {
        // Fills an existing entity from the row, using the same offsets and null handling as the
        // constructor-based readEntity above. A change to one must also be made to the other.
        entity.setId(cursor.getLong(offset + 0));
        entity.setNickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAvatar(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : sexConverter.convertToEntityProperty(cursor.getInt(offset + 3)));
        entity.setSignature(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCity(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setUserId(cursor.getLong(offset + 8));
     }

 }
