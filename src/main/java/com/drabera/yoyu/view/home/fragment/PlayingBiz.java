/*
 * Builds the play home list from network responses and pages in more special topics for an
 * IPlayingFragment. load() fetches the first page and assembles a fixed header: banner, title,
 * selections and item title. Topic rows follow the header, and a load-more row is added when more
 * than five topics came back. loadNextData() continues from the saved cursor and offset, and
 * updates the status of the shared loadMoreItem, which the fragment redraws as the last row.
 * hasNext, nextCursor and offset are shared between the two methods, so load() has to run before
 * loadNextData().
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IPlayHttp;
import com.drabera.yoyu.http.response.PlayHomeModel;
import com.drabera.yoyu.view.home.model.PlayModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class PlayingBiz extends SKYBiz<IPlayingFragment> implements IPlayingBiz {
    /**
     * True only after a first page with more than five topics and hasMore == 1, or after a later
     * page reporting hasMore == 1.
     */
    boolean hasNext;
    /**
     * The pageLayoutId from the first response, which is sent back as the cursor with every
     * next-page request.
     */
    int nextCursor;
    /**
     * Number of topic rows received so far, which is also the start index of the next page.
     */
    int offset;
    /**
     * A single row object reused across loads. Its loadMore status is changed in place, to 3 when
     * more pages exist, 1 when none remain and 2 after a failure.
     */
    PlayModel loadMoreItem;

    public PlayingBiz() {
        loadMoreItem = new PlayModel();
    }

    @Override
    public void load() {
        // Resets paging, so a refresh always starts again from the first topic.
        offset = 0;
        PlayHomeModel model = httpBody(http(IPlayHttp.class).playHome(offset, 9));

        // For a non-zero status code the server message is toasted and the error layout is
        // requested instead of data.
        if (model.status.code.intValue() != 0) {
            HNAHelper.toast().show(model.status.message);
            showHttpError();
        } else {

            // Each row's type is set by playType: 1 is the banner, 3 a section title, 2 the
            // selection strip, 4 a topic and 5 the load-more row.
            List<PlayModel> items = new ArrayList<>();
            //banner
            PlayModel banner = new PlayModel();
            banner.playType = 1;
            banner.banners = toBannerModels(model.data.adsense.adsenseItemList);
            items.add(banner);
            //title
            PlayModel title = new PlayModel();
            title.playType = 3;
            title.title = HNAHelper.getInstance().getString(R.string.play_select_title);
            items.add(title);
            //select
            PlayModel select = new PlayModel();
            select.playType = 2;
            select.selects = toSelectModels(model.data.select.adsenseItemList);
            items.add(select);
            //itemTitle
            PlayModel itemTitle = new PlayModel();
            itemTitle.playType = 3;
            itemTitle.title = HNAHelper.getInstance().getString(R.string.play_item_title);
            items.add(itemTitle);
            //specialTopic
            nextCursor = model.data.pageLayout.pageLayoutId;
            List<PlayModel> modelItems = toItemModels(model.data.specialTopicList);
            offset = modelItems.size();
            items.addAll(modelItems);
            hasNext = false;
            // 加载更多逻辑处理
            if (offset > 5) {//大于5条数据显示更多
                loadMoreItem.playType = 5;
                loadMoreItem.loadMore = new PlayModel.LoadMore();
                hasNext = model.data.hasMore == 1;//判断是否有下一页
                if (hasNext) {
                    loadMoreItem.loadMore.status = 3;
                } else {
                    loadMoreItem.loadMore.status = 1;
                }

                items.add(loadMoreItem);
            }

            ui().setData(items);
        }
    }

    @Override
    public boolean isHasNext() {
        return hasNext;
    }

    @Override
    public void loadNextData() {
        try {
            // Asks for the next ten topics as a range from offset to offset plus 9. For example,
            // with offset 7 the call covers 7 to 16.
            PlayHomeModel model = httpBody(http(IPlayHttp.class).playHomeNext(nextCursor,
                    offset,
                    (offset + 10 - 1)));

            List<PlayModel> items = toItemModels(model.data.specialTopicList);
            // offset grows by the number of rows actually returned, so a short page of 4 moves it
            // from 7 to 11.
            hasNext = model.data.hasMore ==1;
            offset += items.size();
            loadMoreItem.loadMore.status = hasNext ? 3 : 1;

            ui().addNextData(items);
        } catch (Exception e) {
            loadMoreItem.loadMore.status = 2;
            display(IDialogDisplay.class).showToast(HNAHelper.getInstance().getString(R.string.timeout), 2000L, null);
            ui().updateLastItem();
        }
    }

    @Override
    public void goTopAndLoad() {
        ui().toTopAndLoad();

    }

    /**
     * Turns each topic into a playType 4 row. A null list yields an empty result, which leaves
     * offset at 0 in load().
     */
    private List<PlayModel> toItemModels(List<PlayHomeModel.SpecialTopicList> value) {
        List<PlayModel> result = new ArrayList<>();
        if (value != null) {
            for (PlayHomeModel.SpecialTopicList item : value) {
                PlayModel model = new PlayModel();
                model.playType = 4;
                PlayModel.ItemModel itemModel = new PlayModel.ItemModel();
                itemModel.itemTitle = item.title;
                itemModel.itemTime = item.publishTimeMsec;
                itemModel.itemImage = item.bgPicPath;
                itemModel.itemId = item.specialTopicId;
                model.highlightItem = itemModel;
                result.add(model);
            }
        }
        return result;
    }

    /**
     * A null input gives an empty list. Each selection starts with count 0, takes url from title
     * and name from imgPath, and converts adsenseId through Long.valueOf.
     */
    private List<PlayModel.SelectModel> toSelectModels(List<PlayHomeModel.AdsenseItem> specialTopic) {
        List<PlayModel.SelectModel> result = new ArrayList<>();
        if (specialTopic != null) {
            for (PlayHomeModel.AdsenseItem item : specialTopic) {
                PlayModel.SelectModel model = new PlayModel.SelectModel();
                model.count = 0;
                model.url = item.title;
                model.name = item.imgPath;
                model.selectId = Long.valueOf(item.adsenseId);
                result.add(model);
            }
        }
        return result;
    }

    /**
     * A null input gives an empty list. Each banner keeps the item's image path, content type and
     * link.
     */
    public List<PlayModel.BannerModel> toBannerModels(List<PlayHomeModel.AdsenseItem> specialTopic) {
        List<PlayModel.BannerModel> result = new ArrayList<>();
        if (specialTopic != null) {
            for (PlayHomeModel.AdsenseItem item : specialTopic) {
                PlayModel.BannerModel model = new PlayModel.BannerModel();
                model.bannerImage = item.imgPath;
                model.bannerType = item.contentType;
                model.bannerUrl = item.adsenseUrl;
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Both intercepts call showHttpError first and then defer to the default handling, returning
     * its result.
     */
    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        showHttpError();
        return super.interceptHttpError(e);
    }

    @Override
    public boolean interceptBizError(Throwable e) {
        showHttpError();
        return super.interceptBizError(e);
    }
}
