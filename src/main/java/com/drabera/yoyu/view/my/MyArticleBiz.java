/*
 * Loads the signed-in user's article list one page at a time and hands each page to the screen.
 * load fetches the first page and records the paging state: whether the server reports another
 * page, and the id of the last item. loadNextData then uses that id as its cursor, so load must
 * run before loadNextData can fetch anything. One load-more marker object is appended after the
 * first page, and its page field is updated on every later fetch. Request errors and business
 * errors both call showHttpError and then return the framework's default result.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.ArticleModel;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.view.home.model.LoadMoreModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class MyArticleBiz extends SKYBiz<IMyArticleActivity> implements IMyArticleBiz {
    /**
     * One instance is reused for the whole screen. Because this same object sits at the end of the
     * shown list, later changes to its page value affect that entry.
     */
    private LoadMoreModel loadMoreModel = new LoadMoreModel();
    private int nextPageFlag;
    private long lastId;

    @Override
    public void load() {
        long userId = HNAHelper.getUserManage().getUser().getUserId();
        // The first page is requested with an empty second argument; later pages send the last
        // seen id as text.
        ArticleModel model = httpBody(http(IHomeHttp.class).getArticleList(userId, ""));
        if (model.status.code == 0) {
            List<HomePageModel.ContentEntity> list = model.data.list;
            if (list != null && list.size() > 0) {
                nextPageFlag = model.data.nextPage;
                lastId = Long.valueOf(list.get(list.size() - 1).id);
                if (model.data.nextPage == 1) {
                    // The marker's page is 3 while the server reports nextPage 1, and 1 otherwise.
                    loadMoreModel.page = 3;
                } else {
                    loadMoreModel.page = 1;
                }
                list.add(loadMoreModel);
                ui().setArticleTitle(model.data.total);
                ui().setData(list);
            } else {
                ui().showNoData();
            }
        } else {
            HNAHelper.toast().show(model.status.message);
        }

    }

    @Override
    public void loadNextData() {
        // Pages after the first are only requested while the server reported more; an empty page
        // keeps the cursor and ends paging.
        if (nextPageFlag == 1) {
            long userId = HNAHelper.getUserManage().getUser().getUserId();
            ArticleModel model = httpBody(http(IHomeHttp.class).getArticleList(userId, String.valueOf(lastId)));
            if (model.status.code == 0) {
                List<HomePageModel.ContentEntity> list = model.data.list;
                if (list != null && list.size() > 0) {
                    nextPageFlag = model.data.nextPage;
                    lastId = Long.valueOf(list.get(list.size() - 1).id);
                    if (model.data.nextPage == 1) {
                        loadMoreModel.page = 3;
                    } else {
                        loadMoreModel.page = 1;
                    }
                    ui().AddNextData(list);
                } else {
                    nextPageFlag = 0;
                    loadMoreModel.page = 1;
                    ui().AddNextData(new ArrayList<HomePageModel.ContentEntity>());
                }
            } else {
                HNAHelper.toast().show(model.status.message);
            }
        }
    }

    @Override
    public void close() {
        ui().close();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException error) {
        showHttpError();
        return super.interceptHttpError(error);
    }

    @Override
    public boolean interceptBizError(Throwable error) {
        showHttpError();
        return super.interceptBizError(error);
    }
}
