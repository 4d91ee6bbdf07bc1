/*
 * Photo picker view contract: it gets the images, folders and preselected paths in one call, then
 * receives folder switches, camera results and selection count changes one call at a time.
 * EXTRA_RESULT and EXTRA_DEFAULT_SELECTED_LIST are shared key strings, and REQUEST_CAMERA is a
 * request code.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.view.my.model.PhotoFolder;
import com.drabera.yoyu.view.my.model.PhotoImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jc.sky.core.Impl;

@Impl(SelectPhotoActivity.class)
interface ISelectPhotoActivity {
    // 结果数据
    String EXTRA_RESULT = "select_result";
    int REQUEST_CAMERA = 100;

    // 默认选择
    String EXTRA_DEFAULT_SELECTED_LIST = "default_list";


    void setInitData(List<PhotoImage> imageList, ArrayList<PhotoFolder> folderList, ArrayList<String> pathList);

    void notifySystemPhoto(PhotoImage image, File imageFile);

    void setFolderData(PhotoFolder folder);

    void showSelectCount(int count);

    void hideSelectCount();

    void deletePhotoByPosition(int pos);
}
