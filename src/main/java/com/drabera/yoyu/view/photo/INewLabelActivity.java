/*
 * View contract for the new-label screen. The biz pushes label lists, single-item updates, the
 * current label type, address and text. The view reports its current label and whether one exists.
 */
package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.view.topic.model.LabelModel;

import java.util.List;

import jc.sky.core.Impl;

@Impl(NewLabelActivity.class)
interface INewLabelActivity {
    void setLabel(List<LabelModel> list);
    void refreshAdapter(LabelModel data, int position);
    void updateLabelText(String label);
    void updateLastLabel();
    void refreshList(List<LabelModel> list);
    void setCurLabelType(int type, String typeName, long secTypeId);
    void setAddress(String address);
    void setLabelText(String label);
    boolean checkIsHasLabel();
    void setLabelType(List<AppInitModel.DimensionList> dimensionLists);

    String getLabel();
}
