/*
 * Holds the logged-in user's profile as one row object, with the sex kept as a SexType value.
 * Unlike the other models here, the id is a primitive long, so it can never be null and is 0 after
 * the no-argument constructor.
 */
package com.drabera.yoyu.db.model;

import com.drabera.yoyu.db.converter.SexType;

/**
 * 登录用户，表 USER_DBMODEL（只存一条）。city 存登录 token（见 UserManage.getToken）
 */
public class UserDBModel {

    /**
     * Because this is a primitive, there is no null "unsaved" state; a fresh object carries 0
     * until setId is called.
     */
    private long id;

    private String nickname;

    private String avatar;

    private SexType sex;

    private String signature;

    private String city;

    private String phone;

    /**
     * Stored as a bare long; the class does no conversion and gives no default beyond 0.
     */
    private long createTime;

    /**
     * Separate from id. id is the row key, while userId is another long stored alongside it; the
     * two are set independently and nothing here keeps them in step.
     */
    private long userId;

    public UserDBModel() {
    }

    public UserDBModel(long id, String nickname, String avatar, SexType sex, String signature, String city,
                       String phone, long createTime, long userId) {
        this.id = id;
        this.nickname = nickname;
        this.avatar = avatar;
        this.sex = sex;
        this.signature = signature;
        this.city = city;
        this.phone = phone;
        this.createTime = createTime;
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public SexType getSex() {
        return sex;
    }

    public void setSex(SexType sex) {
        this.sex = sex;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
