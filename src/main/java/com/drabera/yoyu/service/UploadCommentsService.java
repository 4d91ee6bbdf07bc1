/*
 * Service entry point: it reads a draft id from the start intent and hands it to the biz, starting
 * with the image stage.
 */
package com.drabera.yoyu.service;

import android.content.Intent;

import jc.sky.service.SKYService;

/**
 * 上传文章的模块
 */

public class UploadCommentsService extends SKYService<IUploadCommentsBiz> implements IUploadCommentsService {

    @Override
    protected void initData() {

    }

    @Override
    protected void running(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            long id = intent.getExtras().getLong(IUploadCommentsService.KEY_ID, -1);
            // -1 is the default for a missing extra, so a start without an id triggers no upload.
            if (id != -1) {
                biz().uploadCommentsImg(id);
            }
        }
    }
}
