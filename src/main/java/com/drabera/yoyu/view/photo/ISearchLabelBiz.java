/*
 * Biz contract for label search. init takes the intent bundle, search and loadNext fetch results,
 * and automated and automatedNext fetch the Automaed suggestions. These four fetch methods are
 * marked for the HTTP pool, and automated also carries Repeat(true). The String constants are
 * keys, and TYPE_SEARCH is an intent type value.
 */
package com.drabera.yoyu.view.photo;

import android.os.Bundle;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.methodProxy.Repeat;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(SearchLabelBiz.class)
public interface ISearchLabelBiz extends SKYIBiz {

    String TITLE = "title";
    String TAG = "tag";
    String TYPE = "type";
    String NAME = "name";
    String INTENT_TYPE = "intent_type";

    int TYPE_SEARCH = 5;

    void init(Bundle intentData);

    String getCurText();

    @Background(BackgroundType.HTTP)
    void search(String curTag);

    void addTagToAdapter(String curTag);

    @Background(BackgroundType.HTTP)
    void loadNext();

    void updateAdapter(int position);

    @Background(BackgroundType.HTTP)
    @Repeat(true)
    void automated(String keyword);

    void clearEdit();

    void close();

    @Background(BackgroundType.HTTP)
    void automatedNext();

    int getCurIntentType();
}
