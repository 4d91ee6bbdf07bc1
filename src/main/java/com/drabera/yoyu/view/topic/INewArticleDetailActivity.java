/*
 * Lists the callbacks of the article detail screen, and @Impl names NewArticleDetailActivity as
 * the implementation. They fill the list, bottom bar, publisher and share data, show the empty
 * page or delete dialogs, and update like and favourite state. setActivedPraise,
 * setCancelActivedPraise and setLikeCount each move the like count by one.
 */
package com.drabera.yoyu.view.topic;

import com.drabera.yoyu.http.response.ArticleDetailModel;
import com.drabera.yoyu.view.topic.model.LocalArticleDetailModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(NewArticleDetailActivity.class)
interface INewArticleDetailActivity {

    void setData(List<LocalArticleDetailModel> list);

    void setBottomData(ArticleDetailModel.ContentDetail data);

    void setLocalData(String publisherId, String publisherName, String custId);

    void close();

    void showNoData();

    void setActivedPraise();

    void setCancelActivedPraise();

    void refreshHeader(LocalArticleDetailModel header);

    void setShareData(String title, String content, String shareUrl, String imageUrl);

    void updateIsFav(boolean isFav);

    void updateIsLike(boolean isLike);

    void showDelDialog();

    void setLikeCount(boolean add);

    void showDeleteReplayDialog();
}
