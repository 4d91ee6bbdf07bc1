/*
 * Reads theme (tag) pages through Gson: data carries either the list of themes under "tags", or
 * one theme under "tagCollection" with its posts in list and a hasNext flag. Posts reuse
 * HomePageModel.ContentEntity and a theme's cards reuse PlayHomeModel.PageLayoutVo, so changing
 * those classes changes what this parses.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 栏目分类
 */
public class PlayThemeModel  extends BaseModel{
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {
        /**
         * The Java name tagCollections differs from its JSON key tags; Gson matches on the key
         * string.
         */
        @Expose
        @SerializedName("tags")
        public List<TagCollection> tagCollections;
        /**
         * One theme's page: the theme, its posts from start to end, and 1 in hasNext when more follow.
         */
        @Expose
        @SerializedName("tagCollection")
        public TagCollection tagCollection;
        @Expose
        @SerializedName("list")
        public List<HomePageModel.ContentEntity> list;
        @Expose
        @SerializedName("hasNext")
        public int hasNext;
    }

    public static class TagCollection {
        @Expose
        @SerializedName("tagTitle")
        public String tagTitle;
        @Expose
        @SerializedName("tagListVo")
        public List<PlayHomeModel.PageLayoutVo> pageLayoutVos;
        /**
         * follow is 1 when the reader collected the theme.
         */
        @Expose
        @SerializedName("follow")
        public int follow;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("shareImg")
        public String shareImg;
    }
}
