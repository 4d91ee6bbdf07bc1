/*
 * Attention item that adds an int pageIndex field.
 */
package com.drabera.yoyu.view.my.model;

import com.drabera.yoyu.http.response.AttentionModel;

public class LoadMoreModel extends AttentionModel.Attention {
    public int pageIndex;
}
