/*
 * Message list contract: the first page arrives through setData and later pages through
 * addNextData, each with the total count, and single rows refresh by position.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.http.response.MessageModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(MyMessageActivity.class)
interface IMyMessageActivity {

    void closeLoading();

    void setData(List<MessageModel.Message> data, int total);

    void addNextData(List<MessageModel.Message> data, int total);

    void setLoadMoreState(int type);

    void refreshAdapter(int position);

}
