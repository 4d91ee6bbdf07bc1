/*
 * Gives out one helper per third-party platform, all built from the same Application. The
 * statistics helper exists from construction and is started by init(). The QQ/WeChat, Weibo and
 * location helpers are created on first request and then reused, and their getters are
 * synchronized so concurrent first calls share one instance.
 */
package com.drabera.yoyu.hnahelper.modules.thirdpart;

import android.app.Application;

import com.drabera.yoyu.hnahelper.modules.thirdpart.map.BaiduManage;
import com.drabera.yoyu.hnahelper.modules.thirdpart.tencent.TencentManage;
import com.drabera.yoyu.hnahelper.modules.thirdpart.umeng.UMengManage;
import com.drabera.yoyu.hnahelper.modules.thirdpart.umeng.UMengTracker;
import com.drabera.yoyu.hnahelper.modules.thirdpart.weibo.WeiboManage;

/**
 * 第三方平台服务管理：统计、QQ/微信、微博、定位
 */
public class ThirdPartManage {

    private final Application application;
    private final UMengManage uMengManage = new UMengManage();
    private TencentManage tencentManage;
    private WeiboManage weiboManage;
    private BaiduManage baiduManage;

    public ThirdPartManage(Application application) {
        this.application = application;
    }

    /**
     * 初始化第三方平台（统计）
     */
    public void init() {
        // Only statistics is initialised here; the other helpers are built later by their getters.
        uMengManage.init(application);
    }

    /**
     * 跟页面生命周期相关的统计
     */
    public UMengTracker getLifecycleHandler() {
        // Returns the same statistics object, seen through its UMengTracker type.
        return uMengManage;
    }

    /**
     * QQ、微信的登录和分享
     */
    public synchronized TencentManage getTencentManage() {
        if (tencentManage == null) {
            tencentManage = new TencentManage(application);
        }
        return tencentManage;
    }

    /**
     * 微博的登录和分享
     */
    public synchronized WeiboManage getWeiboManage() {
        if (weiboManage == null) {
            weiboManage = new WeiboManage();
        }
        return weiboManage;
    }

    /**
     * 定位
     */
    public synchronized BaiduManage getBaiduManage() {
        if (baiduManage == null) {
            baiduManage = new BaiduManage(application);
        }
        return baiduManage;
    }
}
