/*
 * Marker interface that binds the free tab's biz to FreeBiz and adds nothing to IContentBiz.
 */
package com.drabera.yoyu.view.search.fragment;

import jc.sky.core.Impl;

@Impl(FreeBiz.class)
public interface IFreeBiz extends IContentBiz {
}
