package com.drabera.yoyu.view.my.model;

/**
 * 消息一级界面的一条数据，往后进入二级列表界面
 */
public class SuggestModel {

}
