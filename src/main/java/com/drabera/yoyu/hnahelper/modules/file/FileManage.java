package com.drabera.yoyu.hnahelper.modules.file;

import android.content.Context;
import android.support.annotation.NonNull;

import com.drabera.yoyu.hnahelper.HNAHelper;

import java.io.File;

import jc.sky.modules.appconfig.Property;
import jc.sky.modules.appconfig.SKYProperties;

public class FileManage extends SKYProperties {

    @Property("id")
    public String appId;

    @Property("name")
    public String name;

    @Property("type")
    public int type;

    @Property("initVersion")
    public int initVersion;

    @Property("sourceUrl")
    public String sourceUrl;

    @Property("apkPatchUrl")
    public String apkPatchUrl;

    @Property("title")
    public String title;

    @Property("shareImgPath")
    public String shareImgPath;

    /**
     * Only this flag is a boolean; the other "is..." flags are ints.
     */
    @Property("isSplash")
    public boolean splashEnabled;

    @Property("isNotify")
    public int notifyEnabled;

    @Property("isHdPic")
    public int hdPicEnabled;

    @Property("isSetLabel")
    public int labelSet;

    @Property("splashId")
    public String splashId;

    @Property("splashType")
    public int splashType;

    @Property("h5New")
    public int h5New;

    @Property("device_id")
    public String deviceId;

    @Property("cityID")
    public long cityId;

    @Property("cityName")
    public String cityName;

    @Property("isNew")
    public int isNew;

    @Property("tempText")
    public String tempText;

    @Property("msgCount")
    public int msgCount;

    @Property("isBlackListFirstTip")
    public int blackListFirstTip;

    @Override
    public String initTag() {
        // Separates these entries from the "StateConfig" set in AttachmentManage.
        return "AppConfig";
    }

    @Override
    public int initType() {
        return 2;
    }

    public FileManage(@NonNull Context context) {
        super(context);
    }

    /**
     * Android returns null from getExternalFilesDir when shared storage is unavailable.
     */
    @Override
    public File getPropertyFilePath() {
       return HNAHelper.getInstance().getExternalFilesDir("");
    }
}
