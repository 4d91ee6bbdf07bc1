// Stand-in for FileDownloader (com.liulishuo.filedownloader): one download of a URL to a path. The
// body goes to "<path>.temp" and is moved to the path once complete; the listener hears of it on the
// main thread.
package com.liulishuo.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike FileDownloader, the id is the String hash of the URL and path joined by a newline, not an
 * MD5-based one. Each download uses one connection and has no resume: every start reads the body
 * from byte 0, and connected always reports no continuation. Progress is posted after every read
 * of up to 8192 bytes, not at a limited rate.
 */
public class BaseDownloadTask {

    private final FileDownloader downloader;
    private final String url;
    private String path;
    private FileDownloadListener listener;
    private int id;
    private volatile boolean paused;
    private volatile Call call;
    private volatile int soFarBytes;
    private volatile int totalBytes;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /** Starts the download and answers its id; the same URL and path always have the same id. */
    public int start() {
        id = (url + "\n" + path).hashCode();
        if (downloader.running.putIfAbsent(id, this) != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.warn(BaseDownloadTask.this);
                }
            });
            return id;
        }
        post(new Runnable() {
            @Override
            public void run() {
                listener.pending(BaseDownloadTask.this, 0, 0);
            }
        });
        downloader.executor.execute(new Runnable() {
            @Override
            public void run() {
                download();
            }
        });
        return id;
    }

    void pause() {
        paused = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private void download() {
        File target = new File(path);
        File temp = new File(path + ".temp");
        try {
            if (paused) {
                throw new IOException("paused");
            }
            call = downloader.client.newCall(new Request.Builder().url(url).build());
            if (paused) {
                call.cancel();
            }
            try (Response response = call.execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + url);
                }
                ResponseBody body = response.body();
                totalBytes = (int) body.contentLength();
                final String etag = response.header("ETag");
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.connected(BaseDownloadTask.this, etag, false, 0, totalBytes);
                    }
                });
                File dir = temp.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        if (paused) {
                            throw new IOException("paused");
                        }
                        out.write(buffer, 0, n);
                        final int soFar = soFarBytes + n;
                        soFarBytes = soFar;
                        post(new Runnable() {
                            @Override
                            public void run() {
                                listener.progress(BaseDownloadTask.this, soFar, totalBytes);
                            }
                        });
                    }
                }
            }
            if (target.exists() && !target.delete()) {
                throw new IOException("cannot replace " + target);
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            post(new Runnable() {
                @Override
                public void run() {
                    listener.completed(BaseDownloadTask.this);
                }
            });
        } catch (final IOException | RuntimeException e) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (paused) {
                        listener.paused(BaseDownloadTask.this, soFarBytes, totalBytes);
                    } else {
                        listener.error(BaseDownloadTask.this, e);
                    }
                }
            });
        } finally {
            downloader.running.remove(id, this);
        }
    }

    private void post(Runnable runnable) {
        downloader.mainHandler.post(runnable);
    }
}
