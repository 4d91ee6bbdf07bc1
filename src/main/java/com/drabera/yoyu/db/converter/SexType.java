package com.drabera.yoyu.db.converter;

/**
 * 用户性别，经 {@link SexTypeConverter} 存入 USER_DBMODEL 的 SEX 列
 */
public enum SexType {
    /**
     * Stored values come from SexTypeConverter's switch, not from the ordinals.
     */
    man, woman, not
}
