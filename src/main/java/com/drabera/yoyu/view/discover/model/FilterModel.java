/*
 * Holds an empty nested FilterChild type; neither class has any members.
 */
package com.drabera.yoyu.view.discover.model;

public class FilterModel {

    public static class FilterChild {
    }


}
