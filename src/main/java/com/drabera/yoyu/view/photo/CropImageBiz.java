/*
 * Turns a clipped bitmap into the user's new avatar. It saves the bitmap as a temporary JPEG,
 * uploads it through the comments image endpoint, then sends the returned URL as the avatar. On
 * success it stores the user, refreshes three other bizzes and closes the screen after a toast.
 * imageFile is shared between the upload and the cleanup paths in detach and showHttpError.
 */
package com.drabera.yoyu.view.photo;

import android.graphics.Bitmap;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.ToastDialogFragment;
import com.drabera.yoyu.common.FileUtils;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CommentsImgModel;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.login.IPerfectThreeBiz;
import com.drabera.yoyu.view.my.IProfileInfoBiz;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jc.sky.core.SKYBiz;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

class CropImageBiz extends SKYBiz<ICropImageActivity> implements ICropImageBiz {
    /**
     * Temporary JPEG for the current upload; it is reassigned on each call.
     */
    File imageFile;

    @Override
    public void uploadAvater(Bitmap bitmap) {
        if (bitmap == null) {
            HNAHelper.toast().show(R.string.error);
            return;
        }
        // The loading dialog opened here is closed on the server-response branches below.
        display(IDialogDisplay.class).loading(R.string.loading_upload);
        try {
            imageFile = FileUtils.createImageFile(HNAHelper.getInstance());
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imageFile));
            // Quality 80 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            HNAHelper.toast().show(R.string.error);
            return;
        }
        String userId = HNAHelper.getUserManage().getUserId();
        RequestBody userMultipartBody = RequestBody.create(MediaType.parse("image/*"), imageFile);
        MultipartBody.Part albumBody = MultipartBody.Part.createFormData("file", imageFile.getName(), userMultipartBody);
        // The user id is sent as a plain text part beside the file part named file.
        CommentsImgModel uploadImgModel = httpBody(http(ICommentsHttp.class).uploadCommentsImg("user",
                RequestBody.create(null, userId), albumBody));
        // Fails on a nonzero code or an empty URL list; the temp file then stays until detach.
        if ((uploadImgModel.status.code != 0) || (uploadImgModel.data.list == null) || (uploadImgModel.data.list.size() < 1)) {
            display(IDialogDisplay.class).close();
            display(IDialogDisplay.class).showToast(uploadImgModel.status.message, 2000, null);
            return;
        }
        // Removed only after a successful upload, because the local copy is no longer needed.
        deleteImageFile();
        UserDBModel user = HNAHelper.getUserManage().getUser();
        String uploadImgUrl = uploadImgModel.data.list.get(0).url;
        BaseModel updateInfoModel = httpBody(http(IUserHttp.class).updateAvater(user.getUserId(), uploadImgUrl));
        if (updateInfoModel.status.code != 0) {
            display(IDialogDisplay.class).showToast(updateInfoModel.status.message, 2000, null);
            display(IDialogDisplay.class).close();
            return;
        }
        user.setAvatar(uploadImgUrl);
        HNAHelper.getUserManage().saveUser(user);
        // Refreshes the avatar in the profile-completion, my and profile-info bizzes so those
        // screens show the new URL.
        biz(IPerfectThreeBiz.class).updateAvatar(user.getAvatar());
        biz(IMyBiz.class).load();
        biz(IProfileInfoBiz.class).refreshHeadUrl();
        display(IDialogDisplay.class).close();
        display(IDialogDisplay.class).showToast(HNAHelper.getInstance().getString(R.string.update_success),
                2000, new ToastDialogFragment.IToastCallBack() {
                    @Override
                    public void onFinish2() {
                        // The screen closes from the toast's finish callback, not immediately.
                        ui().close();
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        // Guards the delete so that leaving the screen before any upload, or after cleanup, does
        // not try to delete a missing file.
        if ((imageFile != null) && imageFile.exists()) {
            deleteImageFile();
        }
    }

    private void deleteImageFile() {
        try {
            org.apache.commons.io.FileUtils.forceDelete(imageFile);
        } catch (IOException e) {
            HNAHelper.toast().show(R.string.error);
        }
    }

    @Override
    public void showHttpError() {
        super.showHttpError();
        deleteImageFile();
    }
}
