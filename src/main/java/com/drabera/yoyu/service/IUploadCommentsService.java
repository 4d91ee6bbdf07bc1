/*
 * Binds UploadCommentsService and defines the intent extra key for the draft id.
 */
package com.drabera.yoyu.service;

import jc.sky.core.Impl;

/**
 * 上传文章的模块
 */

@Impl(UploadCommentsService.class)
interface IUploadCommentsService {
    String KEY_ID="key_id";

}
