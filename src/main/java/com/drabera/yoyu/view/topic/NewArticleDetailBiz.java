/*
 * Drives the article detail screen. It reads the article id from the launch bundle, fetches the
 * article over HTTP, and turns the response into an ordered list of typed LocalArticleDetailModel
 * rows plus share data for the UI. The other actions (delete, favourite, like, follow, delete
 * reply) each show a loading dialog and send one request for the same article, author or reply.
 * They then update the UI or toast the server's message, and on success several of them reload
 * this biz or other screens' bizes so those lists stay in step. loadData must run before the
 * author-, title- and count-dependent calls, since it fills authorId, title, publisher,
 * commentsCount and editData. Errors caught by the two intercept hooks show the HTTP-error view.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.common.fragment.TipDialogFragment;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.view.comments.CommentsEditActivity;
import com.drabera.yoyu.view.home.fragment.IHomePageBiz;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.my.IMyArticleBiz;
import com.drabera.yoyu.view.my.IMyAttentionBiz;
import com.drabera.yoyu.view.my.IMyDynamicListBiz;
import com.drabera.yoyu.view.my.IOtherUserBiz;
import com.drabera.yoyu.view.my.fragment.IArticleListBiz;
import com.drabera.yoyu.view.search.fragment.IContentBiz;
import com.drabera.yoyu.view.topic.model.LocalArticleDetailModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class NewArticleDetailBiz extends SKYBiz<INewArticleDetailActivity> implements INewArticleDetailBiz {

    /**
     * Stays empty until initBundle finds a contentId. loadData and deleteArticle return early
     * while it is blank, but the methods that parse it with Long.valueOf need it to hold a number
     * first.
     */
    String articleId = "";
    /**
     * Set by loadData from the header's title slot, which carries the author's userId. attention
     * and cancelAttention send it to the server.
     */
    String authorId = "";
    String title;
    String publisher;
    /**
     * The server sends this count as a string; loadData parses it and uses 0 when the field is
     * absent.
     */
    int commentsCount;
    /**
     * Starts as an empty content object. loadData replaces it with the content row it builds, so
     * getEditData returns the same object the list displays.
     */
    LocalArticleDetailModel.ArticleContent editData = new LocalArticleDetailModel.ArticleContent();
    private String shareTitle;
    private String shareSummary;
    private String shareUrl;
    private String shareImage;
    /**
     * Index of this article in the list that opened the screen. praise and cancelPraise pass it to
     * the home and search bizes so only that item is updated.
     */
    private int position;
    /**
     * Set by showDeleteReplayDialog and read by deleteReplay, so the dialog step must come first.
     */
    private String replayId;
    LocalArticleDetailModel headerModel = new LocalArticleDetailModel();

    @Override
    public void initBundle(Bundle bundle) {
        // Both values are read only when contentId is present. If position is missing from the
        // bundle, getInt yields 0.
        if (bundle != null && bundle.getString("contentId") != null) {
            articleId = bundle.getString("contentId");
            position = bundle.getInt("position");
        }
    }

    @Override
    public void detach() {
        // After detach both models are null, so getEditData returns null until a later loadData
        // rebuilds them.
        super.detach();
        headerModel = null;
        editData = null;
    }

    @Override
    public void loadData() {
        if (StringUtils.isBlank(articleId)) {
            return;
        }
        String sessionId = HNAHelper.getUserManage().getToken();
        ArticleDetailModel model = httpBody(http(IHomeHttp.class).getAtticleDetail(sessionId, articleId));
        // A non-zero code is toasted first. Code 14001 then switches to the no-data view, and any
        // other code shows the HTTP-error view.
        if (model.status.code != 0) {
            //异常处理
            HNAHelper.toast().show(model.status.message);
            if (model.status.code == 14001) {
                ui().showNoData();
            } else {
                showHttpError();
            }
        } else if (model.data != null && model.data.article != null) {
            // Rows are added in display order: header (1), content (2), comments (4) if any,
            // recommends (3), related (5) if any, and footer (6). The type number travels in
            // articleType rather than in list position, so the comments row comes before
            // recommends even though its number is larger.
            List<LocalArticleDetailModel> mData = new ArrayList<>();
            title = model.data.article.title;//标题
            // Author fields are read only when the response carries an author.
            if (model.data.article.author != null) {
                publisher = model.data.article.author.nickName;//作者名
                // With no author in the response, the nickname and userId passed to the UI are
                // null.
                ui().setLocalData(model.data.article.title, model.data.article.author.nickName, model.data.article.author.userId);
            } else {
                ui().setLocalData(model.data.article.title, null, null);
            }
            ui().setBottomData(model.data.article);

            if (model.data.article.commentsCount == null) {
                commentsCount = 0;
            } else {
                // Integer.valueOf throws NumberFormatException on a non-numeric count.
                commentsCount = Integer.valueOf(model.data.article.commentsCount);//评论数
            }

            //类型1
            LocalArticleDetailModel modelHeader = new LocalArticleDetailModel();
            modelHeader.articleType = 1;
            LocalArticleDetailModel.ModelHeader header = new LocalArticleDetailModel.ModelHeader();
            // The header fields are filled crosswise. title gets the userId, author the avatar,
            // date the nickname, avatarUrl the fan count, category the publish time and subtitle
            // the follow flag, so the header row's reader must use these slots.
            if (model.data.article.author != null) {
                header.title = model.data.article.author.userId;
                header.author = model.data.article.author.avatar;
                header.date = model.data.article.author.nickName;//姓名
                header.avatarUrl = model.data.article.author.fansCount;
            }
            header.category = model.data.article.publishTime;
            header.subtitle = model.data.article.isAttention;
            header.isSelf = model.data.article.isSelf;
            modelHeader.header = header;
            mData.add(modelHeader);
            // Comes from header.title, that is the author's userId, and becomes null when the
            // response has no author.
            authorId = header.title;
            headerModel = modelHeader;

            //类型2
            LocalArticleDetailModel modelContent = new LocalArticleDetailModel();
            modelContent.articleType = 2;
            LocalArticleDetailModel.ArticleContent content = new LocalArticleDetailModel.ArticleContent();
            content.summary = model.data.article.title;
            content.source = model.data.article.content;
            List<LocalArticleDetailModel.PicModel> picModels = new ArrayList<>();
            // Each image becomes one PicModel with shifted slots: picUrl holds the url, thumbUrl
            // the ratio, description the width and link the height.
            for (ArticleDetailModel.ContentImage modelImage : model.data.article.images) {
                LocalArticleDetailModel.PicModel pic = new LocalArticleDetailModel.PicModel();
                pic.picUrl = modelImage.url;
                // ratio rounded to two decimals
                pic.thumbUrl = String.valueOf(Math.round(Float.parseFloat(modelImage.ratio) * 100) / 100f);
                pic.description = modelImage.width;
                pic.link = modelImage.height;
                pic.id = modelImage.id;
                // When an image has no marks, pic.marks stays null rather than becoming an empty
                // list.
                if (modelImage.marks != null && modelImage.marks.size() > 0) {
                    pic.marks = new ArrayList<>();
                    for (ArticleDetailModel.ImageMark markModel : modelImage.marks) {
                        LocalArticleDetailModel.MarkModel localMark = new LocalArticleDetailModel.MarkModel();
                        // Mark slots are shifted too: position holds the direction, text holds the
                        // link, and name holds the visible text.
                        localMark.offsetY = markModel.y;
                        localMark.type = markModel.type;
                        localMark.offsetX = markModel.x;
                        localMark.position = markModel.direction;
                        localMark.text = markModel.link;
                        localMark.id = markModel.id;
                        localMark.name = markModel.text;
                        pic.marks.add(localMark);
                    }
                }
                picModels.add(pic);
            }
            content.pictures = picModels;
            modelContent.content = content;
            mData.add(modelContent);
            // editData is the same object placed in the list, so changes made through getEditData
            // show in that row. Its title is reused to carry the article id.
            editData = modelContent.content;
            editData.title = articleId;

            //类型4
            if (model.data.comments != null && model.data.comments.size() > 0) {
                LocalArticleDetailModel modelComments = new LocalArticleDetailModel();
                modelComments.articleType = 4;
                modelComments.title = articleId;
                modelComments.comments = model.data.comments;
                mData.add(modelComments);
            }

            //类型3
            LocalArticleDetailModel modelRecommend = new LocalArticleDetailModel();
            modelRecommend.articleType = 3;
            modelRecommend.recommendRoutes = model.data.recommends;
            modelRecommend.title = articleId;
            mData.add(modelRecommend);

            //类型5
            if (model.data.relatedArticles != null && model.data.relatedArticles.size() > 0) {
                LocalArticleDetailModel modelRelated = new LocalArticleDetailModel();
                modelRelated.articleType = 5;
                modelRelated.relatedContents = model.data.relatedArticles;
                mData.add(modelRelated);
            }

            //类型6
            LocalArticleDetailModel modelFooter = new LocalArticleDetailModel();
            modelFooter.articleType = 6;
            modelFooter.footer = new LocalArticleDetailModel.Footer();
            mData.add(modelFooter);

            ui().setData(mData);
            // Only the built request's URL is taken from the H5 call object and kept as a string
            // for sharing.
            String url = HNAHelper.http(IH5Http.class).h5UrlArticleDetail("uyu", 1, model.data.article.shareId).request().url().uri().toString();
            shareTitle = model.data.article.title;
            shareSummary = model.data.article.content;
            shareUrl = url;
            // A blank cover image becomes an empty string, so the UI never receives null for it.
            shareImage = StringUtils.isBlank(model.data.article.coverImage)?"":model.data.article.coverImage;
            ui().setShareData(shareTitle, shareSummary, shareUrl, shareImage);
        }
    }

    @Override
    public void deleteArticle() {
        if (StringUtils.isBlank(articleId)) {
            return;
        }
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        // The loading dialog is closed right after the call returns, before the status code is
        // checked.
        BaseModel model = httpBody(http(IHomeHttp.class).deleteArticle(articleId, sessionId));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.delete_success);
            // The home page biz is reloaded unconditionally, but the user's own article list only
            // when its biz exists. The screen closes after that.
            biz(IHomePageBiz.class).loadData();//刷新主页
            if (HNAHelper.isExist(IMyArticleBiz.class)) {
                biz(IMyArticleBiz.class).load();//刷新我的文章
            }
            ui().close();
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void editArticle() {
        // Long.valueOf throws on an empty or non-numeric id, so this needs a loaded articleId.
        CommentsEditActivity.launchNetEdit(Long.valueOf(articleId));
    }

    @Override
    public int getCommentsCount() {
        return commentsCount;
    }

    @Override
    public String getArticleId() {
        return articleId;
    }

    @Override
    public LocalArticleDetailModel.ArticleContent getEditData() {
        return editData;
    }

    @Override
    public void collect() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).collect(Long.valueOf(articleId), 1));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.collect_success);
            // Only the favourite icon state changes here; no list is reloaded.
            ui().updateIsFav(true);
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void cancelCollect() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).cancelCollect(Long.valueOf(articleId), 1));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.collect_cancel);
            ui().updateIsFav(false);
            // Unfavouriting also reloads the article list biz, so that list can drop this article.
            HNAHelper.biz(IArticleListBiz.class).load();
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void praise() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).praise(Long.valueOf(articleId), 1));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.thumbs_up_success);
            ui().updateIsLike(true);
            // setLikeCount receives the same boolean as updateIsLike, so the shown count moves in
            // step with the like icon.
            ui().setLikeCount(true);
            // The value 1 marks the item at position as liked in both the home and search lists;
            // cancelPraise sends 0 for the same item.
            biz(IHomePageBiz.class).updateItem(position, 1);
            biz(IContentBiz.class).updateItem(position, 1);
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void cancelPraise() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IHomeHttp.class).cancelPraise(Long.valueOf(articleId), 1));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            // Unlike praise, a successful cancel shows no toast.
            ui().updateIsLike(false);
            ui().setLikeCount(false);
            biz(IHomePageBiz.class).updateItem(position, 0);
            biz(IContentBiz.class).updateItem(position, 0);
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void attention() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        AddAttentionModel model = httpBody(http(IUserHttp.class).attention(sessionId, authorId));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.focus_success);
            // On success this screen reloads through loadData so the header's follow flag
            // refreshes, and four other user-related bizes reload as well.
            biz(INewArticleDetailBiz.class).loadData();
            biz(IOtherUserBiz.class).load();
            biz(IMyBiz.class).load();
            biz(IMyAttentionBiz.class).loadData();
            biz(IMyDynamicListBiz.class).load();
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void cancelAttention() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IUserHttp.class).cancelAttention(sessionId, authorId));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.cancel_focus_success);
            // Same refresh chain as attention, so every screen showing the follow state reloads
            // after an unfollow.
            biz(INewArticleDetailBiz.class).loadData();
            biz(IOtherUserBiz.class).load();
            biz(IMyBiz.class).load();
            biz(IMyAttentionBiz.class).loadData();
            biz(IMyDynamicListBiz.class).load();
        } else {
            //异常处理
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public void close() {
        ui().close();
    }

    @Override
    public void showDelDialog() {
        ui().showDelDialog();
    }

    @Override
    public void showCancelDialog(final Long replayId) {
        display(IDialogDisplay.class).showTipDialog(HNAHelper.getInstance().getString(R.string.tip_cancel_attention), HNAHelper.getInstance().getString(R.string.yes), HNAHelper.getInstance().getString(R.string.no),
                0, true, new TipDialogFragment.ITip() {
                    @Override
                    public void onButtonClick(int which) {
                        // Button 1 runs cancelAttention and then hides the dialog. Button 2 only
                        // hides it, and any other value is ignored.
                        switch (which) {
                            case 1:
                                if (HNAHelper.getUserManage().getUser().getUserId() == which) {
                                    HNAHelper.toast().show(R.string.not_cancel_attention_yourself);
                                } else {
                                    biz(INewArticleDetailBiz.class).cancelAttention();
                                }
                                display(IDialogDisplay.class).hideTipDialog();
                                break;
                            case 2:
                                display(IDialogDisplay.class).hideTipDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void deleteReplay() {
        String sessionId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading_delete);
        // Sends the replayId stored by showDeleteReplayDialog. On success the whole detail is
        // reloaded so the comments row is rebuilt.
        BaseModel model = httpBody(http(IHomeHttp.class).deleteReplay(sessionId, replayId));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            HNAHelper.toast().show(R.string.delete_success);
            biz(INewArticleDetailBiz.class).loadData();
        } else {
            HNAHelper.toast().show(model.status.message);

        }
    }

    @Override
    public String getPublisher() {
        return publisher;
    }

    @Override
    public void showDeleteReplayDialog(String replayId) {
        // Stored before the dialog opens, because deleteReplay later reads it from this field.
        this.replayId = replayId;
        ui().showDeleteReplayDialog();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        // Both hooks show the HTTP-error view first and then return whatever SKYBiz decides.
        showHttpError();
        return super.interceptHttpError(e);
    }

    @Override
    public boolean interceptBizError(Throwable e) {
        showHttpError();
        return super.interceptBizError(e);
    }
}
