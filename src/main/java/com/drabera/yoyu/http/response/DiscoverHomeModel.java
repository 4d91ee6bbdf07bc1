package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The discover home page: its sections in the order they show (banners, entries, features,
 * sections, cards) and whether more cards follow (hasNext 1).
 */
public class DiscoverHomeModel extends BaseModel {

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Result {
        @Expose
        public List<Banner> banners;
        @Expose
        public List<Entry> entries;
        @Expose
        public List<Feature> features;
        @Expose
        public List<Section> sections;
        @Expose
        public List<Card> cards;
        @Expose
        public int hasNext;
    }

    public static class Data {
        @Expose
        public Result result;
    }

    /** What every section's item has: its type, picture, title and the target it opens. */
    public static class Banner {
        @Expose
        public int type;
        @Expose
        public String image, target, title;
    }

    public static class Entry extends Banner {
        @Expose
        public String desc;
    }

    public static class Feature extends Banner {
    }

    public static class Section extends Banner {
        @Expose
        public String subtitle;
    }

    public static class Card extends Entry {
        @Expose
        public String summary, label;
    }
}
