/*
 * Biz contract implemented by AppError through @Impl. It holds the zip and entry names used for
 * the upload, and the upload and delete calls are marked for the HTTP and single-work background
 * types.
 */
package com.drabera.yoyu.service;

import com.drabera.yoyu.db.model.AppErrorDBModel;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(AppError.class)
public interface IAppError extends SKYIBiz {

    String FILE_NAME_TXT = "app_error.txt";

    String FILE_NAME_ZIP = "app_error.zip";

    @Background(BackgroundType.HTTP)
    void uploadError();

    @Background(BackgroundType.SINGLEWORK)
    void deleteErrorData(List<AppErrorDBModel> list);
}
