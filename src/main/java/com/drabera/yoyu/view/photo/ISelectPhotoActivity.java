/*
 * View contract for the photo picker. It receives all photos, folders and preselected paths,
 * updates the selection counter and one folder at a time, and is told of new camera files. The
 * extra keys name the preselected list and the result list.
 */
package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.view.photo.model.PhotoFolder;
import com.drabera.yoyu.view.photo.model.PhotoImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jc.sky.core.Impl;

@Impl(SelectPhotoActivity.class)
interface ISelectPhotoActivity {
    void setInitData(List<PhotoImage> allPhotos, ArrayList<PhotoFolder> folders, ArrayList<String> selectedPhotos);
    void deletePhotoByPosition(int position);
    void showSelectCount(int selectedCount);
    void hideSelectCount();
    String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    String EXTRA_RESULT = "select_result";
    void setFolderData(PhotoFolder firstPhotoFolder);

    void notifySystemPhoto(PhotoImage item, File imageFile);

    int REQUEST_CAMERA = 100;
}
