/*
 * Dynamic item that adds an int pageIndex field.
 */
package com.drabera.yoyu.view.my.model;

import com.drabera.yoyu.http.response.DynamicModel;

public class LoadMoreModelForDynamic extends DynamicModel.Dynamic {
    public int pageIndex;
}
