/*
 * Holds one picture's path, name and time added, plus a status and a position that callers change
 * after construction. Two images are equal when their paths match ignoring case, so paths
 * differing only in letter case count as one image.
 */
package com.drabera.yoyu.view.my.model;

public class PhotoImage {

    public String path;
    public String name;
    public long dateAdded;
    /**
     * Every image starts at status 1 and position 0; the constructor sets neither from its
     * arguments.
     */
    public int status = 1;
    public int position;

    public PhotoImage(String path, String name, long dateAdded) {
        this.path = path;
        this.name = name;
        this.dateAdded = dateAdded;
        this.position = 0;
    }

    /**
     * A non-PhotoImage argument makes the cast throw; the exception is printed and identity
     * comparison decides.
     */
    @Override public boolean equals(Object o) {
        try {
            PhotoImage other = (PhotoImage) o;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
