/*
 * View contract for label search. The biz sets or appends suggestion lists, both for results and
 * for the Automaed data. It also toggles the empty state and progress bar, edits single items,
 * clears the input and closes the screen.
 */
package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.view.photo.model.SuggestModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(SearchLabelActivity.class)
interface ISearchLabelActivity {
    void setData(List<SuggestModel> suggestModels);

    void addTagToAdapter(String name);

    void addNextData(List<SuggestModel> suggestModels);

    void showEmpty(String tag);

    void hideEmpty();

    void updateLastItem();

    void notifyData();

    void setLayoutHideOrShow(int visibility, String title, String placeholder, String titleType);

    void showProgressBar();

    void hideProgressBar();

    void deleteItem(int position);

    void setAutomaedData(List<SuggestModel> models);

    void addAutomaedData(List<SuggestModel> models);

    void clearEdit();

    void close();
}
