/*
 * An image record with path, name and date added; selectedState starts at 0 and count at 1.
 * Equality compares paths ignoring case, so "/a/B.jpg" equals "/a/b.jpg". An argument that is not
 * a PhotoImage falls back to identity.
 */
package com.drabera.yoyu.view.photo.model;

public class PhotoImage {
    public String path;     // 图片路径
    public String name;     // 图片名称
    public long dateAdded;  // 图片被添加的时间
    public int selectedState;
    public int count = 1;

    public PhotoImage(String path, String name, long dateAdded) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;

        this.selectedState = 0;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        try {
            PhotoImage other = (PhotoImage)o;
            result = path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();

            result = super.equals(o);
        }
        return result;
    }

}
