package com.drabera.yoyu.view.topic.model;

/***
 * 标签类
 */
public class LabelModel {

    /**
     * Plain int with no range check here; callers decide which values mean which label kind.
     */
    public int    type;//类型：景点、杂货等
    public String text;//标签显示
}
