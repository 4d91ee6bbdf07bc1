/*
 * Contract for uploading a saved comments draft: the image upload first, then the post, plus two
 * persistence calls. @Impl binds it to UploadCommentsBiz, and each method carries a @Background
 * pool type.
 */
package com.drabera.yoyu.service;

import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

/**
 * 上传文章的模块biz
 */
@Impl(UploadCommentsBiz.class)
public interface IUploadCommentsBiz extends SKYIBiz {

    @Background(BackgroundType.WORK)
    void uploadCommentsImg(long id);


    @Background(BackgroundType.HTTP)
    void commitComments(long id);

    /**
     * Both update methods share the SINGLEWORK type.
     */
    @Background(BackgroundType.SINGLEWORK)
    void updateComments(CommentsDBModel commentsDBModel);

    @Background(BackgroundType.SINGLEWORK)
    void updateCommentsImg(List<CommentsImgDBModel> models);
}
