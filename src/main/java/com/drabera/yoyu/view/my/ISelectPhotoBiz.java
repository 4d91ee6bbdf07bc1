/*
 * Photo picker biz contract: loadAllPhoto runs under the WORK background type from a Bundle, while
 * the rest, including resultHandler for activity results and showCamera, have no background
 * marking. getMarkMap exposes a concurrent map from String keys to lists of
 * CommentsImgMarkDBModel.
 */
package com.drabera.yoyu.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.view.SKYActivity;

import sky.Background;
import sky.BackgroundType;

@Impl(SelectPhotoBiz.class)
public interface ISelectPhotoBiz extends SKYIBiz {
    void resultHandler(int requestCode, int resultCode, Intent data);

    @Background(BackgroundType.WORK)
    void loadAllPhoto(Bundle bundle);

    void loadFolder(int position);

    void next(ArrayList<String> stringArrayList);

    void showCamera(SKYActivity activity);

    void setSelectCount(int selectCount);


    ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMarkMap();

    void deletePhotoByPosition(final int position);


    /**
     * Columns for a MediaStore images query: file path, display name, date added, MIME type, size
     * and row id.
     */
    String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID};

    /**
     * MIME values that limit the query to JPEG and PNG images.
     */
    String[] SELECTION_ARGS = new String[]{"image/jpeg", "image/png"};
}
