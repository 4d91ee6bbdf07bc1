/*
 * Decides what the splash does using the start page cached under "cache_file_device". A page with
 * no time window, or one whose window holds now, has its image shown and the countdown takes over.
 * Otherwise the biz waits two seconds and goes home.
 */
package com.drabera.yoyu.view;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.DeviceStartPageModel;

import java.util.concurrent.TimeUnit;

import jc.sky.core.SKYBiz;

class SplashBiz extends SKYBiz<ISplashActivity> implements ISplashBiz {

    @Override
    public void delayedIntent() {
        boolean isPost = false;
        DeviceStartPageModel.StartPage startPage = HNAHelper.fileCacheManage().readObjectFile("cache_file_device", DeviceStartPageModel.StartPage.class);
        if (startPage != null) {
            // Start and end both 0 means no window, so the image is always shown.
            if (startPage.startTime == 0 && startPage.endTime == 0) {
                ui().showImg(startPage.imgPath);
                return;
            }
            // Both ends are inclusive: with start 1000 and end 2000 ms, now 1500 shows the image
            // and 2500 falls through to the wait.
            if (startPage.startTime <= System.currentTimeMillis() && System.currentTimeMillis() <= startPage.endTime) {
                isPost = true;
            }
            if (isPost) {
                ui().showImg(startPage.imgPath);
                return;
            }
        }
        //延时跳转
        try {
            TimeUnit.SECONDS.sleep(2);
        } catch (InterruptedException e) {
            // An interrupted wait closes all screens, and gotoHome still runs after it.
            HNAHelper.screenHelper().finishAll();
        }

        ui().gotoHome();
    }

    @Override
    public void lookDeviceStart() {
        DeviceStartPageModel.StartPage startPage = HNAHelper.fileCacheManage().readObjectFile("cache_file_device", DeviceStartPageModel.StartPage.class);
        if (startPage == null) {
            ui().gotoHome();
            return;
        }
        // The page's goto path and type are committed before going home.
        HNAHelper.getFileManage().splashValue = startPage.gotoPath;
        HNAHelper.getFileManage().splashType = startPage.gotoType;
        HNAHelper.getFileManage().commit();
        ui().gotoHome();
        return;
    }
}
