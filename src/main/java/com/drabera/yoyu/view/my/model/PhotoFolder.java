/*
 * Holds one photo folder: its path, display name, cover image and image list. Two folders are
 * equal when their paths match, compared with TextUtils.equals.
 */
package com.drabera.yoyu.view.my.model;

import android.text.TextUtils;

import java.util.List;

public class PhotoFolder {
    public String path;
    public PhotoImage cover;
    public List<PhotoImage> images;
    public String name;

    /**
     * When the argument is not a PhotoFolder, the cast fails, the exception is printed, and the
     * result falls back to identity comparison.
     */
    @Override public boolean equals(Object o) {
        try {
            PhotoFolder other = (PhotoFolder) o;
            return TextUtils.equals(other.path, path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
