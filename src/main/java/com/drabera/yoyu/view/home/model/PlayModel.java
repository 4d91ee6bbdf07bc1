/*
 * Describes one play section: a title and type, a highlighted item, banner and selection lists,
 * and a load-more status, each held in a small public-field model.
 */
package com.drabera.yoyu.view.home.model;

import java.util.List;

public class PlayModel {

    public String title;
    public int playType;
    public ItemModel highlightItem;
    public List<BannerModel> banners;
    public List<SelectModel> selects;
    public LoadMore loadMore;

    public static class LoadMore {
        public int status;
    }

    public static class BannerModel {
        public int bannerType;
        public String bannerImage, bannerUrl;
    }

    public static class ItemModel {
        public long itemId;
        public String itemTitle, itemImage;
        public long itemTime;
    }

    public static class SelectModel {
        public long selectId;
        public int count;
        public String name, url;
    }
}
