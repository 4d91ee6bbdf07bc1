package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.List;

/** For tests: what the API server stand-in holds that no action of the app reads back. */
public final class StoreAccess {

    private StoreAccess() {
    }

    /** Makes the latest version: its number, "all" or "patch", the path of its file and the file's size. */
    public static void release(ApiServer server, String no, String updateMode, String url, int fileSize) {
        synchronized (server.store) {
            Store.Version latest = server.store.app.latest;
            latest.no = no;
            latest.updateMode = updateMode;
            latest.url = url;
            latest.fileSize = fileSize;
        }
    }

    /** The feedback received, each as "reader type text". */
    public static List<String> feedbacks(ApiServer server) {
        synchronized (server.store) {
            return new ArrayList<>(server.store.feedbacks);
        }
    }
}
