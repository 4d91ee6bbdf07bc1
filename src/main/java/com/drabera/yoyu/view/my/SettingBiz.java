/*
 * Does the work behind the settings screen for the ISettingActivity it is attached to: the
 * activity calls in through biz(), and results go back through ui() callbacks. logout ends the
 * user session, resets or reloads the home, discover, interest, attention, my and web view
 * modules, moves to the landing screen, then closes the settings screen. checkUpdate queries the
 * update endpoint behind a loading dialog and then either downloads and applies a patch file or
 * opens an app-update dialog. The cache methods measure or clear cache storage and push the
 * resulting label to the UI.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.CacheManager;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.response.UpdateAppModel;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.fragment.IDiscoverTabBiz;
import com.drabera.yoyu.view.home.fragment.IInterestBiz;
import com.drabera.yoyu.view.home.fragment.IMyAttentionBiz;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.webview.IWebViewBiz;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;
import java.io.IOException;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

/**
 * 设置 ISettingBiz的实现类
 */

class SettingBiz extends SKYBiz<ISettingActivity> implements ISettingBiz {
    @Override
    public void logout() {
        // The session goes first, so the module resets that follow run with the user already
        // logged out.
        HNAHelper.getUserManage().logOut();

        biz(IDiscoverTabBiz.class).clearTime();
        biz(IWebViewBiz.class).logout();
        biz(IHomeBiz.class).loadDefault();
        biz(IInterestBiz.class).loadData();
        biz(IMyAttentionBiz.class).loadData();
        biz(IMyBiz.class).load();
        HNAHelper.screenHelper().toLanding();
        // Runs last, after the move to landing, and only finishes the settings activity.
        ui().logout();
    }

    @Override
    public void intentToStore() {
        ui().intentToStore();
    }

    /**
     * A field rather than a local, so the download listener's completed callback can pass the same
     * file to applyPatch.
     */
    File apkFile;

    @Override
    public void checkUpdate() {
        display(IDialogDisplay.class).loading(R.string.loading_check);
        // httpBody unwraps the body of the updateApp call into an UpdateAppModel.
        UpdateAppModel model = httpBody(http(IAppHttp.class).updateApp());
        // An update is offered only when the status code is 0 and isNew is nonzero; code 0 with
        // isNew 0, or any nonzero code, falls to the else branch and shows the latest-version
        // toast.
        if (model.status.code == 0 && model.data.isNew != 0){
            display(IDialogDisplay.class).close();
            // "patch" downloads a patch and "all" shows the full update dialog; any other value
            // does nothing beyond closing the loading dialog.
            switch (model.data.version.updateMode) {
                case "patch"://最新版本 补丁更新
                {
                    HNAHelper.getToast().show(R.string.latest_version);
                    apkFile = HNAHelper.getHotFixManage().getPatchFile();
                    // Any old patch is deleted and an empty file is created at the same path
                    // before the download writes into it.
                    if (apkFile.exists()) {
                        //删除旧的补丁文件，重新下载最新补丁
                        apkFile.delete();
                    }
                    {
                        try {
                            apkFile.createNewFile();
                        } catch (IOException e) {
                            // A failed create is printed only when logging is on, and the download
                            // still starts.
                            if (HNAHelper.isLogOpen()) {
                                e.printStackTrace();
                            }
                        }
                        HNAHelper.getDownloader()
                                .create(model.data.version.url)
                                .setPath(apkFile.getPath())
                                .setListener(new FileDownloadListener() {
                                    @Override
                                    protected void completed(BaseDownloadTask task) {
                                        // Only a completed download applies the patch; the other
                                        // callbacks, error included, do nothing.
                                        HNAHelper.getHotFixManage().applyPatch(apkFile);
                                    }

                                    @Override
                                    protected void warn(BaseDownloadTask task) {
                                    }

                                    @Override
                                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                    }

                                    @Override
                                    protected void error(BaseDownloadTask task, Throwable e) {
                                    }
                                })
                                .start();
                    }
                    break;
                }
                case "all"://版本更新
                {
                    display(IDialogDisplay.class)
                            .showAppUpdate(
                                    model.data.version.no,
                                    model.data.version.fileSize,
                                    model.data.version.desc,
                                    model.data.isCompatible,
                                    model.data.version.url);
                    break;
                }
                default:
                    break;
            }
        }else {
            HNAHelper.getToast().show(R.string.latest_version);
            display(IDialogDisplay.class).close();
        }
    }

    @Override
    public void getCacheSize() {
        try {
            // If measuring throws, the exception is printed and the label stays unchanged, so the
            // activity's cacheSize may stay null.
            String cacheSize = CacheManager.getCacheSize(HNAHelper.getInstance().getApplicationContext());
            ui().setCacheSize(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clearCache() {
        //清除缓存
        HNAHelper.fileCacheManage().deleteFile("cache_file_look_state");
        biz(IDiscoverTabBiz.class).loadData();
        CacheManager.clearCache(HNAHelper.getInstance().getApplicationContext());
        HNAHelper.getToast().show("清除成功");
        ui().setCacheSize("0");
    }

    @Override
    public void intentToWx() {
        // The install check uses the application instance, while the launch uses the current
        // foreground activity from screenHelper.
        if (APPUtils.isWeChatInstalled(HNAHelper.getInstance())){
            APPUtils.launchWeChat(HNAHelper.screenHelper().getCurrentActivity());
        }else{
            HNAHelper.getToast().show("未安装微信客户端");
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // Closes whatever dialog is open when an HTTP error is reported; the method returns true
        // in every case.
        display(IDialogDisplay.class).close();
        return true;
    }
}
