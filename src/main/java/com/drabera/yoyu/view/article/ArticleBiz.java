/*
 * Fetches an article's detail, flattens it into ArticleModel rows tagged by articleType and passes
 * them to ui().setData with a more-comments flag. Rows run in a fixed order: header, content rows
 * from parseContent, optional share link, tags and related articles, then a comment section header
 * followed by comments and a trailing null, or by an empty placeholder. Counts, section positions,
 * the paging cursor and share data stored by loadData are read by later calls that page comments,
 * edit comments, replies and labels, or sync praise and collect state with IArticleVPBiz. initBiz
 * must run first, since the request uses the bundle values.
 */
package com.drabera.yoyu.view.article;

import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.R;
import com.drabera.yoyu.common.utils.APPUtils;
import com.drabera.yoyu.common.ScreenUtils;
import com.drabera.yoyu.common.fragment.ShareDialogFragment;
import com.drabera.yoyu.common.model.CommonTagModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.CommentModel;
import com.drabera.yoyu.view.article.model.ArticleModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

class ArticleBiz extends SKYBiz<IArticleFragment> implements IArticleBiz {

    /**
     * Image URLs in content order, rebuilt by each parseContent call that receives details; each
     * image row's media.index is its position in this list, which getImages() returns.
     */
    ArrayList<String> imageUrls;

    int tagPosition; //需要当前改变的标签的位置
    /**
     * Comment row chosen by setPosition; addReplay and updateCommentReplayCount read the adapter
     * item at this index.
     */
    int selectedPosition;

    long articleId;
    int articleType;
    int collectState; //收藏状态
    int likeCount; //点赞数量
    int praiseState; //点赞或者反赞状态
    int commentCount; //评论数量
    int recommendId;
    String shareUrl;
    String shareContent;
    String shareTitle;
    String shareImage;
    int commentHeaderCount;//头部评论数量
    int commentSectionPosition; //头部各种内容总数量
    int replayTargetPosition; //目标回复的pisition
    /**
     * Number of comment rows loaded so far, the first page's size plus each later page's size;
     * getCommentCount returns it, while commentCount follows the server count as adjusted by
     * addComment and refreshComment.
     */
    int commentTotal;
    /**
     * Stays -1 until a page of comments arrives; loadNextData sets it to 0 before its request, and
     * interceptHttpError uses that 0 to tell a failed next page from other failures.
     */
    int loadedCommentCount = -1; //已加载的评论数量
    private int hasMoreComments; //是否还有更多评论 1-有
    /**
     * Holds the last comment's lastReplyTimeMsec and is passed as the cursor argument of
     * getCommentList.
     */
    private long lastCommentId; //最后一条评论的时间


    @Override
    protected void initBiz(Bundle bundle) {
        super.initBiz(bundle);
        articleId = bundle.getLong("key_id");
        articleType = bundle.getInt("key_type");
        // A missing recommend id becomes -1, which loadData sends as a null parameter.
        recommendId = bundle.getInt("key_recommend_id",-1);
    }

