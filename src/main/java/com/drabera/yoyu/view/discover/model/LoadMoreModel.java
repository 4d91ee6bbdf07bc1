/*
 * Holds one int loadState field, inherited by row models that extend it.
 */
package com.drabera.yoyu.view.discover.model;

public class LoadMoreModel {
    public int loadState;
}
