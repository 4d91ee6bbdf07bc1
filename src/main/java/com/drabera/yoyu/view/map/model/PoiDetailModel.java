/*
 * Mixed container for a map POI overlay: an int poiType sits beside four optional sub-models, each
 * with its own fields (name, id and contact details; coordinates and contact details; a bare name
 * and id; or name, address, phone and url). The class itself does not tie poiType to any of them.
 */
package com.drabera.yoyu.view.map.model;

/**
 * poi 覆盖物 混合对象
 */

public class PoiDetailModel {

    public int poiType;

    public ModelTypeOne typeOne;

    public ModelTypeTwo typeTwo;

    public ModelTypeThree typeThree;

    public ModelTypeFour typeFour;

    public static class ModelTypeOne {
        public String name;

        public long id;

        public String address;

        public String tel;

        public String city;

        public String province;
    }

    public static class ModelTypeTwo {
        public double latitude;

        public double longitude;

        public String address;

        public String city;

        public String province;

        public String tel;
    }


    public static class ModelTypeThree {
        public String name;

        public long id;
    }


    public static class ModelTypeFour {
        public String name;

        public String address;

        public String phone;

        public String url;
    }
}
