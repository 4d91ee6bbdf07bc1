/*
 * Biz contract implemented by InterestingTagBiz: load the tags and send the chosen ones over HTTP,
 * plus the two selection lists.
 */
package com.drabera.yoyu.view;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;

import sky.Background;
import sky.BackgroundType;

@Impl(InterestingTagBiz.class)
public interface IInterestingTagBiz extends SKYIBiz {

    @Background(BackgroundType.HTTP)
    void getTagData();

    List<String> getSelectTagText();

    List<String> getSelectTagId();

    @Background(BackgroundType.HTTP)
    void addLabel();
}
