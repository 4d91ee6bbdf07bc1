/*
 * Marker interface that binds the hotel tab's biz to HotelBiz and adds nothing to IContentBiz.
 */
package com.drabera.yoyu.view.search.fragment;

import jc.sky.core.Impl;

@Impl(HotelBiz.class)
public interface IHotelBiz extends IContentBiz {
}
