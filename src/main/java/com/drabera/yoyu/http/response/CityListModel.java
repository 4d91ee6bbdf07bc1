package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cities by menu (e.g. "热门城市"), each menu holding its groups (title and cities); select is 1
 * on the menu that shows.
 */
public class CityListModel extends BaseModel {
    @Expose
    @SerializedName("data")
    public Data data;

    public static class City {
        @Expose
        public long id;
        @Expose
        public String name, enName, imageUrl;
    }

    public static class FirstMenu {
        @Expose
        public String title;
        @Expose
        public List<City> cities;
    }

    public static class Result {
        @Expose
        public String name;
        @Expose
        public List<FirstMenu> menus;
        @Expose
        public int select;
    }

    public static class Data {
        @Expose
        public List<Result> results;
    }
}
