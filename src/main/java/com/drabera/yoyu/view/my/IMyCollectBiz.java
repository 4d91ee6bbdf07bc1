/*
 * Mixes HTTP-marked calls (cancelCollect and the two loads) with WORK-marked ones (goArticle and
 * changePraiseState). cancelCollect takes the row position along with the collection id and type.
 */
package com.drabera.yoyu.view.my;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(MyCollectBiz.class)
public interface IMyCollectBiz extends SKYIBiz {
    /**
     * 取消收藏
     */
    @Background(BackgroundType.HTTP)
    void cancelCollect(long collecId, int type, int position);

    /**
     * 跳转到文章
     */
    @Background(BackgroundType.WORK)
    void goArticle(long articleId, int articleTypeCode);

    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.HTTP)
    void loadNextData();

    /**
     * 切换点赞状态
     */
    @Background(BackgroundType.WORK)
    void changePraiseState(long commentId, int position);
}
