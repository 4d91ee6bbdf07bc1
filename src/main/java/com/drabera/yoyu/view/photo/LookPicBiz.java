package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.comments.ICommentsBiz;
import com.drabera.yoyu.view.my.ISelectPhotoBiz;
import com.drabera.yoyu.view.photo.fragment.LookPicFragment;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.SKYBiz;

/**
 * The viewer's business layer. The labels of the pictures being picked for a post are the photo
 * picker's (which start as those of the post being written), or else the post's.
 */
class LookPicBiz extends SKYBiz<ILookPicActivity> implements ILookPicBiz {

    @Override
    public ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMap() {
        if (HNAHelper.isExist(ISelectPhotoBiz.class)) {
            return biz(ISelectPhotoBiz.class).getMarkMap();
        }
        return biz(ICommentsBiz.class).getMarkMap();
    }

    @Override
    public LookPicFragment getFragment() {
        return ui().getFragment();
    }
}
