package com.drabera.yoyu.view.my.model;

/**
 * 加载更多的建议
 */
public class LoadMoreSuggestModel extends SuggestModel {

}
