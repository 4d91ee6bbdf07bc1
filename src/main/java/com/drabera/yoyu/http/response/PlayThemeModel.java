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
        @Expose
        @SerializedName("tags")
        public List<TagCollection> tagCollections;
    }

    public static class TagCollection {
        @Expose
        @SerializedName("tagTitle")
        public String tagTitle;
        /**
         * This maps "tagListVo" onto the shared PlayHomeModel.PageLayoutVo, so edits to that class
         * change this payload too.
         */
        @Expose
        @SerializedName("tagListVo")
        public List<PlayHomeModel.PageLayoutVo> pageLayoutVos;
    }
}
