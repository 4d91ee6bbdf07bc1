/*
 * Saves a viewed picture to the device. A bitmap is inserted into the system media store's image
 * collection, while GIF bytes are written as a new file in the public downloads folder; a toast
 * follows each save.
 */
package com.drabera.yoyu.view.photo.fragment;

import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.drabera.yoyu.hnahelper.HNAHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.sky.core.SKYBiz;

class LookPicBiz extends SKYBiz<ILookPicFragment> implements ILookPicBiz {


    @Override
    public void savetPhoto(Bitmap photo) {
        MediaStore.Images.Media.insertImage(HNAHelper.getInstance().getContentResolver(), photo, "", "");
        HNAHelper.getToast().show("保存成功");
    }

    @Override
    public void savetGif(byte[] photo) {
        // The file name carries the current time in milliseconds, so saves made at different
        // moments get distinct names of the form hna_gif_<millis>.gif.
        File mCurrentPhotoFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "hna_gif_" + System.currentTimeMillis() + ".gif");
        try {
            FileOutputStream fos = new FileOutputStream(mCurrentPhotoFile);
            fos.write(photo);
            fos.close();
            HNAHelper.getToast().show("保存成功");
        } catch (IOException e) {
            HNAHelper.getToast().show("保存失败");
        }
    }
}
