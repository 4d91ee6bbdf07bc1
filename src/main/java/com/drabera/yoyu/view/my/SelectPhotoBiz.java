/*
 * Backs the photo picker screen. loadAllPhoto queries the external and internal MediaStore image
 * tables. It keeps files that exist on disk, groups them into folders by parent directory, and
 * adds an all-photos folder first and, if needed, a draft folder for preselected paths that
 * MediaStore did not return. Each folder list starts with a placeholder entry (status 2). The
 * camera path stores a temp file in cameraFile in showCamera, which resultHandler reads when
 * request 100 returns. next narrows markMap to the chosen paths and opens the preview that matches
 * mode.
 */
package com.drabera.yoyu.view.my;

import android.app.Activity;
import android.content.ContentResolver;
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
import com.drabera.yoyu.view.photo.LookPicActivity;
import com.drabera.yoyu.view.my.model.PhotoFolder;
import com.drabera.yoyu.view.my.model.PhotoImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.SKYBiz;
import jc.sky.view.SKYActivity;

/**
 * Loads images from MediaStore, groups them by parent folder, handles camera capture, and trims
 * markMap to the selection before the picked pictures are shown for labels and the cover.
 */
class SelectPhotoBiz<T> extends SKYBiz<ISelectPhotoActivity> implements ISelectPhotoBiz {

    /**
     * Filled by loadAllPhoto and indexed by loadFolder. Position 0 is the all-photos folder, so
     * indices follow the order that loadAllPhoto builds.
     */
    ArrayList<PhotoFolder> folders = new ArrayList<>();
    /**
     * Shared between showCamera, which creates it, and resultHandler, which reports or deletes it.
     */
    private File cameraFile;
    public ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> markMap = new ConcurrentHashMap<>();
    /**
     * mode picks the preview start in next(): 2 when the post being written (ICommentsBiz) gave its
     * marks, 1 when a new post is begun with an empty map.
     */
    int mode;

    @Override
    protected void initBiz(Bundle state) {
        super.initBiz(state);
        // The comments biz's map is reused when it has one. A null result falls back to a fresh
        // map below and mode 1.
        markMap = biz(ICommentsBiz.class).getMarkMap();
        mode = 2;
        if (markMap == null) {
            markMap = new ConcurrentHashMap<>();
            mode = 1;
        }
    }

    @Override
    public void loadAllPhoto(final Bundle savedInstanceState) {
        ArrayList<String> defaultList = null;
        // Preselected paths are read from this bundle's "default_list" key; with no bundle nothing
        // is preselected.
        if (savedInstanceState != null) {
            defaultList = savedInstanceState.getStringArrayList("default_list");
        }

        StringBuilder selection = new StringBuilder();
        // The filter and sort refer to IMAGE_PROJECTION columns and SELECTION_ARGS from
        // ISelectPhotoBiz. Rows are read as [0] path, [1] name, [2] dateTime.
        selection.append(IMAGE_PROJECTION[4]).append(">0 AND ")
                .append(IMAGE_PROJECTION[3]).append("=? OR ")
                .append(IMAGE_PROJECTION[3]).append("=? ");

        StringBuilder sortOrder = new StringBuilder();
        // Sorted descending on the column read as dateTime.
        sortOrder.append(IMAGE_PROJECTION[2]).append(" DESC");

        Cursor cursor = null;
        Cursor cursor_internal = null;
        ContentResolver contentResolver = HNAHelper.getInstance().getContentResolver();
        cursor = contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                selection.toString(),
                SELECTION_ARGS,
                sortOrder.toString());
        // Same projection, filter and order against internal storage. Its rows are handled after
        // all external rows.
        cursor_internal = contentResolver.query(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                IMAGE_PROJECTION,
                selection.toString(),
                SELECTION_ARGS,
                sortOrder.toString());
        assert cursor != null;

        PhotoFolder folder;

