package com.drabera.yoyu.common.model;

/**
 * 标签：ID、名称和是否已订阅（1 已订阅），由 TagGroup 显示
 */
public class CommonTagModel {

    public long tagId;

    public String tagName;

    public int selected;
}
