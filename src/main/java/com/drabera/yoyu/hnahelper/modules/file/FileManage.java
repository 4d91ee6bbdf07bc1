/*
 * Declares the app's general settings as SKYProperties fields, each bound to the key in its
 * @Property annotation. They cover splash and push targets, the chosen city, share tips,
 * notification and picture flags, message counters and drafts. Unlike AttachmentManage, it
 * overrides getPropertyFilePath to point at HNAHelper's external files directory, and it uses the
 * tag "AppConfig". Most flags are ints; splashEnabled and guideShown are booleans.
 */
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
     * A boolean, unlike the int flags such as notifyEnabled and hdPicEnabled, so code reading it
     * must not compare it with 1.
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

    /**
     * Keyed with an underscore, unlike the camel-case keys around it. The key string must stay
     * exactly as written, or values already kept under it are no longer found.
     */
    @Property("device_id")
    public String deviceId;

    /**
     * A long, matching the cityId that AppInitModel.CityChangeModel reads from "vcityId".
     */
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

    /**
     * 兴趣标签引导：0 未完成（启动时打开兴趣界面），1 已完成或跳过
     */
    @Property("interestConfig")
    public int interestConfig;

    /**
     * 启动页点击后要打开的内容，与 splashType 成对：启动页写入，首页读取后清空
     */
    @Property("splashValue")
    public String splashValue;

    @Property("pushType")
    public int pushType;

    @Property("pushValue")
    public String pushValue;

    @Property("labelName")
    public String labelName;

    @Property("shareTipsDesc")
    public String shareTipsDesc;

    @Property("shareTipsTitle")
    public String shareTipsTitle;

    @Property("shareTipsPic")
    public String shareTipsPic;

    @Property("h5NewFlag")
    public int h5NewFlag;

    /**
     * 系统通知开关状态：1 打开，0 关闭
     */
    @Property("notifyState")
    public int notifyState;

    @Property("notifyFlag")
    public int notifyFlag;

    /**
     * 非Wi-Fi下显示图片：1 显示
     */
    @Property("picFlag")
    public int picFlag;

    @Property("lastArticle")
    public String lastArticle;

    /**
     * 未发出的回复草稿
     */
    @Property("replayDraft")
    public String replayDraft;

    @Property("messageState")
    public int messageState;

    @Property("messageCount")
    public int messageCount;

    @Property("unreadCount")
    public int unreadCount;

    @Property("unreadTipCount")
    public int unreadTipCount;

    @Property("unreadMessageCount")
    public int unreadMessageCount;

    @Property("blacklistTipShown")
    public int blacklistTipShown;

    /**
     * 0 按当前网络上报 net_env，其他值总是按 Wi-Fi 上报
     */
    @Property("netEnvType")
    public int netEnvType;

    /**
     * 新手引导已看过
     */
    @Property("guideShown")
    public boolean guideShown;

    /** The key that the signed-in account is kept under. */
    public String getLoginKey() {
        // A fixed constant, not a @Property field, so every call returns the same key.
        return "loginUserId";
    }

    @Override
    public String initTag() {
        return "AppConfig";
    }

    @Override
    public int initType() {
        // Same type value as AttachmentManage.
        return 2;
    }

    public FileManage(@NonNull Context context) {
        super(context);
    }

    @Override
    public File getPropertyFilePath() {
       // Only FileManage overrides this, so its values live under HNAHelper's external files
       // directory, while AttachmentManage keeps the parent's location.
       return HNAHelper.getInstance().getExternalFilesDir("");
    }
}