        List<PhotoImage> allPhotos = new ArrayList<>();
        PhotoImage photo;
        List<String> paths = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(IMAGE_PROJECTION[2]));

                photo = null;
                // Only paths that exist on disk become PhotoImage entries in allPhotos.
                if (isExistingFile(path)) {
                    photo = new PhotoImage(path, name, dateTime);
                    allPhotos.add(photo);
                }

                // Membership in defaultList is recorded even when the file is missing. Such a path
                // counts as found and does not go into the draft folder.
                if (defaultList != null && defaultList.size() > 0 && defaultList.indexOf(path) != -1) {
                    paths.add(path);
                }

                // Get photo's parent folder.
                File file = new File(path);
                File parentFile = file.getParentFile();
                // Rows whose file or parent directory is gone are not placed in any folder.
                if (photo == null || parentFile == null || !parentFile.exists()) {
                    continue;
                }
                String parentPath = parentFile.getAbsolutePath();
                // Folders are matched by absolute parent path. The first photo seen in a new
                // directory becomes its cover.
                folder = findFolderByPath(parentPath);
                if (folder == null) {
                    folder = new PhotoFolder();
                    folder.name = parentFile.getName();
                    folder.path = parentPath;
                    // Rows with missing files are skipped above, so photo is set here.
                    folder.cover = photo;
                    List<PhotoImage> photoList = new ArrayList<>();
                    photoList.add(photo);
                    folder.images = photoList;
                    folders.add(folder);

                    // Folder's first element is a placeholder entry.
                    PhotoImage cameraPhoto = new PhotoImage("", "", 0L);
                    cameraPhoto.status = 2;
                    folder.images.add(0, cameraPhoto);
                } else {
                    folder.images.add(photo);
                }

            } while (cursor.moveToNext());
        }
        cursor.close();
        assert cursor_internal != null;
        // Images from internal storage.
        if (cursor_internal.moveToFirst()) {
            do {
                String path = cursor_internal.getString(cursor_internal
                        .getColumnIndexOrThrow(IMAGE_PROJECTION[0]));
                String name = cursor_internal.getString(cursor_internal
                        .getColumnIndexOrThrow(IMAGE_PROJECTION[1]));
                long dateTime = cursor_internal.getLong(cursor_internal
                        .getColumnIndexOrThrow(IMAGE_PROJECTION[2]));

                photo = null;
                if (isExistingFile(path)) {
                    photo = new PhotoImage(path, name, dateTime);
                    allPhotos.add(photo);
                }

                if (defaultList != null && defaultList.size() > 0
                        && defaultList.indexOf(path) != -1) {
                    paths.add(path);
                }

                // Get photo's parent folder.
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (photo == null || parentFile == null || !parentFile.exists()) {
                    continue;
                }
                String parentPath = parentFile.getAbsolutePath();
                folder = findFolderByPath(parentPath);
                if (folder == null) {
                    folder = new PhotoFolder();
                    folder.name = parentFile.getName();
                    folder.path = parentPath;
                    folder.cover = photo;
                    List<PhotoImage> photoList = new ArrayList<>();
                    photoList.add(photo);
                    folder.images = photoList;
                    folders.add(folder);

                    // Folder's first element is a placeholder entry.
                    PhotoImage cameraPhoto = new PhotoImage("", "", 0L);
                    cameraPhoto.status = 2;
                    folder.images.add(0, cameraPhoto);
                } else {
                    folder.images.add(photo);
                }

            } while (cursor_internal.moveToNext());
        }
        cursor_internal.close();

        folder = new PhotoFolder();
        folder.name = HNAHelper.getInstance().getString(R.string.title_photo);
        // Index 1 is the first real photo of the first folder created, because index 0 is its
        // placeholder. A created folder always holds at least two entries.
        if (folders.size() > 0 && folders.get(0).images.size() > 0) {
            folder.cover = folders.get(0).images.get(1);
        }
        // The all-photos folder shares the allPhotos list itself, so the placeholder added below
        // also appears in the list passed to setInitData.
        folder.images = allPhotos;

        if (defaultList != null) {
            ArrayList<String> lst = new ArrayList<>(defaultList);
            // Example: defaultList [a, b] where only a came back from MediaStore leaves lst [b]. b
            // then goes into the draft folder with an empty name.
            lst.removeAll(paths);
            if (lst.size() > 0) {
                List<PhotoImage> photoImages = new ArrayList<>();
                for (String defaultPath : lst) {
                    photo = new PhotoImage(defaultPath, "", 0L);
                    photoImages.add(photo);
                }
                PhotoFolder draftFolder = new PhotoFolder();
                draftFolder.name = HNAHelper.getInstance().getString(R.string.draft_img);
                draftFolder.cover = photoImages.get(0);
                draftFolder.images = photoImages;
                // The draft folder takes index 0 for now; the all-photos folder inserted after it
                // pushes it to index 1.
                folders.add(0, draftFolder);
                // Draft images join allPhotos before their own placeholder is added, so allPhotos
                // gets only one placeholder, the one added below.
                allPhotos.addAll(photoImages);
                // Folder's first element is a placeholder entry.
                PhotoImage cameraPhoto = new PhotoImage("", "", 0L);
                cameraPhoto.status = 2;
                photoImages.add(0, cameraPhoto);
            }
        }

        PhotoImage cameraPhoto = new PhotoImage("", "", 0L);
        cameraPhoto.status = 2;
        folder.images.add(0, cameraPhoto);
        // Final order: all photos, then the draft folder if any, then directory folders in the
        // order they were first seen.
        folders.add(0, folder);
        ui().setInitData(allPhotos, folders, defaultList);
    }

    @Override
    public void setSelectCount(int count) {
        // Zero, or any negative count, hides the badge and disables finish.
        if (count > 0) {
            ui().showSelectCount(count);
        } else {
            ui().hideSelectCount();
        }
    }

    @Override
    public void showCamera(SKYActivity activity) {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can take a picture, and the user is told so
        // with a toast.
        if (cameraIntent.resolveActivity(HNAHelper.getInstance().getPackageManager()) != null) {

            try {
                cameraFile = FileUtils.createTempFile(activity);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (cameraFile != null && cameraFile.exists()) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
                    activity.startActivityForResult(cameraIntent, 100);
                } else {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, cameraFile.getAbsolutePath());
                    Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    activity.startActivityForResult(cameraIntent, 100);
                }
            } else {
                HNAHelper.getToast().show(R.string.camera_out_file);
            }
        } else {
            HNAHelper.getToast().show(R.string.not_camera);
        }
    }

    @Override
    public void resultHandler(int requestCode, int resultCode, Intent data) {
        // Only request code 100, the one showCamera uses, is handled; other results are ignored
        // here.
        if (requestCode != 100) {
        } else if (resultCode == Activity.RESULT_OK) {
            if (cameraFile != null) {
                // The entry is built from the temp file the camera wrote to.
                PhotoImage photo = new PhotoImage(cameraFile.getPath(), cameraFile.getName(), cameraFile.length());
                ui().notifySystemPhoto(photo, cameraFile);
            }
        } else {
            // Tries once to delete the temp file; it is kept if delete fails.
            if (cameraFile != null && cameraFile.exists()) {
                boolean success = cameraFile.delete();
                if (success) {
                    cameraFile = null;
                }
            }
        }
    }

    @Override
    public void loadFolder(int position) {
        // Positions follow the folders order built in loadAllPhoto.
        PhotoFolder folder = folders.get(position);
        ui().setFolderData(folder);
    }

    @Override
    public void deletePhotoByPosition(int position) {
        ui().deletePhotoByPosition(position);
    }

    @Override
    public ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> getMarkMap() {
        return markMap;
    }

    @Override
    public void next(ArrayList<String> paths) {
        ConcurrentHashMap<String, List<CommentsImgMarkDBModel>> newMarkMap = new ConcurrentHashMap<>();
        // Example: paths [a, b] with markMap holding a and c gives a new map with only a. Paths
        // without marks are dropped, and so are marks for unselected paths.
        for (String path : paths) {
            if (markMap.get(path) != null)
                newMarkMap.put(path, markMap.get(path));
        }
        markMap = newMarkMap;
        // mode is fixed in initBiz. Both branches open the preview on the last path in the list.
        switch (mode) {
            case 1:
                // Preview opens on the last selected path.
                LookPicActivity.start(paths, paths.size() - 1);
                break;
            case 2:
                LookPicActivity.startWithMarks(paths, paths.size() - 1);
                break;
        }
    }

    private PhotoFolder findFolderByPath(String path) {
        for (PhotoFolder folder : folders) {
            // Linear search. TextUtils.equals treats two nulls as equal and does not throw on a
            // null folder path.
            if (TextUtils.equals(folder.path, path)) {
                return folder;
            }
        }
        return null;
    }

    private boolean isExistingFile(String path) {
        boolean result = false;
        // A null or empty path counts as not existing, with no File created.
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            result = file.exists();
        }
        return result;
    }


}
