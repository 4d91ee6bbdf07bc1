/*
 * A home content entry with a flag for whether a top margin is shown.
 */
package com.drabera.yoyu.view.home.model;

import com.drabera.yoyu.http.response.HomePageModel;

public class TopMarginModel extends HomePageModel.ContentEntity {

    public boolean showTopMargin;
}
