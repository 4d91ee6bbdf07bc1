/*
 * Biz contract for the new-label screen. loadData is marked for the HTTP pool and getLocalData for
 * the work pool. The unmarked methods manage the label list, label type, selected label and
 * address.
 */
package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.view.topic.model.LabelModel;

import java.util.List;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(NewLabelBiz.class)
public interface INewLabelBiz extends SKYIBiz {
    @Background(BackgroundType.HTTP)
    void loadData();

    @Background(BackgroundType.WORK)
    void getLocalData();

    int getCurLabelSize();

    void updateLabel(LabelModel data, int position);

    void updateLastLabel();

    int getListSize();

    void updateLabelText(List<String> listMarkPathModel);

    void setLabelType(int type);

    void setSelectLabel(String label);

    void setSelectAddress(String address);

    void removeLabel(String keyword);

    boolean isHasLabel();
}
