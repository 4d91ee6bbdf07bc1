/*
 * Loads one theme by id for an IThemeActivity screen, pages its content list and toggles whether
 * the user has collected it. init must run first so tid is set; loadData fetches the first page
 * and pushes header text, share data and the list to the UI; loadNextData then appends from where
 * the last page ended. offset, hasMore and a single shared load-more item carry paging state
 * between those calls. collect and cancelCollect update fav on success and reload the label list,
 * and any intercepted HTTP error switches the screen to its error state.
 */
package com.drabera.yoyu.view.play;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IH5Http;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IPlayHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.PlayThemeModel;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.my.fragment.ILabelListBiz;

import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

/**
 * 封装Theme界面的逻辑
 *
 */
class ThemeBiz extends SKYBiz<IThemeActivity> implements IThemeBiz {

    /** 专辑id */
    long tid;
    /** 是否收藏 */
    boolean fav;
    /**
     * 列表数据开始位置
     */
    int offset;
    /**
     * 是否有下一页
     */
    int hasMore;
    /**
     * One instance is appended as the list's last item by loadData and later mutated: page is 3
     * when more data exists, 1 when none and 2 after a failed page, so changing it alters the item
     * already shown.
     */
    LoadMoreModel loadMoreModel = new LoadMoreModel();

    @Override
    public void init(Bundle bundle) {
        // A missing key yields Bundle's default of 0.
        tid = bundle.getLong("key_tid");
    }

    /** 获取专辑数据 */
    @Override
    public void loadData() {
        // Resetting here makes a reload start again from the first item rather than continuing the
        // old paging.
        offset = 0;
        // The first page passes offset 0 and 14 as its last argument.
        PlayThemeModel playModel = httpBody( http(IPlayHttp.class).playTheme(HNAHelper.getUserManage().getToken(), tid, offset, 14));
        // A non-zero status code shows the server's message and the error state, and stops before
        // any UI is filled.
        if (playModel.status.code != 0) {
            HNAHelper.toast().show(playModel.status.message);
            showHttpError();
            return;
        }
        PlayThemeModel.TagCollection tagCollection = playModel.data.tagCollection;
        if (tagCollection == null) {
            HNAHelper.toast().show(playModel.status.message);
            showHttpError();
            return;
        }

        //follow为1表示已收藏
        fav = tagCollection.follow == 1;
        //设置顶部
        ui().setTop(tagCollection.imgUrl, tagCollection.tagTitle, tagCollection.description, fav);

        // Only the URL of the built request is taken; it becomes the share link for this tid.
        String shareUrl = HNAHelper.http(IH5Http.class).h5UrlTagDetail("uyu", 2, tid).request().url().uri().toString();
        String shareTitle = StringUtils.isBlank(tagCollection.tagTitle) ? "" : tagCollection.tagTitle;
        // Blank title and image fall back to empty strings, while a blank description falls back
        // to a fixed recommendation sentence.
        String shareDesc = StringUtils.isBlank(tagCollection.description) ? "游鱼APP里的这个专题不错，推荐你看看" : tagCollection.description;
        String shareImage = StringUtils.isBlank(tagCollection.shareImg) ? "" : tagCollection.shareImg;
        ui().setShareData(shareTitle, shareDesc, shareImage, shareUrl);

        // With a null or empty list nothing is set, offset stays 0 and hasMore keeps its earlier
        // value.
        if(playModel.data.list != null && playModel.data.list.size() > 0) {
            //记录下一页的开始位置
            offset = playModel.data.list.size();
            if(playModel.data.hasNext == 1){
                loadMoreModel.page = 3;
            }else{
                loadMoreModel.page = 1;
            }
            hasMore = playModel.data.hasNext;
            // Appended after the content items so it is always the last element handed to setData.
            playModel.data.list.add(loadMoreModel);
            //设置数据
            ui().setData(playModel.data.list);
        }
    }

    /** 获取下一页数据 */
    @Override
    public void loadNextData() {
        try {
            // The last argument is offset + 14; with offset 14 the call passes 14 and 28.
            PlayThemeModel playModel = httpBody( http(IPlayHttp.class).playTheme(HNAHelper.getUserManage().getToken(), tid, offset, offset + 15 - 1));
            List<HomePageModel.ContentEntity> dataList = playModel.data.list;
            hasMore = playModel.data.hasNext;
            // offset advances by the items actually received, e.g. 14 + 15 = 29.
            offset += dataList.size();
            if(playModel.data.hasNext == 1){
                loadMoreModel.page = 3;
            }else{
                loadMoreModel.page = 1;
            }
            ui().addNextData(dataList);
        } catch (Exception e) {
            // Any exception from the request or its handling lands here; offset and hasMore are
            // left as they were, so a retry asks for the same page.
            loadMoreModel.page = 2;
            display(IDialogDisplay.class).showToast(HNAHelper.getInstance().getString(R.string.timeout), 2 * 1000, null);
            ui().updateLastItem();
        }
    }

    @Override
    public boolean isHasNext() {
        // Any positive hasNext counts as more data.
        return hasMore > 0;
    }

    /** 收藏专辑 */
    @Override
    public void collect() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody( http(IHomeHttp.class).collect(tid, 4));
        // The dialog is closed before the status check, so it closes on both success and a
        // server-side failure.
        display(IDialogDisplay.class).close();
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }
        // fav changes only after a successful response, and the label list is reloaded so it
        // reflects the newly collected theme.
        fav = true;
        ui().switchFav(fav);
        HNAHelper.toast().show(R.string.collect_success);
        HNAHelper.biz(ILabelListBiz.class).load();
    }

    /** 取消收藏专辑 */
    @Override
    public void cancelCollect() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody( http(IHomeHttp.class).cancelCollect(tid, 4));
        display(IDialogDisplay.class).close();
        if (model.status.code != 0) {
            HNAHelper.toast().show(model.status.message);
            return;
        }
        fav = false;
        ui().switchFav(fav);
        HNAHelper.toast().show(R.string.cancel_collect_success);
        HNAHelper.biz(ILabelListBiz.class).load();
    }

    @Override
    public boolean isFav() {
        return fav;
    }

    @Override
    public long getTid() {
        return tid;
    }

    @Override
    public void refresh() {
        ui().goTop();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        // The error state is shown first, then the base class still applies its default handling
        // and decides the return value.
        showHttpError();
        return super.interceptHttpError(exception);
    }
}
