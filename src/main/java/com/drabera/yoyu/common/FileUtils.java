package com.drabera.yoyu.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files the app writes for itself.
 */
public class FileUtils {

    /**
     * A new empty JPEG file in the app's cache folder (the external one when there is one, so a
     * camera app can write to it), for a picture taken or cropped.
     */
    public static File createTempFile(Context context) throws IOException {
        // Null when there is no external storage; the internal cache folder is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // createTempFile adds a unique number to the name, so two calls in the same millisecond
        // still get different files.
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }
}
