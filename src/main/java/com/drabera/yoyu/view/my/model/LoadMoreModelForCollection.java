/*
 * Collection content item that adds an int pageIndex field.
 */
package com.drabera.yoyu.view.my.model;

import com.drabera.yoyu.http.response.CollectionModel;

public class LoadMoreModelForCollection extends CollectionModel.Content {
    public int pageIndex;
}
