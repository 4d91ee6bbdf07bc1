package com.drabera.yoyu.apiserver;

/** For tests: the version that the API server stand-in gives as the latest. */
public final class Releases {

    private Releases() {
    }

    /** The latest version: its number, "all" or "patch", the path of its file and the file's size. */
    public static void release(ApiServer server, String no, String updateMode, String url, int fileSize) {
        synchronized (server.store) {
            Store.Version latest = server.store.app.latest;
            latest.no = no;
            latest.updateMode = updateMode;
            latest.url = url;
            latest.fileSize = fileSize;
        }
    }
}
