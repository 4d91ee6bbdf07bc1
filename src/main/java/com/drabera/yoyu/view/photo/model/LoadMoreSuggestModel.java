/*
 * A SuggestModel with an extra public int count.
 */
package com.drabera.yoyu.view.photo.model;

public class LoadMoreSuggestModel extends SuggestModel {
    public int count;
}
