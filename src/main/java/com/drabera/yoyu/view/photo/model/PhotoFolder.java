/*
 * An album folder record whose equality depends only on path. Two folders with equal path strings,
 * or both with a null path, are equal whatever their names, covers or images.
 */
package com.drabera.yoyu.view.photo.model;

import android.text.TextUtils;

import java.util.List;

public class PhotoFolder {
    public String folderName;  // 相册文件夹名
    public String path;      // 相册文件夹路径
    public PhotoImage coverImage;  // 相册封面
    public List<PhotoImage> images;

    public PhotoFolder() {
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        // An argument that is not a PhotoFolder fails the cast, and the comparison falls back to
        // object identity.
        try {
            PhotoFolder other = (PhotoFolder)o;
            result = TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();

            result = super.equals(o);
        }

        return result;
    }
}
