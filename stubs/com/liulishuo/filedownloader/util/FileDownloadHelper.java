// Stand-in for FileDownloader (com.liulishuo.filedownloader.util): the hook through which the app hands
// its OkHttpClient to the downloader.
package com.liulishuo.filedownloader.util;

import okhttp3.OkHttpClient;

public class FileDownloadHelper {

    public interface OkHttpClientCustomMaker {
        OkHttpClient customMake();
    }
}
