/*
 * Collection request params: the item id, an isCollection flag and a targetType, on top of the
 * base backUrl and callback. Keys missing from the JSON leave these numbers at 0.
 */
package com.drabera.yoyu.webview.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CollectionActionModel extends WebBaseModel {
    /**
     * 收藏的id
     */
    @Expose
    @SerializedName("id")
    public long id;

    @Expose
    @SerializedName("isCollection")
    public int isCollection;

    @Expose
    @SerializedName("targetType")
    public int targetType;
}
