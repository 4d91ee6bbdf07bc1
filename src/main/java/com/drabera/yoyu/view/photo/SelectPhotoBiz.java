/*
 * Backs the photo picker by querying the device's external image store, grouping the images into
 * folders by parent directory and handing the result to the UI. It also adds an all-images folder
 * and, when preselected paths are missing from the store, a draft folder. loadFolder indexes into
 * the same folders list that loadAllPhoto builds, so positions the UI reports must come from that
 * list. The camera is launched into a file created beforehand, and a result with the same request
 * code 100 either reports the new photo or deletes the unused file. A mark map from the comments
 * logic decides which preview next opens.
 */
package com.drabera.yoyu.view.photo;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.FileUtils;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.comments.ICommentsBiz;
import com.drabera.yoyu.view.photo.model.PhotoFolder;
import com.drabera.yoyu.view.photo.model.PhotoImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.SKYBiz;
import jc.sky.view.SKYActivity;

class SelectPhotoBiz<T> extends SKYBiz<ISelectPhotoActivity> implements ISelectPhotoBiz {

    /**
     * Filled by loadAllPhoto. Index 0 is the all-images folder, then the draft folder if one was
     * made, then one folder per parent directory in the order the directories were first seen.
     */
    ArrayList<PhotoFolder> folders = new ArrayList<>();

    /**
     * Set by showCamera and read by resultHandler, so it carries the target file across the camera
     * round trip.
     */
    private File cameraFile;

    int mode; // 2：ICommentsBiz 提供了标记数据；1：未提供标记数据
    /**
     * Marks keyed by image path; next trims it down to the chosen paths.
     */
    public ConcurrentHashMap<String,List<CommentsImgMarkDBModel>> markMap = new ConcurrentHashMap<>();
    @Override
    protected void initBiz(Bundle savedInstanceState) {
        super.initBiz(savedInstanceState);
        // When the comments logic returns no map, an empty one is used, so the lookups in next
        // never run on null.
        markMap = biz(ICommentsBiz.class).getMarkMap();
        mode = 2;
        if(markMap==null){
            markMap = new ConcurrentHashMap<>();
            mode = 1;
        }
    }

    @Override
    public void loadAllPhoto(Bundle bundle) {

        ArrayList<String> defaultSelectedList = null;
        if (bundle != null) {
            // 初始化指定选中图片
            defaultSelectedList = bundle.getStringArrayList("default_list");

        }

        // Keeps rows whose column at IMAGE_PROJECTION index 4 is positive and compares column 3
        // with the two values in SELECTION_ARGS. The results are sorted descending on column 2,
        // which is read below as the image time.
        String selection =

                IMAGE_PROJECTION[4] + ">0"

                        + " AND "
                        + IMAGE_PROJECTION[3] + "=? OR "
                        + IMAGE_PROJECTION[3] + "=? ";

        String sortOrder = IMAGE_PROJECTION[2] + " DESC";

        Cursor cursor = HNAHelper.getInstance().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                selection,
                SELECTION_ARGS,
                sortOrder
        );

        ArrayList<PhotoImage> allImages = new ArrayList<>();
        ArrayList<String> defaultList = new ArrayList<>();

