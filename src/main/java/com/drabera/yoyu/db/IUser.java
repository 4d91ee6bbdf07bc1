package com.drabera.yoyu.db;

import com.drabera.yoyu.db.model.UserDBModel;

import jc.sky.core.Impl;

/**
 * 用户数据增删改查
 */
@Impl(User.class)
public interface IUser {
    /**
     * 获取用户信息
     *
     * @return 用户信息
     */
    UserDBModel getUser();

    /**
     * 保存用户信息
     *
     * @param user 用户信息
     * @return 保存用户信息的id
     */
    long insert(UserDBModel user);

    /**
     * 删除用户信息
     */
    void delete(long id);

    /**
     * 删除用户信息
     *
     * @param user 用户信息
     */
    void delete(UserDBModel user);

    /**
     * 更新用户信息
     *
     * @param user 用户信息
     */
    void update(UserDBModel user);
}
