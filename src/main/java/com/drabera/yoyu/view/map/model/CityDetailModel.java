/*
 * Plain data holder for one city's detail: a header block, a list of play entries with their
 * images, the city id, and lists of content entries and recommended routes taken from the HTTP
 * response models. It has no behaviour of its own.
 */
package com.drabera.yoyu.view.map.model;

import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.http.response.HomePageModel;

import java.util.List;

public class CityDetailModel {

    public ModelHeader header;

    public List<CityPlay> plays;

    public int cityId;

    public List<HomePageModel.ContentEntity> contents;

    public List<ArticleDetailModel.RecommendRoute> recommendRoutes;

    public static class ModelHeader {
        public String cityName;

        public String url;

        public String coverImage;

        public String summary;

        public int sortIndex;

        public long cityId;
    }

    public static class CityPlay {

        public long playId;

        public String title;

        public String description;

        public List<String> images;

        public int position;
    }
}
