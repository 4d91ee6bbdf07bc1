/*
 * Uploads the error rows kept in the local database, then removes them once the server accepts
 * them. uploadError loads the rows through IApp and writes them with Gson as one JSON entry in a
 * zip in the app cache dir. It posts that zip as a multipart part and deletes the rows only when
 * the reply has status code 0. The zip has a fixed name, so each run overwrites the one before.
 */
package com.drabera.yoyu.service;

import com.drabera.yoyu.db.IApp;
import com.drabera.yoyu.db.model.AppErrorDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jc.sky.core.SKYBiz;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Error biz: uploadError sends the stored error rows to the server and deleteErrorData removes the
 * rows that were sent.
 */
class AppError extends SKYBiz<IAppErrorService> implements IAppError {

    /**
     * 保存的错误（一次最多 IApp.MAX_COUNT 条）以 JSON 写入 app_error.zip 中的 app_error.txt 上传；
     * 服务器收下后删除这些记录，否则留到下次启动
     */
    @Override
    public void uploadError() {
        List<AppErrorDBModel> list = interfaces(IApp.class).loadAllError();
        // Nothing is zipped or sent when no errors are stored.
        if (list.isEmpty()) {
            return;
        }
        File zipFile = new File(HNAHelper.getInstance().getCacheDir(), FILE_NAME_ZIP);
        try {
            // FileOutputStream truncates any zip left by an earlier run, and the inner finally
            // closes the stream even when a write fails.
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFile));
            try {
                out.putNextEntry(new ZipEntry(FILE_NAME_TXT));
                out.write(new Gson().toJson(list).getBytes("UTF-8"));
                out.closeEntry();
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // A write failure ends the call here, before any upload, so the stored rows stay in
            // the database.
            throw new RuntimeException(e);
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", FILE_NAME_ZIP,
                RequestBody.create(MediaType.parse("application/zip"), zipFile));
        BaseModel model = httpBody(http(IAppHttp.class).uploadCommentsImg(part));
        // The zip is removed whatever the status code, as soon as httpBody has returned.
        zipFile.delete();
        // Any non-zero code keeps the rows, so the same errors are sent again on a later run.
        if (model.status.code == 0) {
            deleteErrorData(list);
        }
    }

    @Override
    public void deleteErrorData(List<AppErrorDBModel> list) {
        interfaces(IApp.class).deleteAllError(list);
    }
}
