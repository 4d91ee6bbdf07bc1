package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.view.photo.fragment.LookPicFragment;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

/**
 * Business-layer interface bound to LookPicBiz by the Impl annotation. While a post's pictures are
 * picked, it gives the labels put on them, by picture, and the page that is shown.
 */
@Impl(LookPicBiz.class)
public interface ILookPicBiz extends SKYIBiz {

    ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMap();

    LookPicFragment getFragment();
}
