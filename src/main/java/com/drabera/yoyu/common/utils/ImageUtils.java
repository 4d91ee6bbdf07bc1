/*
 * Builds the image root as the app's files dir plus "/.kemai/", with a trailing slash so callers
 * can append relative paths directly.
 */
package com.drabera.yoyu.common.utils;

import com.drabera.yoyu.hnahelper.HNAHelper;

/**
 * 图片工具类
 */
public class ImageUtils {

    public static String getImageDirectory() {
        StringBuilder builder = new StringBuilder();
        builder.append(HNAHelper.getInstance().getFilesDir().getAbsolutePath());
        builder.append("/.kemai/");
        return builder.toString();
    }

}
