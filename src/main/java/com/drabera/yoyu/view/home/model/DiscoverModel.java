/*
 * Holds one page of discover items and a total count; each item has a type, display text, links, a
 * timestamp and a status that starts at 1.
 */
package com.drabera.yoyu.view.home.model;

import java.util.List;

public class DiscoverModel {

    public List<Item> items;
    public int total;

    public static class Item {
        public int status = 1;
        public int itemType;
        public String title, subtitle, linkUrl, imageUrl, author, date;
        public long timestamp;
        /** A hot card's label. */
        public String label;
    }

}
