/*
 * Upload answer with two lists: images, each with url, imgId and zoomScale, and content, each
 * holding only a path. Either list is null when its key is absent. imgId is a long, the same type
 * as CommentsPostModel.Example.imgId.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsImgModel extends BaseModel {

    public static class Content {
        @Expose
        @SerializedName("path")
        public String path;

    }

    /** A picture uploaded for a post (type article). */
    public static class Image {
        @Expose
        @SerializedName("url")
        public String url;

        @Expose
        @SerializedName("imgId")
        public long imgId;

        @Expose
        @SerializedName("zoomScale")
        public float zoomScale;
    }

    public static class Data {
        @Expose
        @SerializedName("images")
        public List<Image> images;

        @Expose
        @SerializedName("content")
        public List<Content> content;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