    @Override
    public void loadData() {
        // Example: recommendId 25 is sent as "25", while -1 is sent as null.
        ArticleDetailModel body = httpBody(http(IHomeHttp.class).articalDetail(articleId, articleType,recommendId<0?null:String.valueOf(recommendId)));

        int hasMore = 0;
        // Code 14101 shows the empty state, any other nonzero code the error state, and only code
        // 0 builds rows.
        if (body.status.code==14101){
            showEmpty();
        }else {
            if (body.status.code!=0){
                showHttpError();
            }else {
                // The praise state, like count and comment count are kept locally so praiseState,
                // addComment and refreshComment can adjust them later.
                praiseState = body.data.content.isPraise;
                likeCount = body.data.content.praiseCount;
                commentCount = body.data.content.commentCount;
                //获取红心点赞状态和喜欢数量
                biz(IArticleVPBiz.class).setPraiseState(praiseState, likeCount);
                biz(IArticleVPBiz.class).setCommentCount(commentCount);


                List<ArticleModel> items = new ArrayList<>();
                ArticleModel headerModel = new ArticleModel();
                headerModel.articleType = 1;
                headerModel.authorName = body.data.content.coverPic;
                if (body.data.content==null){
                    showHttpError();
                }else {
                    if (StringUtils.isNotBlank(body.data.content.platformImg)){
                        headerModel.authorAvatar = body.data.content.platformImg;
                    }
                    //设置头部信息
                    if (StringUtils.isNotBlank(body.data.content.channel)){
                        headerModel.coverImage = body.data.content.channel;
                    }
                    headerModel.readCount = body.data.content.readCount; //给头部设置阅读数
                    //文章更新时间
                    if (body.data.content.updateDays>0){
                        // A positive updateDays, e.g. 3, fills article_update with that number.
                        headerModel.content = HNAHelper.getInstance().getResources().getString(R.string.article_update,body.data.content.updateDays);
                    }else {
                        // Otherwise publishTime is read as epoch milliseconds in the default time
                        // zone, and its hour and minute fill article_update_time.
                        DateTime updateTime = new DateTime(body.data.content.publishTime);
                        headerModel.content = String.format(HNAHelper.getInstance().getResources().getString(R.string.article_update_time),updateTime.getHourOfDay(),updateTime.getMinuteOfHour());
                    }

                    headerModel.commentCount = body.data.content.type;
                    headerModel.publishTime = body.data.content.sourceId;
                    headerModel.source = body.data.content.sourceName;
                    headerModel.title = body.data.content.title;
                    items.add(headerModel); //把头部添加进去

                    collectState = body.data.content.isCollect;
                    //获取文章详情
                    List<ArticleDetailModel.ContentDetail> details = new Gson().fromJson(body.data.content.contentDetail, new TypeToken<List<ArticleDetailModel.ContentDetail>>() {
                    }.getType());
                    // contentDetail is a JSON string parsed by Gson into detail entries; a null
                    // string parses to null, which parseContent skips, leaving imageUrls
                    // unchanged.
                    parseContent(items, details);

                    //添加分享链接 视频类型不添加
                    if (StringUtils.isNotBlank(body.data.content.sourceUrl) && body.data.content.type!=5) {
                        ArticleModel shareModel = new ArticleModel();
                        shareModel.articleType = 7;
                        shareModel.shareUrl = body.data.content.sourceUrl;
                        items.add(shareModel);
                    }
                    //添加标签
                    if (body.data.content.labels!=null&&body.data.content.labels.size()>0){
                        // The tag row keeps each label's subscribe flag in selected; updateLabel
                        // later edits these models at tagPosition.
                        ArticleModel tag = new ArticleModel();
                        tag.articleType = 4;
                        tag.tags = new ArrayList<>();
                        for (ArticleDetailModel.LabelInfo labelInfo : body.data.content.labels) {
                            CommonTagModel commonTagModel = new CommonTagModel();
                            commonTagModel.tagId = labelInfo.labelId;
                            commonTagModel.tagName = labelInfo.labelName;
                            commonTagModel.selected = labelInfo.isSubscribe;
                            tag.tags.add(commonTagModel);
                        }
                        items.add(tag);

                    }

                    //添加相关文章
                    if (body.data.content.recommendContent!=null&&body.data.content.recommendContent.size()>0){
                        ArticleModel relatedHeader = new ArticleModel();
                        relatedHeader.articleType = 11;
                        relatedHeader.title = "相关文章";
                        items.add(relatedHeader);
                        int relatedSize = body.data.content.recommendContent.size();
                        for (int i = 0; i < relatedSize; i++) {
                            ArticleModel model = new ArticleModel();
                            model.articleType = 12;
                            model.title = body.data.content.recommendContent.get(i).title;
                            model.publishTime = body.data.content.recommendContent.get(i).id;
                            model.authorName = body.data.content.recommendContent.get(i).coverPic;
                            model.commentCount = body.data.content.recommendContent.get(i).type;
                            model.shareCount = body.data.content.recommendContent.get(i).showType;
                            // Only the last related row gets true, e.g. with three related
                            // articles only i = 2.
                            model.liked = i == relatedSize-1;
                            items.add(model);
                        }
                    }


                    // Both values start as the count of rows before the comment section header,
                    // which is that header's index. commentHeaderCount then grows by one per hot
                    // comment: six earlier rows and two hot comments give 8, so addComment inserts
                    // at 9.
                    commentHeaderCount = items.size();
                    commentSectionPosition = items.size() ; //评论开始位置
                    hasMoreComments = body.data.content.isHasNext;

                    //添加评论
                    if (body.data.content.commentList!=null&&body.data.content.commentList.size()>0){
                        loadedCommentCount = body.data.content.commentList.size();
                        ArticleModel commentHead = new ArticleModel();
                        commentHead.articleType = 11;
                        commentHead.title = "评论";
                        items.add(commentHead);
                        // commentTotal counts the loaded comment rows; loadNextData adds each
                        // later page to it.
                        commentTotal = body.data.content.commentList.size();
                        for (int i = 0; i < commentTotal; i++) {
                            ArticleModel comment = new ArticleModel();
                            comment.articleType = 13;
                            ArticleModel.Comment c = new ArticleModel.Comment();
                            c.commentId = body.data.content.commentList.get(i).commentId;
                            c.userId = body.data.content.commentList.get(i).userBaseInfoVo.userId;
                            c.userName = body.data.content.commentList.get(i).userBaseInfoVo.imgUrl;
                            c.avatar = body.data.content.commentList.get(i).userBaseInfoVo.userName;
                            c.upCount = body.data.content.commentList.get(i).isHot;
                            // The adapter reads the like state from replyCount, the like count from
                            // favorCount and the reply count from type; loadNextData fills them the
                            // same way.
                            c.replyCount = body.data.content.commentList.get(i).isPraise;
                            c.favorCount = body.data.content.commentList.get(i).praiseCount;
                            c.type = body.data.content.commentList.get(i).replyCount;
                            c.content = body.data.content.commentList.get(i).content;
                            c.createTime = body.data.content.commentList.get(i).lastReplyTimeMsec;
                            c.status = body.data.content.commentList.get(i).status;
                            //添加 回复
                            if (body.data.content.commentList.get(i).replyList!=null&&body.data.content.commentList.get(i).replyList.size()>0){
                                // Replies are copied only when present; a reply's user fields stay
                                // unset when its user info or reply user info object is null.
                                List<ArticleModel.Replay> replays = new ArrayList<>();
                                for (int j = 0; j < body.data.content.commentList.get(i).replyList.size(); j++) {
                                    ArticleModel.Replay replay = new ArticleModel.Replay();
                                    replay.replyId = body.data.content.commentList.get(i).replyList.get(j).commentId;
                                    replay.content = body.data.content.commentList.get(i).replyList.get(j).content;
                                    if (body.data.content.commentList.get(i).replyList.get(j).userBaseInfoVo!=null){
                                        replay.userId = body.data.content.commentList.get(i).replyList.get(j).userBaseInfoVo.userId;
                                        replay.userName = body.data.content.commentList.get(i).replyList.get(j).userBaseInfoVo.userName;
                                        replay.avatar = body.data.content.commentList.get(i).replyList.get(j).userBaseInfoVo.imgUrl;
                                    }
                                    if (body.data.content.commentList.get(i).replyList.get(j).replyUserBaseInfoVo!=null){
                                        replay.toUserId = body.data.content.commentList.get(i).replyList.get(j).replyUserBaseInfoVo.userId;
                                        replay.toUserName = body.data.content.commentList.get(i).replyList.get(j).replyUserBaseInfoVo.userName;
                                    }


                                    replays.add(replay);
                                }
                                c.replies = replays;
                            }

                            // upCount holds the server's isHot flag, so each hot comment moves the
                            // insert point for new comments down one row.
                            if (c.upCount == 1) {
                                commentHeaderCount++;
                            }
                            comment.comment = c;


                            items.add(comment);
                        }
                        // The last comment's lastReplyTimeMsec becomes the cursor that
                        // loadNextData sends for the next page.
                        lastCommentId = body.data.content.commentList.get(commentTotal-1).lastReplyTimeMsec; //记录最后一条评论信息
                        // hasMoreComments 1 gives hasMore 0 (more to load), any other value gives
                        // 1; without comments hasMore stays 0.
                        hasMore = hasMoreComments==1?0:1; //如果有更多评论 则不显示没有更多状态
                        // A null row closes the comment list; addComment skips null rows while
                        // searching for the placeholder.
                        items.add(null);
                    }else {
                        // With no comments the section gets its header plus a type 14 placeholder,
                        // which addComment removes when the first comment arrives.
                        ArticleModel commentHead = new ArticleModel();
                        commentHead.articleType = 11;
                        commentHead.title = "评论";
                        items.add(commentHead);
                        ArticleModel empty = new ArticleModel();
                        empty.articleType = 14;
                        items.add(empty);
                    }
                    ui().setData(items,hasMore);

                    collectState = body.data.content.isCollect;
                    biz(IArticleVPBiz.class).setCollect(collectState);
                    shareTitle = body.data.content.title;
                    shareContent = body.data.content.descs;

                    // The share link is the URL of the request that IH5Http builds for this
                    // article type and id; only the request's URL is read here.
                    shareUrl = http(IH5Http.class).h5ArticalDetail(articleType,articleId).request().url().uri().toString();

                    shareImage = body.data.content.shareImgPath;



                }


            }
        }

    }

