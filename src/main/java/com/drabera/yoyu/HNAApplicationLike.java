/*
 * Receives the application's lifecycle from Tinker. Tinker is installed while the base context is
 * attached, which is before onCreate. onCreate then starts the SKY framework with the app's
 * HNABind and installs HNAExceptionHandler on the real Application.
 */
package com.drabera.yoyu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.drabera.yoyu.hnahelper.HNABind;
import com.drabera.yoyu.hnahelper.modules.hotfix.HNAHotFixManage;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.app.DefaultApplicationLike;

import jc.sky.SKYHelper;

/**
 * 应用的初始化：安装 Tinker，启动框架，处理未捕获的异常
 */
public class HNAApplicationLike extends DefaultApplicationLike {

    /**
     * Tinker builds this from the class name HNAApplication gives it; every argument is passed on
     * unchanged.
     */
    public HNAApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                              long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // Tinker 只能在一个进程里安装一次
        if (!Tinker.isTinkerInstalled()) {
            HNAHotFixManage.installTinker(this);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Both calls take getApplication(), because this delegate is not itself a Context.
        SKYHelper.init(getApplication(), new HNABind());
        HNAExceptionHandler.getInstance().install(getApplication());
    }
}
