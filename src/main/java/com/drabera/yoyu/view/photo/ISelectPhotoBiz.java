/*
 * Biz contract for the photo picker. loadAllPhoto is marked for the work pool and hands photos and
 * folders to the view. The other methods track the selection count, switch folders, open the
 * camera, handle its result and expose the mark map.
 */
package com.drabera.yoyu.view.photo;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;
import jc.sky.view.SKYActivity;

@Impl(SelectPhotoBiz.class)
public interface ISelectPhotoBiz extends SKYIBiz {
    @Background(BackgroundType.WORK)
    void loadAllPhoto(Bundle args);

    void setSelectCount(int selectedCount);

    void deletePhotoByPosition(int position);

    void loadFolder(int index);

    void showCamera(SKYActivity activity);

    /**
     * MIME types used as selection arguments, limiting results to JPEG and PNG images.
     */
    String[] SELECTION_ARGS = {"image/jpeg", "image/png"};
    /**
     * MediaStore columns to read: file path, display name, date added, MIME type, size and row id.
     */
    String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media._ID};

    void resultHandler(int requestCode, int resultCode, Intent data);

    void next(ArrayList<String> selectedPaths);

    ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMarkMap();

}
