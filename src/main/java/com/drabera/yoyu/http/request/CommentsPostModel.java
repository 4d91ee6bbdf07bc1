package com.drabera.yoyu.http.request;

import java.util.List;

/**
 * A post as it is sent (publishArticle, modifyArticle): its title, text and type, and its pictures
 * with their marks, which go as JSON in contentImageList.
 */
public class CommentsPostModel {
    public String type;
    public String title;
    public String content;
    public List<Example> examples;

    public static class Example {
        public int width;
        public int height;
        public long imgId;
        public float ratio;
        public String url;
        public List<ImageMarkList> marks;
    }

    public static class ImageMarkList {
        public int type;
        public String markName;
        public long poiId;
        public float x;
        public float y;
        public String address;
        public long orientation;
    }
}
