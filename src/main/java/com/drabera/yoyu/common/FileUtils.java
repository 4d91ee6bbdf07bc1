package com.drabera.yoyu.common;

import android.content.Context;

import java.io.File;
import java.io.IOException;

/**
 * Files the app writes.
 */
public class FileUtils {

    /**
     * A new empty JPEG file in the app's cache folder (the external one when there is one).
     */
    public static File createTempFile(Context context) throws IOException {
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", dir);
    }
}
