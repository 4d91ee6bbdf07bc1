/*
 * A plain holder for one error record: the constructor that takes every field fills them all, and
 * each field has a getter and a setter with no logic or checks between them.
 */
package com.drabera.yoyu.db.model;

/**
 * 应用错误记录，表 APP_ERROR_DBMODEL
 */
public class AppErrorDBModel {

    /**
     * A boxed Long, so unlike typeCode it can hold null.
     */
    private Long id;

    private int typeCode;

    private String appVersion;

    private String deviceType;

    private String typeDesc;

    private String logInfo;

    /**
     * The arguments follow the field order; there is no constructor without arguments, so each
     * instance starts with all six values given, and the object fields may be null.
     */
    public AppErrorDBModel(Long id, int typeCode, String appVersion, String deviceType, String typeDesc, String logInfo) {
        this.id = id;
        this.typeCode = typeCode;
        this.appVersion = appVersion;
        this.deviceType = deviceType;
        this.typeDesc = typeDesc;
        this.logInfo = logInfo;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(int typeCode) {
        this.typeCode = typeCode;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getLogInfo() {
        return logInfo;
    }

    public void setLogInfo(String logInfo) {
        this.logInfo = logInfo;
    }
}
