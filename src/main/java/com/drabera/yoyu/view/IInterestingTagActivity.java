/*
 * View contract that InterestingTagBiz drives on InterestingTagActivity: store the interest flag,
 * leave for home, show the tags.
 */
package com.drabera.yoyu.view;

import com.drabera.yoyu.http.response.TagModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(InterestingTagActivity.class)
interface IInterestingTagActivity {
    void setConfig(int config);

    void close();

    void setItems(List<TagModel.InterestGuide> items);
}
