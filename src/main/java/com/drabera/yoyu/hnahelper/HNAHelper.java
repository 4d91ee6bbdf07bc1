/*
 * Static entry points that reach each app module through the framework's manager, cast to
 * HNAModulesManage. Every getter therefore needs the bind's getModulesManage to have returned that
 * type, otherwise the cast throws ClassCastException. The modules themselves are created lazily
 * and cached inside HNAModulesManage, so repeated calls return the same instance.
 */
package com.drabera.yoyu.hnahelper;

import android.graphics.Typeface;

import com.drabera.yoyu.hnahelper.modules.pulldown.PullManage;
import com.drabera.yoyu.hnahelper.modules.cache.MapManage;
import com.drabera.yoyu.hnahelper.modules.emoji.EmojiManage;
import com.drabera.yoyu.hnahelper.modules.cache.UserManage;
import com.drabera.yoyu.hnahelper.modules.channel.SessionManage;
import com.drabera.yoyu.hnahelper.modules.db.DatabaseManager;
import com.drabera.yoyu.hnahelper.modules.file.AttachmentManage;
import com.drabera.yoyu.hnahelper.modules.file.FileManage;
import com.drabera.yoyu.hnahelper.modules.hotfix.HNAHotFixManage;
import com.drabera.yoyu.hnahelper.modules.thirdpart.ThirdPartManage;
import com.drabera.yoyu.hnahelper.permission.PermissionRequester;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import jc.sky.SKYHelper;
import jc.sky.modules.toast.SKYCusomToast;

import okhttp3.OkHttpClient;

public class HNAHelper extends SKYHelper {
    /**
     * 封装后的内存卡文件管理类
     */
    public static final FileManage getFileManage() {
        return ((HNAModulesManage) getManage()).getFileManage();
    }

    /**
     * 封装后的内存卡附件管理类
     */
    public static final AttachmentManage getAttachmentManage() {
        return ((HNAModulesManage) getManage()).getAttachmentManage();
    }

    /**
     * 渠道管理类
     */
    public static SessionManage getSessionManage() {
        // HNABind reads the channel query parameter through this when the Retrofit adapter is
        // built.
        return ((HNAModulesManage) getManage()).getSessionManage();
    }

    /**
     * 热更新
     */
    public static HNAHotFixManage getHotFixManage() {
        return ((HNAModulesManage) getManage()).getHotFixManage();
    }

    /**
     * 数据库缓存管理类
     */
    public static DatabaseManager getDatabaseManage() {
        return ((HNAModulesManage) getManage()).getDatabaseManage();
    }

    /**
     * 账户管理
     */
    public static UserManage getUserManage() {
        return ((HNAModulesManage) getManage()).getUserManage();
    }

    /**
     * 第三方平台服务管理类
     */
    public static ThirdPartManage getThirdPartManage() {
        return ((HNAModulesManage) getManage()).getThirdPartManage();
    }


    /**
     * 初始化文件下载工具
     */
    public static void initDownloader() {
        // Sets up FileDownloader with an OkHttp client that has a 15-second connect timeout and
        // bypasses any system proxy; HNAModulesManage.init performs the same setup at startup.
        FileDownloader.init(getInstance(), new FileDownloadHelper.OkHttpClientCustomMaker() {
            @Override
            public OkHttpClient customMake() {

                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.connectTimeout(15 * 1000L, TimeUnit.MILLISECONDS);
                builder.proxy(Proxy.NO_PROXY);
                return builder.build();
            }
        },1);
    }

    /**
     * 文件下载工具
     */
    public static FileDownloader getDownloader() {
        // Returns FileDownloader's shared implementation, which is configured by the init above or
        // the one in HNAModulesManage.
        return ((HNAModulesManage) getManage()).getDownloader();
    }

    /**
     * 权限管理
     */
    public static PermissionRequester getPermissionManage() {
        // Hands out the module as the PermissionRequester interface; the concrete object is an
        // HNAPermissionManage.
        return ((HNAModulesManage) getManage()).getPermissionManage();
    }

    public static PullManage getPullManage() {
        return ((HNAModulesManage) getManage()).getPullManage();
    }

    public static SKYCusomToast getToast() {
        return ((HNAModulesManage) getManage()).getToast();
    }

    /**
     * 地图管理
     */
    public static MapManage getMapManage() {
        return ((HNAModulesManage) getManage()).getMapManage();
    }

    public static Typeface getTypeface() {
        // The icon font is loaded from assets only on the first successful call, and the same
        // Typeface is returned afterwards.
        return ((HNAModulesManage) getManage()).getTypeface();
    }

    /**
     * 表情
     */
    public static EmojiManage getEmojiManage() {
        return ((HNAModulesManage) getManage()).getEmojiManage();
    }
}
