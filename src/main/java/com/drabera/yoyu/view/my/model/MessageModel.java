package com.drabera.yoyu.view.my.model;

/**
 * 首页消息
 */
public class MessageModel {

}
