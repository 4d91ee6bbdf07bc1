/*
 * Empty holder; its nested Location type declares no fields or methods.
 */
package com.drabera.yoyu.view.map.model;

/**
 * 地图里的行程
 */

public class MapLinesModel {

    public static class Location {
    }
}
