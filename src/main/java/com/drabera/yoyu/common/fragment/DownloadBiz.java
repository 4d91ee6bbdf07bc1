/*
 * Drives the APK download dialog. init reads the version, size, type and url from the arguments,
 * passes the type to the dialog and makes sure a /hna/apk folder exists under external storage.
 * download deletes any earlier file for the version, then starts a downloader task whose callbacks
 * update state and the dialog. handleLeft and handleRight act on the current state by retrying,
 * pausing, closing or installing, and is() picks between closing and the other path. init must run
 * before download, and download must run before either handler, because the handlers switch on
 * state, which download sets.
 */
package com.drabera.yoyu.common.fragment;

import android.os.Bundle;
import android.os.Environment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

import java.io.File;
import java.io.IOException;

import jc.sky.core.SKYBiz;
import jc.sky.modules.log.L;

import org.apache.commons.io.FileUtils;

class DownloadBiz extends SKYBiz<IDownloadDialogFragment> implements IDownloadBiz {
    String version;
    long fileSize;
    int type = 1;
    /**
     * Set to download when the task starts, and to completed or error by the task's callbacks. It
     * also becomes error after a failed delete, or after a pause when is() is false.
     */
    DownloadState state;
    File apkFile;
    String directory;
    /**
     * Set when the user leaves during a download; after that, progress is no longer shown and
     * completion installs the APK directly instead of updating the dialog.
     */
    boolean cancelled;
    String url;
    int taskId;

    public enum DownloadState {
        error, download, completed
    }

    @Override
    public void init(Bundle data) {
        version = data.getString("key_version");
        fileSize = data.getLong("key_file_size");
        type = data.getInt("key_is");
        url = data.getString("key_url");
        ui().setValue(type);
        StringBuilder builder = new StringBuilder();
        // The folder is the external storage root plus /hna/apk. A failed mkdir is only logged,
        // and directory is set anyway.
        builder.append(Environment.getExternalStorageDirectory()).append("/hna/apk");
        File dir = new File(builder.toString());
        if (!dir.exists()) {
            try {
                FileUtils.forceMkdir(dir);
            } catch (IOException e) {
                if (HNAHelper.isLogOpen()) {
                    e.printStackTrace();
                }
            }
        }
        directory = builder.toString();
    }

    private File getApkFile() {
        // For example, version 2.1 gives hna_2.1.apk in that folder, and a null version gives
        // hna_null.apk.
        return new File(directory, "hna_" + version + ".apk");
    }

    @Override
    public void download() {
        apkFile = getApkFile();
        // An existing file is deleted and download is entered again, which then takes the else
        // branch and starts a fresh task. If the deletion fails, the dialog shows the error
        // instead.
        if (apkFile.exists()) {
            try {
                FileUtils.forceDelete(apkFile);
                download();
            } catch (IOException e) {
                if (HNAHelper.isLogOpen()) {
                    e.printStackTrace();
                }
                state = DownloadState.error;
                ui().error();
            }
        } else {
            final String progressFormat = HNAHelper.getInstance().getResources().getString(R.string.app_update_loading_size);
            state = DownloadState.download;
            // The returned id is kept so that handleRight can pause this task.
            taskId = HNAHelper.getDownloader().create(url).setPath(apkFile.getPath()).setListener(new FileDownloadListener() {
                @Override
                protected void completed(final BaseDownloadTask task) {
                    state = DownloadState.completed;
                    if (cancelled) {
                        //缓冲完成的时候直接安装
                        APPUtils.installApk(apkFile);
                    } else {
                        ui().completed(apkFile);
                    }
                }

                @Override
                protected void error(BaseDownloadTask task, Throwable throwable) {
                    state = DownloadState.error;
                    try {
                        // The partial file is removed so that a retry writes to an empty path.
                        if (apkFile != null && apkFile.exists()) {
                            FileUtils.forceDelete(apkFile);
                        }
                    } catch (IOException e) {
                        if (HNAHelper.isLogOpen()) {
                            e.printStackTrace();
                        }
                    }
                    ui().error();
                }

                @Override
                protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                }

                @Override
                protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    if (!cancelled) {
                        if (HNAHelper.isLogOpen()) {
                            // Byte counts are shown in whole megabytes by integer division; for
                            // example, 5,767,168 of 10,485,760 bytes shows as 5 and 10.
                            L.i(String.format(progressFormat, String.valueOf(soFarBytes/1024/1024), String.valueOf(totalBytes /1024/1024)));
                        }
                        ui().setProgress(soFarBytes, totalBytes, String.format(progressFormat, String.valueOf(soFarBytes/1024/1024), String.valueOf(totalBytes /1024/1024)));
                    }
                }

                @Override
                protected void warn(BaseDownloadTask task) {
                }

                @Override
                protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    // Pending and connected only tell the dialog which phase it is in; paused and
                    // warn do nothing.
                    ui().pending();
                }

                @Override
                protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                    super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    ui().download();
                }
            }).start();
        }
    }

    @Override
    public void handleRight() {
        switch (state) {
            case error:
                biz(IDownloadBiz.class).download();
                break;
            case download:
                HNAHelper.getDownloader().pause(taskId);
                // After the pause, type 1 closes the dialog; any other type moves to error, where
                // the right button retries.
                if (is()) {
                    ui().close();
                } else {
                    state = DownloadState.error;
                    ui().error();
                }
                break;
            case completed:
                if (is()) {
                    ui().close();
                } else {
                    APPUtils.installApk(apkFile);
                }
                break;
        }
    }

    @Override
    public boolean is() {
        // Type 1 makes this true; 0, which a missing key also yields, makes it false.
        return type == 1;
    }

    @Override
    public void handleLeft() {
        switch (state) {
            case error:
                ui().close();
                break;
            case download:
                // The task is not paused here, so it keeps running, and its completed callback
                // installs the APK because cancelled is set.
                cancelled = true;
                ui().close();
                break;
            case completed:
                APPUtils.installApk(apkFile);
                break;
        }
    }
}
