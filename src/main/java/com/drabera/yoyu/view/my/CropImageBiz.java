/*
 * Uploads a cropped bitmap as the user's new avatar in two HTTP calls. The bitmap is first written
 * to a temp JPEG and sent as a multipart upload, then the returned path is sent to the user-update
 * endpoint. On success the stored user gets the new avatar and is saved, the profile-related biz
 * classes are told to refresh, and the crop screen closes. The tempFile field is shared by the
 * upload, detach and showHttpError, so the file can be removed on success, on an HTTP error or
 * when the biz detaches.
 */
package com.drabera.yoyu.view.my;

import android.graphics.Bitmap;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.FileUtils;
import com.drabera.yoyu.common.fragment.ToastDialogFragment;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CommentsImgModel;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.login.IPerfectThreeBiz;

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
     * Temp JPEG of the current upload. It is null until the first upload starts and is replaced by
     * each later call.
     */
    File tempFile;

    @Override
    public void uploadAvater(final Bitmap bitmap) {
        // A null bitmap stops before the loading dialog is opened.
        if (bitmap == null) {
            HNAHelper.getToast().show(R.string.error);
            return;
        }

        display(IDialogDisplay.class).loading(R.string.loading_upload);

        //先写到临时文件中
        try {
            tempFile = FileUtils.createTempFile(HNAHelper.getInstance());
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
            //压缩存储
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            // The bitmap is written at JPEG quality 80 and flushed before the stream closes, so
            // the file is complete before the multipart body reads it.
            bos.flush();
            bos.close();
        } catch (IOException e) {
            // A write failure ends the call before any request is made.
            HNAHelper.getToast().show(R.string.error);
            return;
        }

        //先上传图片文件
        String userId = HNAHelper.getUserManage().getToken();
        //参数
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", tempFile.getName(), RequestBody.create(MediaType.parse("image/*"), tempFile));
        // The token is sent as a plain part with no media type next to the JPEG file part.
        CommentsImgModel model = httpBody(http(ICommentsHttp.class).uploadCommentsImg("user", RequestBody.create(null, userId), part));

        // The upload counts as successful only with code 0 and at least one returned item, and
        // only the first item's path is used.
        if (model.status.code == 0 && model.data.content != null && model.data.content.size() >= 1) {
            // The temp file is removed as soon as the upload succeeds, whether or not the later
            // update call succeeds.
            deleteTempFile();
            UserDBModel user = HNAHelper.getUserManage().getUser();
            String url = model.data.content.get(0).path;
            //再请求服务器接口，更新userInfo
            BaseModel model1 = httpBody(http(IUserHttp.class).updateAvater(user.getCity(), url));
            // On a failed update the stored user keeps its old avatar, and nothing is saved or
            // refreshed.
            if (model1.status.code != 0) {
                display(IDialogDisplay.class).showToast(model1.status.message, 2000, null);
                display(IDialogDisplay.class).close();
                return;
            }
            // The avatar is changed locally only after the server has accepted the update.
            user.setAvatar(url);
            //保存到数据库
            HNAHelper.getUserManage().saveUser(user);
            //通知个人中心界面，更新头像
            biz(IMyBiz.class).refreshHeadUrl();
            // The screens that show the avatar are told to refresh so they match the saved user.
            biz(IProfileInfoBiz.class).refreshHeadUrl();
            // This biz is given the new url directly, unlike the two refresh calls above.
            biz(IPerfectThreeBiz.class).updateAvatar(url);

            display(IDialogDisplay.class).close();
            // The crop screen closes only when the success toast finishes, through onFinish2.
            display(IDialogDisplay.class).showToast(HNAHelper.getInstance().getString(R.string.update_success), 2000, new ToastDialogFragment.IToastCallBack() {
                @Override
                public void onFinish2() {
                    ui().close();
                }
            });

        } else {
            // On this path the temp file stays on disk until detach removes it.
            display(IDialogDisplay.class).close();
            display(IDialogDisplay.class).showToast(model.status.message, 2000, null);
        }
    }

    @Override
    public void detach() {
        super.detach();
        //如果有临时文件，则删除
        if (tempFile != null && tempFile.exists()) {
            deleteTempFile();
        }
    }

    /**
     * A delete failure shows the generic error toast instead of propagating.
     */
    private void deleteTempFile() {
        try {
            org.apache.commons.io.FileUtils.forceDelete(tempFile);
        } catch (IOException e) {
            HNAHelper.getToast().show(R.string.error);
        }
    }

    @Override
    public void showHttpError() {
        // After an HTTP failure the temp file is deleted in addition to the base handling.
        super.showHttpError();
        deleteTempFile();
    }
}
