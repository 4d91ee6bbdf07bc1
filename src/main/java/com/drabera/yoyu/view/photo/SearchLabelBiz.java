/*
 * Runs the queries behind the search screen. init reads the launch extras and prefills the UI;
 * search and loadNext page through keyword results for the launch type; automated and
 * automatedNext page through type-5 suggestions in steps of 30. Both flows share searchKeyword,
 * pageOffset and one loadMoreModel that sits as the list's last row, with its count set to 3 when
 * another page exists and 1 when not. Each request waits on httpBody before the UI is updated
 * through ui().
 */
package com.drabera.yoyu.view.photo;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.ISearch;
import com.drabera.yoyu.http.response.SearchSuggestModel;
import com.drabera.yoyu.view.photo.model.LoadMoreSuggestModel;
import com.drabera.yoyu.view.photo.model.SuggestModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

import org.apache.commons.lang3.StringUtils;

class SearchLabelBiz extends SKYBiz<ISearchLabelActivity> implements ISearchLabelBiz {

    String searchKeyword;
    /**
     * Start position sent with the next request. search and loadNext derive it from the returned
     * count minus one, while the automated flow uses the full count.
     */
    int pageOffset = 0;
    int pageSize = 20;
    //是否有更多数据
    boolean hasMoreData = false;
    /**
     * A single instance shared by every page, so changing its count changes the row already in the
     * adapter.
     */
    LoadMoreSuggestModel loadMoreModel = new LoadMoreSuggestModel();
    String tag;
    String title;
    String name;
    /**
     * Both stay -1 when no extras were passed; intentType 0 means name mode and any other value
     * means label mode.
     */
    int type = -1;
    int intentType = -1;

    @Override public void init(Bundle extras) {
        if (extras != null) {
            type = extras.getInt("type");
            intentType = extras.getInt("intent_type");
            tag = extras.getString("tag");
            title = extras.getString("title");
            name = extras.getString("name");
        }
        ui().setLayoutHideOrShow(intentType, tag, title, name);
    }

    /**
     * Name mode reports the last keyword that returned results. Label mode reports the launch tag,
     * or the last automated key, which overwrites tag.
     */
    @Override public String getCurText() {
        if (intentType == 0) {
            return searchKeyword;
        } else {
            return tag;
        }
    }

    @Override
    public int getCurIntentType() {
        return intentType;
    }

    @Override
    public void updateAdapter(int position) {
        ui().deleteItem(position);
    }

    @Override
    public void addTagToAdapter(String tag) {
        ui().addTagToAdapter(tag);
    }

    @Override
    public void clearEdit() {
        ui().clearEdit();
    }

    /**
     * Blank keywords only show a tip. The request uses offset 0 and pageSize 20, and a reply
     * longer than pageSize is taken to mean more exist. Example: 21 results set pageOffset to 20,
     * drop the 21st entry from both lists, and set count to 3 and hasMoreData to true. 12 results
     * set pageOffset to 11 and count to 1. The keyword is stored only when results came back, and
     * an empty reply shows the empty state.
     */
    @Override public void search(String searchKeyword) {
        if (StringUtils.isBlank(searchKeyword)) {
            HNAHelper.toast().show(R.string.tip_search);
            return;
        }
        ui().showProgressBar();
        this.pageOffset = 0;
        SearchSuggestModel result = httpBody(http(ISearch.class).searchSuggest(type, searchKeyword, pageOffset, pageSize));
        // On a non-zero status the server message is toasted and the list is left as it was.
        if (result.status.code != 0) {
            display(IDialogDisplay.class).close();
            HNAHelper.toast().show(result.status.message);
        }else {
            ui().hideProgressBar();
            List<String> datas = result.data.searchResult.details;
            List<SuggestModel> temp = new ArrayList<>();
            for (int i = 0; datas != null && i < datas.size(); i++) {
                SuggestModel model = new SuggestModel();
                model.keyword = datas.get(i);
                model.type = 0;
                temp.add(model);
            }
            if (datas != null && datas.size() > 0) {
                this.pageOffset = datas.size() - 1;
                if (datas.size() > pageSize) {
                    //还有更多数据
                    datas.remove(pageOffset);
                    temp.remove(pageOffset);
                    loadMoreModel.count = 3;
                    hasMoreData = true;
                } else {
                    loadMoreModel.count = 1;
                    hasMoreData = false;
                }
                temp.add(loadMoreModel);
                ui().setData(temp);
                this.searchKeyword = searchKeyword;
                ui().hideEmpty();
            } else {
                ui().showEmpty(searchKeyword);
            }
        }
    }

