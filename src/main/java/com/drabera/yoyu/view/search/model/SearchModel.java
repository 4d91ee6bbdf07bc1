/*
 * Plain data holder with public fields only and no behavior: paging counters and a keyword, nested
 * Subscribe and Source objects plus a tab, and per-item fields such as id, title, url and cover.
 * Unset fields keep Java defaults of zero, false or null.
 */
package com.drabera.yoyu.view.search.model;

import com.drabera.yoyu.view.home.model.DiscoverTabModel;

public class SearchModel {
    public String keyword;
    public int total;
    public int position;
    public int count;
    public int state;
    public int page;

    public Subscribe subscribe;
    public DiscoverTabModel tab;
    public Source source;

    public static class Subscribe {
        public long subscribeId;
        public int subscribeType;
        public String subscribeName;
        public String subscribeCover;
        public String subscribeDesc;
        public int subscribeCount;
        public int subscribeTotal;
        public int subscribeState;
        public boolean subscribed;
        public String color;
        public int updateCount;
    }

    public static class Source {
        public long sourceId;
        public String sourceName;
        public String sourceIcon;
        public boolean verified;
    }

    /**
     * Article has no members, so its instances carry no data.
     */
    public static class Article {
    }

    public int type;
    public int kind;

    public String title;
    public String subtitle;

    public String url;
    public long id;
    public String cover;
    public String summary;
}
