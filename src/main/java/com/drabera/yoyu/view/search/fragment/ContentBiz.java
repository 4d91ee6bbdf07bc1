/*
 * Drives the content search screen. init fills the empty state with saved history and eight random
 * tags. search requests the first page and hands the results to the fragment, and loadNextData
 * fetches further pages from the stored offset. The fields query, offset and loadMoreModel are
 * shared by these calls, so search must run before loadNextData. isHasNext reads
 * loadMoreModel.page to gate paging, and search and the HTTP error hook report completion through
 * setContentFinish on ISearchBiz.
 */
package com.drabera.yoyu.view.search.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.IApp;
import com.drabera.yoyu.db.ISearchHistory;
import com.drabera.yoyu.db.model.SearchHistoryDBModel;
import com.drabera.yoyu.db.model.TagDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.SearchModel;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.search.ISearchBiz;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class ContentBiz<T> extends SKYBiz<IContentFragment> implements IContentBiz{

    /**
     * One shared instance serves as the trailing list item and as the paging flag: page 3 means
     * more results may follow, and page 1 means none.
     */
    LoadMoreModel loadMoreModel = new LoadMoreModel();// 加载更多的标记，3 表示还有更多

    /**
     * Holds the text of the current search; it is cleared on failure so that retyping the same
     * text runs a new request instead of showLast.
     */
    String query;
    int offset; // 下一次请求的offset

    @Override
    public void init() { // 初始化搜索历史和推荐标签
        List<SearchHistoryDBModel> historyDBModels = interfaces(ISearchHistory.class).load();
        if(historyDBModels.size()>0){
            // The extra null entry is added only when history is non-empty, so the history adapter
            // receives one more item than the stored rows.
            historyDBModels.add(null); // 末尾追加一个空项
        }

        List<TagDBModel> tagDBModels = interfaces(IApp.class).getTagRandTop8();
        ui().setEmptyContent(historyDBModels,tagDBModels);
    }

    /**
     * Returns true when the input is consumed without a request: blank or null input resets to the
     * empty state with a hint toast, and input equal to the current query only reshows the
     * existing results. Callers must then report completion and return.
     */
    protected boolean handleSearchInput(String input){
        boolean handle = false;
        if(StringUtils.isBlank(input)){
            query = null;
            init();
            HNAHelper.toast().show(R.string.tip_search);
            handle = true;
        }else if(input.equals(query)){
            ui().showLast();
            handle = true;
        }
        return handle;
    }

    @Override
    public void search(String strQuery) {

        if(handleSearchInput(strQuery)){
            biz(ISearchBiz.class).setContentFinish();
            return;
        }

        // Pending requests are cancelled before the paging state is reset for the new query.
        httpCancel();
        offset = 0;

        query = strQuery;

        SearchModel searchModel = httpBody(http(ISearch.class).search(query,offset,30));
        // A non-zero status clears query so the same text can be retried, and restores the empty
        // state.
        if(searchModel.status.code!=0){
            query = null;
            init();
            biz(ISearchBiz.class).setContentFinish();
        }else{
            List<HomePageModel.ContentEntity> list = toContentEntities(searchModel.data.result.details);

            if(list==null || list.size()<=0){
                init();
                ui().showEmptyTip(strQuery);
            }else{
                // Example: 30 entries give offset 29, the 30th entry is removed and replaced by
                // loadMoreModel, and page becomes 3. With 12 entries, offset is 11 and page is 1,
                // with no trailing marker.
                offset = list.size()-1;
                if(list.size()>=30){
                    list.remove(offset);
                    loadMoreModel.page = 3;
                    list.add(loadMoreModel);
                }else{
                    loadMoreModel.page = 1;
                }
                ui().setData(list);
            }

            biz(ISearchBiz.class).setContentFinish();
        }
    }

    /**
     * Maps each search detail to a ContentEntity, reading detail.stats for the like count. It
     * returns null rather than an empty list for null or empty input, and callers treat that as no
     * results.
     */
    private List<HomePageModel.ContentEntity> toContentEntities(List<SearchModel.Detail> list){
        List<HomePageModel.ContentEntity> contentEntities = null;
        if(list!=null && list.size()>=1){

            contentEntities = new ArrayList<>();

            for (SearchModel.Detail detail : list){
                HomePageModel.ContentEntity contentEntity = new HomePageModel.ContentEntity();
                contentEntity.id = detail.id;
                contentEntity.title = detail.title;
                contentEntity.imageUrl = detail.imageUrl;
                contentEntity.content = detail.summary;
                contentEntity.createTime = detail.createTime;
                contentEntity.praiseCount = detail.stats.likeCount;
                contentEntity.praiseState = detail.likeStatus;

                // Publisher data is copied only for types other than 3 that carry a publisher;
                // otherwise the entity's publisher is left unset.
                if(detail.type!=3 && detail.publisher!=null){
                    contentEntity.publisher = new HomePageModel.PublisherEntity();
                    contentEntity.publisher.nickName = detail.publisher.name;
                    contentEntity.publisher.userId = String.valueOf(detail.publisher.id);
                    contentEntity.publisher.avatar = detail.publisher.avatar;
                }

                contentEntity.type = detail.type;
                contentEntities.add(contentEntity);
            }
        }

        return contentEntities;
    }


    @Override
    public void loadNextData() {

        // Requests the next window starting at the stored offset, with offset plus 30 as the upper
        // bound.
        SearchModel searchModel = httpBody(http(ISearch.class).search(query,offset,offset+30));
        if(searchModel.status.code!=0){
            HNAHelper.toast().show(searchModel.status.message);
        }else{
            List<HomePageModel.ContentEntity> list = toContentEntities(searchModel.data.result.details);

            if(list==null || list.size()<=0){

            }else{
                // offset advances by one less than the returned count. For example, 29 plus 31
                // entries gives 59.
                offset += list.size()-1;
                if(list.size()>30){
                    list.remove(list.size()-1);
                    loadMoreModel.page = 3;
                }else{
                    loadMoreModel.page = 1;
                }
                ui().addNextData(list);
            }
        }
    }

    @Override
    public void deleteHistory(SearchHistoryDBModel historyDBModel, int position) {
        interfaces(ISearchHistory.class).del(historyDBModel.getId());
        ui().deleteHistory(position);
    }

    @Override
    public void deleteHistory() {
        interfaces(ISearchHistory.class).delAll();
        ui().deleteHistory(-1);
    }

    @Override
    public boolean isHasNext() {
        return loadMoreModel.page==3;
    }

    @Override
    public void backSearchData() {
        ui().backSearchData();
    }

    @Override
    public void updateItem(int position, int toLikeOrCancel) {
        // toLikeOrCancel 1 counts as a like and any other value as a cancel. For example, a count
        // of 5 becomes 6 with state 1, or 4 with state 0; the entity is updated in place, then
        // redrawn.
        HomePageModel.ContentEntity entity = ui().getData(position);
        if(toLikeOrCancel==1){
            entity.praiseCount = entity.praiseCount + 1;
            entity.praiseState = 1; // 已点赞
        }else{
            entity.praiseCount = entity.praiseCount - 1;
            entity.praiseState = 0;
        }
        ui().updateItem(entity,position);
    }


    @Override
    public boolean interceptHttpError(SKYHttpException exception) {
        // An offset of 0 means the failure hit the first page, so query is cleared to let the same
        // text be searched again.
        if(offset==0){
            query = null;
        }
        biz(ISearchBiz.class).setContentFinish();
        return true;
    }
}