        assert cursor != null;
        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));

                // image stays null when the file is missing; the path is still matched against
                // defaults but the image is left out of the folders.
                PhotoImage image = null;
                if (fileExists(path)) {
                    image = new PhotoImage(path, name, dateTime);

                    allImages.add(image);

                }

                // Because a path counts as found whenever the query returns it, only paths the
                // query never returned end up in the draft folder.
                if (defaultSelectedList != null && defaultSelectedList.size() > 0 &&
                        defaultSelectedList.indexOf(path) != -1) {
                    defaultList.add(path);
                }

                if (image == null) {
                    continue;
                }

                // Images are grouped by the absolute path of their parent directory. An image
                // whose parent is missing stays in the all list but in no folder.
                File folderFile = new File(path).getParentFile();
                if (folderFile == null || !folderFile.exists()) {
                    continue;
                }

                String fp = folderFile.getAbsolutePath();
                PhotoFolder f = findFolder(fp);

                // The first image seen for a directory becomes its cover, which under the
                // descending sort is the one with the largest time value.
                if (f == null) {
                    PhotoFolder folder = new PhotoFolder();

                    folder.folderName = folderFile.getName();
                    folder.path = fp;
                    folder.coverImage = image;

                    ArrayList<PhotoImage> images = new ArrayList<>();
                    images.add(image);
                    folder.images = images;

                    folders.add(folder);
                    // Every folder's list starts with a placeholder entry (empty path, count 2) at
                    // index 0, so real images start at index 1.
                    PhotoImage temp = new PhotoImage("","",0);
                    temp.count = 2;
                    folder.images.add(0,temp);

                } else {
                    f.images.add(image);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();

        PhotoFolder all = new PhotoFolder();
        all.folderName = HNAHelper.getInstance().getString(R.string.title_photo);

        // Here folders.get(0) is the first directory folder, so index 1 is its cover image, just
        // past the placeholder. With no directory folders, the all folder has no cover.
        if (folders.size() > 0 && folders.get(0).images.size() > 0) {
            all.coverImage = folders.get(0).images.get(1);
        }

        // all.images is the same list object as allImages, so the draft images and the placeholder
        // added below also appear in the list passed to setInitData.
        all.images = allImages;

        // 初始化指定图片预览
        // default 不为空，分两种情况
        if (defaultSelectedList != null) {
            // 1）指定图片均为相册已存在的图片
            // 2）执行图片为草稿，不存在于当前相册
            ArrayList<String> draftList = new ArrayList<>(defaultSelectedList);
            draftList.removeAll(defaultList); // draftList中剩余的均不存在于相册中

            // Example: defaults [a, b] with only a returned by the query leave draftList as [b],
            // which gives a draft folder holding one image whose cover is b.
            if (draftList.size() > 0) {
                List<PhotoImage> images = new ArrayList<>();
                for (String pa : draftList) {
                    images.add(new PhotoImage(pa, "", 0));
                }
                PhotoFolder folder = new PhotoFolder();
                folder.folderName = HNAHelper.getInstance().getString(R.string.draft_img);
                folder.coverImage = images.get(0);
                folder.images = images;

                folders.add(0, folder);

                // Draft images go into the all list before their own placeholder is inserted, so
                // the all list receives only the real draft images.
                all.images.addAll(images);

                PhotoImage temp = new PhotoImage("","",0);
                temp.count = 2;
                images.add(0,temp);
            }
        }

        PhotoImage temp = new PhotoImage("","",0);
        temp.count = 2;
        all.images.add(0,temp);

        // The all folder is put in front last, which pushes any draft folder to index 1.
        folders.add(0, all);

        // The UI gets the default list as passed in, possibly null, rather than the defaultList
        // built from the query.
        ui().setInitData(allImages, folders, defaultSelectedList);

    }

    /**
     * 显示已选中照片的数量
     */
    @Override
    public void setSelectCount(int count) {
        // Zero and negative counts both hide the counter.
        if (count > 0) {
            ui().showSelectCount(count);
        } else {
            ui().hideSelectCount();
        }

    }

    @Override
    public void showCamera(SKYActivity activity) {

        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app handles the capture intent, only a toast is shown and no file is created.
        if (i.resolveActivity(HNAHelper.getInstance().getPackageManager()) != null) {
            try {
                cameraFile = FileUtils.createImageFile(activity);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Without an existing file there is nowhere for the camera to write, so the capture is
            // not started.
            if (cameraFile == null || !cameraFile.exists()) {
                HNAHelper.toast().show(R.string.camera_out_file);
                return;
            }

            // Before Android N the file Uri is passed directly. From N on, a file Uri passed to
            // another app throws, so a MediaStore row pointing at the file's path is inserted and
            // its content Uri is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                i.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(cameraFile));
                activity.startActivityForResult(i, 100);
            } else {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                Uri uri = activity.getContentResolver()
                        .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                activity.startActivityForResult(i, 100);
            }
        } else {
            HNAHelper.toast().show(R.string.not_camera);
        }
    }

    @Override
    public void resultHandler(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used in showCamera.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null) {

                    // The image is built from the camera file and passed, along with the file
                    // itself, to the UI.
                    PhotoImage image = new PhotoImage(cameraFile.getPath(),
                            cameraFile.getName(),
                            cameraFile.length());
                    ui().notifySystemPhoto(image, cameraFile);
                }
            } else {
                // 未拍照，删除预先创建的文件
                if (cameraFile != null && cameraFile.exists()) {
                    // The field is cleared only when the delete succeeds; if it fails, the field
                    // still points at the file.
                    if (cameraFile.delete()) cameraFile = null;
                }
            }
        }

    }

    @Override
    public void loadFolder(int position) {
        // position indexes the list built by loadAllPhoto, where 0 is the all-images folder; a
        // position outside that list throws.
        PhotoFolder folder = folders.get(position);
        ui().setFolderData(folder);

    }

    @Override
    public void deletePhotoByPosition(int origin) {
        ui().deletePhotoByPosition(origin);
    }

    @Override
    public ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMarkMap() {
        return markMap;
    }

    /**
     * Linear scan for a folder whose path exactly equals fp; returns null when none matches.
     */
    private PhotoFolder findFolder(String fp) {

        Iterator<PhotoFolder> iter = folders.iterator();
        while (iter.hasNext()) {
            PhotoFolder folder = iter.next();
            if (TextUtils.equals(folder.path, fp)) {
                return folder;
            }
        }

        return null;
    }

    private boolean fileExists(String path) {
        // A null or empty path counts as missing without touching the file system.
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    @Override
    public void next(ArrayList<String> paths) {
        // Builds a new map holding only the selected paths that have marks and then replaces the
        // field, so marks for deselected images drop out of what getMarkMap returns.
        ConcurrentHashMap<String,List<CommentsImgMarkDBModel>> tempMarkMap = new ConcurrentHashMap<>();
        for (String str:paths) {
            if(markMap.get(str)!=null){
                tempMarkMap.put(str,markMap.get(str));
            }
        }
        markMap = tempMarkMap;
        // Mode 2 opens the preview with marks and mode 1 without them. Both start at the last
        // selected path, so an empty list passes -1.
        switch (mode){
            case 0x1:
                LookPicActivity.start(paths,paths.size()-1);
                break;
            case 0x2:
                LookPicActivity.startWithMarks(paths,paths.size()-1);
                break;
        }
    }
}