    /**
     * Requests only while hasMoreData is set, passing pageOffset and pageOffset + pageSize.
     * Example: after a 21-item first page pageOffset is 20. A reply of 21 moves it to 40 and drops
     * the last entry, while a reply of 8 moves it to 27 and stops paging. Without more data it
     * just marks the load-more row finished and refreshes the list.
     */
    @Override public void loadNext() {

        if (hasMoreData) {
            SearchSuggestModel result = httpBody
                    (http(ISearch.class).searchSuggest(type,searchKeyword, pageOffset, pageOffset + pageSize));
            if (result.status.code != 0) {
                HNAHelper.toast().show(result.status.message);
                return;
            } else {
                List<String> datas = result.data.searchResult.details;
                List<SuggestModel> temp = new ArrayList<>();
                for (int i = 0; datas != null && i < datas.size(); i++) {
                    SuggestModel model = new SuggestModel();
                    model.keyword = datas.get(i);
                    model.type = 0;
                    temp.add(model);
                }
                if (datas != null && datas.size() > 0) {
                    this.pageOffset += (datas.size() - 1);
                    if (datas.size() > pageSize) {
                        //还有更多数据
                        datas.remove(datas.size() - 1);
                        temp.remove(temp.size() - 1);
                        loadMoreModel.count = 3;
                        hasMoreData = true;
                    } else {
                        loadMoreModel.count = 1;
                        hasMoreData = false;
                    }
                    ui().addNextData(temp);
                }
            }
        } else {
            loadMoreModel.count = 1;
            ui().notifyData();
        }
    }

    /**
     * Fetches type-5 suggestions for key with offset 0 and end 29, storing key as both
     * searchKeyword and tag so later paging and getCurText use it. An empty reply leaves the list
     * unchanged. With 30 entries, pageOffset becomes 30 and the load-more row is appended with
     * type 1 and count 3. With fewer entries only its count is set to 1, and it is not appended.
     */
    @Override
    public void automated(String key) {
        ui().showProgressBar();
        searchKeyword = key;
        tag = key;
        this.pageOffset = 0;
        SearchSuggestModel result = httpBody(http(ISearch.class).searchSuggest(5,searchKeyword, pageOffset, 29));
        ui().hideProgressBar();
        if (result.status.code == 0) {
            List<String> datas = result.data.searchResult.details;
            if (datas == null  || datas.size() < 1) {
                return;
            }
            pageOffset = datas.size();
            List<SuggestModel> temp = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                SuggestModel model = new SuggestModel();
                model.keyword = datas.get(i);
                model.type = 0;
                temp.add(model);
            }
            if (pageOffset >= 30) {
                //还有更多数据
                loadMoreModel.type = 1;
                loadMoreModel.count = 3;
                temp.add(loadMoreModel);
            } else {
                loadMoreModel.count = 1;
            }
            ui().setAutomaedData(temp);
        }
    }

    /**
     * Stops once count is 1. Otherwise it passes pageOffset and pageOffset + 29, which is 30 and
     * 59 after a full first page. An empty reply marks the last row finished and redraws it, and a
     * reply under 30 ends paging.
     */
    @Override
    public void automatedNext() {
        if (loadMoreModel.count == 1) {
            //当前已经不需要加载更多了
            return;
        }
        SearchSuggestModel result = httpBody(http(ISearch.class).searchSuggest(5,searchKeyword, pageOffset, pageOffset + 30 - 1));
        if (result.status.code == 0) {
            List<String> datas = result.data.searchResult.details;
            if (datas == null  || datas.size() < 1) {
                loadMoreModel.count = 1;
                ui().updateLastItem();
                return;
            }
            pageOffset += datas.size();
            List<SuggestModel> temp = new ArrayList<>();
            for (int i = 0; i < datas.size(); i++) {
                SuggestModel model = new SuggestModel();
                model.keyword = datas.get(i);
                model.type = 0;
                temp.add(model);
            }
            if (temp.size() >= 30) {
                loadMoreModel.count = 3;
            } else {
                loadMoreModel.count = 1;
            }
            ui().addAutomaedData(temp);
        }
    }

    @Override
    public void close() {
        ui().close();
    }
}
