/*
 * Uploads a locally stored comments draft in two stages and reports progress to the home view.
 * uploadCommentsImg loads the draft by id, uploads each local image that has no network path yet,
 * saves the returned paths, then calls commitComments. commitComments rebuilds the post from the
 * draft, sends it as new or changed, and deletes the draft on success. Both stages act only on a
 * draft in state 2 with a non-blank token. Any failure sets state 3, saves the draft and shows an
 * error. Progress runs 0–50 for images and 50–90 while the post is built, then hides.
 */
package com.drabera.yoyu.service;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabera.yoyu.ITrigger;
import com.drabera.yoyu.db.IComments;
import com.drabera.yoyu.db.model.CommentsDBModel;
import com.drabera.yoyu.db.model.CommentsImgDBModel;
import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.request.CommentsPostModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CommentsImgModel;
import com.drabera.yoyu.view.home.fragment.IHomeVPBiz;
import com.drabera.yoyu.view.home.fragment.IMyBiz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.StringUtils;

/**
 * 上传文章的模块biz
 */

class UploadCommentsBiz extends SKYBiz<IUploadCommentsService> implements IUploadCommentsBiz {


    @Override
    public void uploadCommentsImg(long id) {
        String token = HNAHelper.getUserManage().getToken();
        // With no token nothing happens at all: the draft is left as it is and no progress shows.
        if (StringUtils.isBlank(token)) {
            return;
        }
        CommentsDBModel model = interfaces(IComments.class).get(id);
        // A missing draft, or one not in state 2, skips the image stage; commitComments repeats
        // the same check and returns for these.
        if (model == null || model.getState() != 2) {
            biz(IUploadCommentsBiz.class).commitComments(id);
            return;
        }
        //显示进度条从0开始

        biz(IHomeVPBiz.class).commitLoading(0);

        model.resetImages();
        List<CommentsImgDBModel> images = model.getImages();
        if (images.size() > 0) {
            int count = images.size();
            for (int k = 0; k < count; k++) {
                try {

                    //插图不存在网络路径，则上传插图
                    if (StringUtils.isNotBlank(images.get(k).getPath())) {
                        // Images that already have a network path are skipped, so only those
                        // without one are sent.
                        continue;
                    }
                    File avatarFile = new File(images.get(k).getImageUrl());
                    // A local file that no longer exists is skipped silently and gets no progress
                    // update.
                    if (avatarFile.exists()) {
                        // Progress spans 0 to 50 over the images: with 4 images, k=0..3 gives 12,
                        // 25, 37 and 50.
                        biz(IHomeVPBiz.class).commitLoading((int)( (k + 1) / (double) count * 50));

                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), avatarFile);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("file", avatarFile.getName(), requestBody);
                        // The token goes as a plain text part with no media type, next to the file
                        // part named file and the fixed type article.
                        CommentsImgModel response = httpBody(http(ICommentsHttp.class).uploadCommentsImg("article", RequestBody.create(null, token), part));
                        // A nonzero status code fails the draft the same way as an exception.
                        if (response.status.code != 0) {
                            throw new Exception("image upload status " + response.status.code);
                        }
                        if (response.status.code == 0) {
                            images.get(k).setHeight(2);
                            // Fields of the first returned image are copied onto the draft image;
                            // the path set here makes a later run skip this image.
                            if (response.data != null && response.data.images.get(0) != null) {
                                images.get(k).setPath(response.data.images.get(0).url);
                                images.get(k).setImgId(response.data.images.get(0).imgId);
                                images.get(k).setZoomScale(response.data.images.get(0).zoomScale);
                                images.get(k).setRatio(response.data.images.get(0).imgId / response.data.images.get(0).zoomScale);

                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any failure ends the whole run, including a nonzero status. Images uploaded
                    // earlier in this loop keep their new paths only in memory, because
                    // updateCommentsImg runs after the loop.
                    model.setState(3);
                    biz(IUploadCommentsBiz.class).updateComments(model);
                    biz(IHomeVPBiz.class).showErrorTip();
                    biz(IMyBiz.class).load();
                    biz(IHomeVPBiz.class).commitLoadingHide();
                    return;
                }
            }

            // Saves all images in one batch, only once every upload has succeeded.
            updateCommentsImg(images);
        }
        // Also reached when the draft has no images, so text-only drafts go straight to
        // commitComments.
        biz(IUploadCommentsBiz.class).commitComments(id);
    }

    @Override
    public void commitComments(long id) {
        String token = HNAHelper.getUserManage().getToken();
        if (StringUtils.isBlank(token)) {
            return;
        }
        CommentsDBModel model = interfaces(IComments.class).get(id);
        // The guards are repeated because this method reads the draft again by id.
        if (model == null || model.getState() != 2) {
            return;
        }
        // isUpload is a further store check; when it reports false, nothing is sent and no
        // progress shows.
        if (!interfaces(IComments.class).isUpload(model.getId())) {
            return;
        }
        biz(IHomeVPBiz.class).commitLoading(50);

        CommentsPostModel commentsPostModel = new CommentsPostModel();
        commentsPostModel.type = "1";//固定传1
        commentsPostModel.title = model.getTitle();
        commentsPostModel.content = model.getContent();
        int size = model.getImages().size();
        if (size > 0) {
            List<CommentsPostModel.Example> examples = new ArrayList<>();
            for (int i = 0; i < size; i++) {
                CommentsImgDBModel imgDBModel = model.getImages().get(i);
                CommentsPostModel.Example example = new CommentsPostModel.Example();
                // Width and height come from the image's offsetX and offsetY.
                example.width = imgDBModel.getOffsetX();
                example.height = imgDBModel.getOffsetY();
                example.imgId = imgDBModel.getImgId();
                // Ratio is height over width, rounded to two decimals: 300 high by 400 wide gives
                // 0.75, and 1000 by 3000 gives 0.33.
                example.ratio = Math.round(example.height / (float) example.width * 100) / 100f;
                example.url = imgDBModel.getPath();
                int iml = imgDBModel.getMarks().size();
                if (iml > 0) {
                    List<CommentsPostModel.ImageMarkList> markList = new ArrayList<>();
                    for (int k = 0; k < iml; k++) {
                        CommentsImgMarkDBModel markDBModel = imgDBModel.getMarks().get(k);
                        CommentsPostModel.ImageMarkList markList1 = new CommentsPostModel.ImageMarkList();
                        markList1.type = markDBModel.getType();
                        markList1.markName = markDBModel.getName();
                        markList1.poiId = markDBModel.getPoiId();
                        markList1.x = markDBModel.getOffsetX();
                        markList1.y = markDBModel.getOffsetY();
                        markList1.address = markDBModel.getText();
                        markList1.orientation = markDBModel.getPosition();
                        markList.add(markList1);
                    }
                    example.marks = markList;
                }
                // Building the post moves progress from 50 to 90: with 3 images it reports 63, 76
                // and 90.
                int progress = (int) ((i + 1) / (double) size * 40);
                biz(IHomeVPBiz.class).commitLoading(progress + 50);
                examples.add(example);
            }
            commentsPostModel.examples = examples;
        }
        try {
            Gson gson = new Gson();
            // Only the image list goes as JSON extdata; title, content and type are sent as
            // separate fields.
            String extdata = gson.toJson(commentsPostModel.examples, new TypeToken<List<CommentsPostModel.Example>>() {
            }.getType());
            // A blank articleId sends through commintComments with the draft's tid; otherwise
            // changeComments sends to that articleId without a tid.
            BaseModel baseModel = httpBody(StringUtils.isBlank(model.getArticleId()) ? http(ICommentsHttp.class).commintComments(token, commentsPostModel.title, commentsPostModel.content, commentsPostModel.type, extdata, model.getTid())
                       : http(ICommentsHttp.class).changeComments(token, model.getArticleId(), commentsPostModel.title, commentsPostModel.content, commentsPostModel.type, extdata));
            if (baseModel.status.code == 0) {
                // On success the local draft is deleted, so a later start with the same id finds
                // no model and does nothing.
                interfaces(IComments.class).deleteComments(model);
                biz(IHomeVPBiz.class).commitLoadingHide();
                biz(IHomeVPBiz.class).showComplete();
                biz(IHomeVPBiz.class).goTopAndLoad();
                HNAHelper.common(ITrigger.class).commentsNotify();//通知日记刷新数据
            } else {
                // A nonzero status fails the same way as an image upload error; the draft stays
                // stored in state 3.
                model.setState(3);
                biz(IUploadCommentsBiz.class).updateComments(model);
                biz(IHomeVPBiz.class).showErrorTip();
                biz(IMyBiz.class).load();
                biz(IHomeVPBiz.class).commitLoadingHide();
            }

        } catch (Exception e) {
            // Exceptions from the JSON or request step also leave the draft in state 3; here the
            // progress bar hides before IMyBiz reloads.
            model.setState(3);
            biz(IUploadCommentsBiz.class).updateComments(model);
            biz(IHomeVPBiz.class).showErrorTip();
            biz(IHomeVPBiz.class).commitLoadingHide();
            biz(IMyBiz.class).load();
        }
    }


    /**
     * Thin persistence wrappers over IComments; the draft and its image list are saved separately.
     */
    @Override
    public void updateComments(CommentsDBModel model) {
        interfaces(IComments.class).update(model);
    }

    @Override
    public void updateCommentsImg(List<CommentsImgDBModel> models) {
        interfaces(IComments.class).update(models);

    }
}
