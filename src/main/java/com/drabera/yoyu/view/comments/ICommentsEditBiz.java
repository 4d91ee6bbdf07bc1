/*
 * Extends the comment biz with the edit mode getter and one loader per mode, each loader marked
 * for the WORK background type.
 */
package com.drabera.yoyu.view.comments;

import jc.sky.core.Impl;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl( CommentsEditBiz.class )
public interface ICommentsEditBiz extends ICommentsBiz {

    int getType ();

    @Background( BackgroundType.WORK )
    void loadLocalEditData ();

    @Background( BackgroundType.WORK )
    void loadNetEditData ();
}
