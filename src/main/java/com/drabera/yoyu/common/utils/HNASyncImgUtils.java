/*
 * Maps a cache key to a .jpg file under the app's image directory, spread over two directory
 * levels taken from the key's first four characters. It creates the directories and an empty file
 * before returning.
 */
package com.drabera.yoyu.common.utils;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

public final class HNASyncImgUtils {

    /**
     * 根据缓存key决定文件分布格式
     *
     * @param key
     * @return
     */
    public static String buildCachePath(String key) {

        StringBuilder dir = new StringBuilder();
        dir.append("cache");
        // The key "abcdef" gives cache/ab/cd; keys shorter than 4 characters throw
        // StringIndexOutOfBoundsException.
        dir.append("/" + key.substring(0, 2));
        dir.append("/" + key.substring(2, 4));
        return dir.toString();
    }

    /**
     * 获取文件类（指定下载文件位置）
     *
     * @param key 缓存key
     * @return 文件
     */
    public static File getCacheFile(String key) {
        StringBuilder cacheDir = new StringBuilder();
        cacheDir.append(ImageUtils.getImageDirectory());
        cacheDir.append(buildCachePath(key));
        File f = new File(cacheDir.toString());

        if (!f.exists()) {
            try {
                FileUtils.forceMkdir(f);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        cacheDir.append("/").append(key).append(".jpg");
        File file = new File(cacheDir.toString());

        try {
            // createNewFile does nothing if the file already exists. IO failures are only printed,
            // and the File is still returned.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file;
    }

}