    /**
     * Maps each content detail to at most one row by its type: 0 text (row 3), 1 image (2), 2
     * video (9), 3 audio (10), 4 commodity (8), and any other type adds nothing. Text rows need
     * non-blank text, and the other kinds need at least one markup, whose first entry supplies
     * their data.
     */
    private void parseContent(List<ArticleModel> items, List<ArticleDetailModel.ContentDetail> details) {
        if (details != null) {
            imageUrls = new ArrayList<>();
            for (ArticleDetailModel.ContentDetail detail : details) {
                ArticleModel model = new ArticleModel();
                switch (detail.type) {
                    case 0: //文本
                        model.articleType = 3;
                        ArticleModel.Text text = new ArticleModel.Text();
                        text.content = detail.passage.text;
                        if (!StringUtils.isBlank(text.content)) {
                            // Text without markups keeps only its content; otherwise each markup's
                            // tag, source, start and end are copied into the row.
                            if (detail.passage.markups == null || detail.passage.markups.size() < 1) {
                                model.text = text;
                            } else {
                                List<ArticleModel.Text.Markups> markUpsList = new ArrayList<>();
                                for (ArticleDetailModel.ContentDetail.Passage.Markup temp : detail.passage.markups) {
                                    ArticleModel.Text.Markups mark = new ArticleModel.Text.Markups();
                                    mark.type = temp.tag;
                                    mark.url = temp.source;
                                    mark.start = temp.start;
                                    mark.end = temp.end;
                                    markUpsList.add(mark);

                                }
                                text.markups = markUpsList;
                                model.text = text;

                            }

                            items.add(model);
                        }

                        break;
                    case 1: //图片
                        model.articleType = 2;
                        ArticleModel.Media media = new ArticleModel.Media();
                        if (detail.passage.markups != null && detail.passage.markups.size() >= 1) {
                            media.url = detail.passage.markups.get(0).source;
                            // The index is taken before the add, so the first image gets 0 and the
                            // second 1, matching their places in imageUrls.
                            media.index = imageUrls.size();
                            imageUrls.add(media.url);
                            media.description = detail.passage.markups.get(0).desc;
                            media.width = detail.passage.markups.get(0).width;
                            media.height = detail.passage.markups.get(0).height;
                            model.media = media;
                            // shareCount flags narrow images: width 80 gives 1 and width 640 gives
                            // 0.
                            model.shareCount = media.width<100?1:0;

                            items.add(model);
                        }

                        break;
                    case 2: //视频
                        //组成符合视频规定图片的比
                        model.articleType = 9;
                        if (detail.passage.markups != null && detail.passage.markups.size() >= 1) {
                            model.uri = detail.passage.markups.get(0).mediaPath;
                            model.coverUrl = detail.passage.markups.get(0).coverPath;
                            // Example: 1280x720 gives 1.7777, formatted as "1.78"; on a
                            // 1080-pixel-wide screen the height becomes (int)(1080 / 1.78) = 606.
                            // A portrait 720x1280 gives 0.56, which is replaced by 1.77. The US
                            // symbols keep a dot as the decimal separator so Float.valueOf can
                            // parse the text under any default locale.
                            float ratio = (float) detail.passage.markups.get(0).width / (float) (detail.passage.markups.get(0).height);
                            DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));//格式化小数
                            ratio = Float.valueOf(df.format(ratio));
                            float width = ScreenUtils.getScreenWidth(HNAHelper.getInstance());
                            width += 0;
                            if (ratio < 1.0) {
                                ratio = 1.77f;
                            }
                            model.ratio = ratio;
                            model.width = (int) width;
                            model.height = (int) (width / ratio);
                            model.isVideo = true;
                            items.add(model);
                        }

                        break;
                    case 3: //音频
                        //有专辑封面
                        model.articleType = 10;
                        if (detail.passage.markups != null && detail.passage.markups.size() >= 1) {
                            model.uri = detail.passage.markups.get(0).mediaPath;
                            model.coverUrl = detail.passage.markups.get(0).coverPath;
                            model.title = detail.passage.markups.get(0).title;
                            items.add(model);
                        }

                        break;
                    case 4: //商品
                        model.articleType = 8;
                        if (detail.passage.markups != null && detail.passage.markups.size() >= 1) {
                            model.commodity = new ArticleModel.Commondity();
                            model.commodity.title = detail.passage.markups.get(0).title;
                            model.commodity.cover = detail.passage.markups.get(0).coverPath;
                            model.commodity.description = detail.passage.markups.get(0).desc;
                            // The price text is the price followed by its unit, e.g. 12.5 and "kg"
                            // give "12.5kg".
                            model.commodity.price = String.valueOf(detail.passage.markups.get(0).price)+detail.passage.markups.get(0).unit;
                            model.commodity.url = detail.passage.markups.get(0).sourceUrl;
                            model.commodity.width = detail.passage.markups.get(0).width;
                            model.commodity.height = detail.passage.markups.get(0).height;
                            items.add(model);

                        }

                        break;
                }
            }
        }
    }

    /**
     * Only records the state; handleCollect reads it for the next toggle and changeBottomState
     * pushes it to the bottom bar.
     */
    @Override
    public void collect(int state) {
        this.collectState = state;


    }

    /**
     * Moves likeCount by one toward the new state, e.g. 10 becomes 11 for state 1 and 9 for any
     * other value, then hands it to the host activity's biz when the activity is still present.
     */
    @Override
    public void praiseState(int state) {
        this.praiseState = state;
        //更新likecount
        if (praiseState ==1){
            likeCount++;
        }else {
            likeCount --;
        }
        ArticleVPActivity activity = ui().activity();
        if (activity!=null){
            activity.biz().setLikeCount(likeCount);
        }
    }

    @Override
    public void handleCollect() {
        // Does nothing while showState() is 5; otherwise collectState 1 cancels the collect and
        // any other value collects.
        if (showState() != 5){
            if (collectState==1){
                HNAHelper.common(IUserCommon.class).cancelCollect(articleId,articleType);
            }else {
                HNAHelper.common(IUserCommon.class).collect(articleId,articleType);
            }
        }
    }

    @Override
    public ArrayList<String> getImages() {
        return imageUrls;
    }

    @Override
    public void share() {
        // Shows the share dialog with the title, text, link and image stored by loadData, except
        // while showState() is 5.
        if (showState() != 5){
            ShareDialogFragment.newInstance(shareTitle,shareContent,shareUrl,shareImage).showAllowingStateLoss(HNAHelper.screenHelper().getCurrentIsRunningActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void like() {
        // Only sends the request; the local praise state and like count change when
        // praiseState(int) is called.
        if (praiseState==0){
            HNAHelper.common(IUserCommon.class).praise(articleId,articleType);
        }else {
            HNAHelper.common(IUserCommon.class).cancelPraise(articleId,articleType);

        }

    }

    @Override
    public void feedBackArticle(int reasonCode) {
        // Reports the article id and type, app version, device model and brand with the chosen
        // reason, closes the loading dialog, then toasts the server message on a nonzero code or
        // the success string on 0.
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        String content = "文章id:"+articleId+",文章类型:"+articleType+",用户APP版本:"+APPUtils.getVersionName()+",用户设备:"+ Build.MODEL+",用户手机:"+Build.BRAND;

        BaseModel body = httpBody(http(IUserHttp.class).feedback(content,reasonCode));

        display(IDialogDisplay.class).close();
        if (body.status.code!=0){
            HNAHelper.getToast().show(body.status.message);
        }else {
            HNAHelper.getToast().show(R.string.feed_error_success);
        }
    }

    @Override
    public void loadNextData() {
        // Reset before the request so that a failing page reaches interceptHttpError with 0 and
        // only sets the load-more state to 2 instead of showing the error state.
        loadedCommentCount = 0;
        // Without more comments nothing is requested and the UI is not told.
        if (hasMoreComments==1){
            CommentModel body = httpBody(http(ICommentsHttp.class).getCommentList(articleId, articleType, lastCommentId));
            switch (body.status.code) {
                case 0:
                    if (body.data!=null&&body.data.commentList!=null){
                        loadedCommentCount = body.data.commentList.size(); //获取本次加载的评论数量
                    }else {
                        loadedCommentCount = 0;
                    }
                    hasMoreComments = body.data.isHasNext; //是否还有更多评论哦
                    int hasMore = hasMoreComments==1?0:1; //是否还有更多评论 0-有 1-没有
                    List<ArticleModel> comments = new ArrayList<>();
                    // Rows are built as in loadData but without replies and without hot-comment
                    // counting; an empty page updates hasMoreComments but sends nothing to the UI.
                    // For example, ten first-page comments plus a page of ten make commentTotal
                    // 20.
                    if (body.data.commentList != null && body.data.commentList.size() > 0) {
                        int commentSize = body.data.commentList.size();
                        commentTotal += commentSize;
                        for (int i = 0; i < commentSize; i++) {
                            ArticleModel comment = new ArticleModel();
                            comment.articleType = 13;
                            ArticleModel.Comment c = new ArticleModel.Comment();
                            c.commentId = body.data.commentList.get(i).commentId;
                            c.userId = body.data.commentList.get(i).userBaseInfoVo.userId;
                            c.userName = body.data.commentList.get(i).userBaseInfoVo.imgUrl;
                            c.avatar = body.data.commentList.get(i).userBaseInfoVo.userName;
                            c.upCount = body.data.commentList.get(i).isHot;
                            c.replyCount = body.data.commentList.get(i).isPraise;
                            c.favorCount = body.data.commentList.get(i).praiseCount;
                            c.type = body.data.commentList.get(i).replyCount;
                            c.content = body.data.commentList.get(i).content;
                            c.createTime = body.data.commentList.get(i).lastReplyTimeMsec;
                            c.status = body.data.commentList.get(i).status;
                            comment.comment = c;
                            comments.add(comment);
                        }
                        lastCommentId = body.data.commentList.get(commentSize-1).lastReplyTimeMsec;
                        ui().addNextData(comments, hasMore);
                    }
                    break;
                // Any nonzero status code sets the load-more state to 2.
                default:
                    ui().setLoadMoreState(2);
            }
        }


    }

    @Override
    public void updateLabel(long labelId, int state) {
        // Needs setTagPosition to have stored the tag row's index first; every tag whose id equals
        // labelId gets selected 1 for state 1 and 0 otherwise, then only that row is redrawn.
        ArticleModel model =(ArticleModel) adapter().getItem(tagPosition);
        List<CommonTagModel> data = model.tags;
        for (CommonTagModel datum : data) {
            if (datum.tagId == labelId) {
                if (state == 1) {
                    datum.selected = 1;

                } else {
                    datum.selected = 0;

                }
            }
        }
        adapter().notifyItemChanged(tagPosition);
    }

    @Override
    public void setTagPosition(int position) {
        this.tagPosition = position;

    }
    @Override
    public void changeBottomState() {
        //同步更新底部栏状态
        biz(IArticleVPBiz.class).setPraiseState(praiseState, likeCount);
        biz(IArticleVPBiz.class).setCommentCount(commentCount);
        biz(IArticleVPBiz.class).setCollect(collectState);

    }

    @Override
    public void notifyRefresh(int type) {
        ui().notifyRefresh(type); //设置数据进行更新
    }

    /**
     * Removes the first type 14 placeholder from the list that adapter().getItems() returns, then
     * inserts the new comment at commentHeaderCount+1, one row past the section header and the hot
     * comments that loadData counted.
     */
    @Override
    public void addComment(ArticleModel model) {
        commentCount++; //评论数量增加
        int index = -1;
        List<ArticleModel> oldData = adapter().getItems();
        for (int i = 0; i < oldData.size(); i++) {
            if (oldData.get(i)!=null&&oldData.get(i).articleType== 14){
                index = i;
                break;
            }
        }
        if (index!=-1){
            oldData.remove(index);
        }

        ui().addComment(commentHeaderCount+1,model);
    }

    @Override
    public long getArticleId() {
        return articleId;
    }

    @Override
    public int getArticleType() {
        return articleType;
    }

    @Override
    public void scrollToComment() {
        // commentSectionPosition is the index of the comment section header set by loadData.
        ui().scrollToComment(commentSectionPosition);
    }

    @Override
    public void refreshComment(int position) {
        commentCount--; //评论数量减少
        ArticleModel emptyModel = null;
        // When the count drops below 1, e.g. from 1 to 0, a type 14 placeholder goes to the UI
        // with the removed position; otherwise null is passed.
        if (commentCount<1){
            emptyModel = new ArticleModel();
            emptyModel.articleType = 14;

        }
        ui().refreshComment(position,emptyModel);
    }

    /**
     * Stores one index as both the row used by addReplay and updateCommentReplayCount and the row
     * that changeReplayPraiseState updates; replayLike later changes only the latter.
     */
    @Override
    public void setPosition(int position) {
        selectedPosition =position;
        replayTargetPosition = position;
    }

    @Override
    public void addReplay(ArticleModel.Replay targetReplay) {
        // Works on the comment row stored by setPosition; a missing reply list is created with the
        // new reply as its only entry.
        ArticleModel model = (ArticleModel) adapter().getItem(selectedPosition);
        ArticleModel.Comment targetComment = model.comment;
        // A reply is appended to the visible list only while the reply count, kept in type, is 2
        // or less.
        if (targetComment.type<=2){
            if (targetComment.replies!=null){
                targetComment.replies.add(targetReplay);

            }else {
                List<ArticleModel.Replay> replays = new ArrayList<>();
                replays.add(targetReplay);

                targetComment.replies = replays;
            }

            ui().notifyReplay(selectedPosition);
        }

    }
    //删除指定回复并刷新该评论
    @Override
    public void refreshReplay(long replayId, int commentPosition) {
        // Keeps every reply whose replyId differs, so all replies with that id are dropped, then
        // swaps in the new list and redraws that comment.
        List<ArticleModel.Replay> replays = new ArrayList<>();
        List<ArticleModel.Replay> oldReplays = ((ArticleModel) adapter().getItem(commentPosition)).comment.replies;
        for (ArticleModel.Replay replay : oldReplays) {
            if (replay.replyId!=replayId){
                replays.add(replay);
            }
        }
        ((ArticleModel) adapter().getItem(commentPosition)).comment.replies = replays;
        ui().notifyReplay(commentPosition);

    }

    /**
     * Stores pos for changeReplayPraiseState and sends the praise request for praiseState 0, or
     * the cancel request otherwise, with the reply id and 10 as the type.
     */
    @Override
    public void replayLike(int pos,int praiseState,long replayId) {
        replayTargetPosition =pos;
        if (praiseState==0){
            HNAHelper.common(IUserCommon.class).praise(replayId,10);
        }else {
            HNAHelper.common(IUserCommon.class).cancelPraise(replayId,10);
        }
    }

    /**
     * Updates the row at replayTargetPosition: state 1 sets the like flag kept in replyCount to 1
     * and raises favorCount, e.g. 4 to 5, while any other state sets 0 and lowers it. A null item
     * is skipped.
     */
    @Override
    public void changeReplayPraiseState(int state) {
        ArticleModel model = (ArticleModel) adapter().getItem(replayTargetPosition);
        if (model!=null){
            if (state==1){
                model.comment.replyCount = 1;
                model.comment.favorCount++;
            }else {
                model.comment.replyCount = 0;
                model.comment.favorCount--;
            }
            ui().notifyPraise(replayTargetPosition,model);
        }
    }

    /**
     * upOrDown 0 lowers the reply count kept in type and any other value raises it, e.g. 2 to 3,
     * after which addReplay no longer appends replies to that comment.
     */
    @Override
    public void updateCommentReplayCount(int upOrDown) {
        ArticleModel model = (ArticleModel) adapter().getItem(selectedPosition);
        if (upOrDown==0){
            model.comment.type--;
        }else {
            model.comment.type++;
        }
        ui().updateItem(model,selectedPosition);
    }

    @Override
    public int getCommentCount() {
        return commentTotal;
    }


    /**
     * Always returns true after closing the dialog; a failed next page (loadedCommentCount 0) sets
     * the load-more state to 2, while any other value, such as -1 before the first page, shows the
     * error state.
     */
    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        display(IDialogDisplay.class).close();
        if (loadedCommentCount==0){
            ui().setLoadMoreState(2);
        }else {
            showHttpError();
        }
        return true;
    }

    /**
     * Any other thrown error shows the error state and returns true.
     */
    @Override
    public boolean interceptBizError(Throwable throwable) {
        showHttpError();
        return true;
    }
}
