// Stand-in for FileDownloader (com.liulishuo.filedownloader): downloads URLs to files with OkHttp on
// background threads; tasks are known by id, so that they can be paused.
package com.liulishuo.filedownloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.liulishuo.filedownloader.util.FileDownloadHelper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

/**
 * Downloads here run on a fixed thread pool inside the app's own process, while the library runs
 * them through its own download service.
 */
public class FileDownloader {

    private static FileDownloader impl;

    final OkHttpClient client;
    final ExecutorService executor;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map<Integer, BaseDownloadTask> running = new ConcurrentHashMap<>();

    private FileDownloader(OkHttpClient client, int maxNetworkThreadCount) {
        this.client = client;
        this.executor = Executors.newFixedThreadPool(Math.max(1, maxNetworkThreadCount));
    }

    public static synchronized void init(Context context, FileDownloadHelper.OkHttpClientCustomMaker maker,
                                         int maxNetworkThreadCount) {
        OkHttpClient client = maker == null ? null : maker.customMake();
        impl = new FileDownloader(client == null ? new OkHttpClient() : client, maxNetworkThreadCount);
    }

    public static synchronized FileDownloader getImpl() {
        if (impl == null) {
            impl = new FileDownloader(new OkHttpClient(), 3);
        }
        return impl;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    public void pause(int downloadId) {
        BaseDownloadTask task = running.remove(downloadId);
        if (task != null) {
            task.pause();
        }
    }
}
