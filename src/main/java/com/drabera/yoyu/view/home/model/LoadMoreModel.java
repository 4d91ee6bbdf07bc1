/*
 * A home content entry that carries paging state, with a page size of 7 by default.
 */
package com.drabera.yoyu.view.home.model;

import com.drabera.yoyu.http.response.HomePageModel;

public class LoadMoreModel extends HomePageModel.ContentEntity {

    public int page, pageSize = 7;
}
