/*
 * greenDAO calls these two methods to read and write the column, and they undo each other only for
 * 0, 1 and 2.
 */
package com.drabera.yoyu.db.converter;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * SexType 与数据库整数互转：1 男，2 女，0 未设置（与接口的 gender 取值一致）
 */
public class SexTypeConverter implements PropertyConverter<SexType, Integer> {

    @Override
    public SexType convertToEntityProperty(Integer databaseValue) {
        // Unboxing a null databaseValue throws NullPointerException, and any number other than 1
        // or 2, such as 0 or 5, reads as not.
        switch (databaseValue) {
            case 1:
                return SexType.man;
            case 2:
                return SexType.woman;
            default:
                return SexType.not;
        }
    }

    @Override
    public Integer convertToDatabaseValue(SexType entityProperty) {
        switch (entityProperty) {
            case man:
                return 1;
            case woman:
                return 2;
            default:
                return 0;
        }
    }
}
