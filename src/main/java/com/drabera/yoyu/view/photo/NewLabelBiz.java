/*
 * Holds the label-editing state behind NewLabelActivity: the cached label types, the suggestion
 * models for the current type, and the tags currently in the field. getLocalData and setLabelType
 * rebuild the shared labels list from a type's labelNames, all unselected, then push the type and
 * the list to the UI. The tag field holds a comma-joined string: updateLabelText builds it from a
 * list, and removeLabel and getCurLabelSize split it back. updateLabel, isHasLabel and
 * updateLastLabel forward to the activity, which owns the selection.
 */
package com.drabera.yoyu.view.photo;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.hnahelper.modules.file.AppInitModel;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.DimensionModel;
import com.drabera.yoyu.view.topic.model.LabelModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import jc.sky.core.SKYBiz;

class NewLabelBiz extends SKYBiz<INewLabelActivity> implements INewLabelBiz {

    /**
     * Suggestion models for the current type; the list is rebuilt in place, so the same list is
     * passed to setLabel and refreshList.
     */
    private List<LabelModel> labels = new ArrayList<>();
    private List<AppInitModel.DimensionList> labelTypes = new ArrayList<>();
    /**
     * The tags last written to the field; it is replaced by the caller's list rather than copied.
     */
    private List<String> selectedLabels = new ArrayList<>();

    @Override
    public void loadData() {
        // Shows a loading dialog around the request and closes it before the result is checked.
        display(IDialogDisplay.class).loading(R.string.loading);
        IHomeHttp http = http(IHomeHttp.class);
        DimensionModel dimensionModel = httpBody(http.getDimensionList());
        display(IDialogDisplay.class).close();
        // A non-zero status code shows the server's message as a toast.
        if (dimensionModel.status.code != 0) {
            HNAHelper.toast().show(dimensionModel.status.message);
        }
    }

    @Override
    public void setSelectLabel(String label) {
        ui().setLabelText(label);
    }

    @Override
    public void setLabelType(int i) {
        // i must be a valid index into labelTypes, which is filled only by getLocalData.
        AppInitModel.DimensionList dimensionList = labelTypes.get(i);
        labels.clear();
        // A type with null labelNames gives an empty list, which setLabel handles by hiding the
        // suggestions.
        if (dimensionList.labelNames != null) {
            for (int j = 0; j < dimensionList.labelNames.size(); j++) {
                LabelModel model = new LabelModel();
                model.text = dimensionList.labelNames.get(j);
                model.type = 0;
                labels.add(model);
            }
        }
        ui().setCurLabelType(dimensionList.dimensionCode, dimensionList.title, dimensionList.dimensionId);
        ui().setLabel(labels);
    }

    @Override
    public void setSelectAddress(String address) {
        ui().setAddress(address);
    }

    @Override
    public void updateLabelText(List<String> labels) {
        if (labels == null || labels.size() == 0) {
            ui().updateLabelText("");
            return;
        }
        // A comma follows each item only when there are two or more items: [a, b] builds "a,b,"
        // and the trailing comma is cut to give "a,b", while [a] gives "a".
        StringBuilder textBuilder = new StringBuilder();
        for (String label : labels) {
            textBuilder.append(label);
            if (labels.size() > 1) {
                textBuilder.append(",");
            }
        }
        String st = textBuilder.length() > 0 ? textBuilder.substring(textBuilder.toString().length() - 1) : "";
        String result = st.equals(",") ? textBuilder.toString().substring(0, (textBuilder.toString().length() - 1)) : textBuilder.toString();
        ui().updateLabelText(result);
        selectedLabels.clear();
        // Stores the caller's list; an empty list has already returned above without being stored.
        selectedLabels = labels;
    }

    @Override
    public void removeLabel(String labelText) {
        // Splits the field text back into tags; remove drops only the first matching entry.
        String[] labels = ui().getLabel().split(",");
        List<String> labelList = new ArrayList<>();
        Collections.addAll(labelList, labels);
        labelList.remove(labelText);
        updateLabelText(labelList);
        // Also unhighlights every suggestion whose text matches the removed tag.
        resetLabelState(labelText);
        // Needed because updateLabelText returns early without storing an empty list, for example
        // after removing the last tag.
        selectedLabels = labelList;
    }

    @Override
    public int getCurLabelSize() {
        // Counts the comma-separated parts of the field; an empty field still splits into one
        // empty part, so the result is 1.
        String[] label = ui().getLabel().split(",");
        return Arrays.asList(label).size();
    }

    @Override
    public int getListSize() {
        return selectedLabels.size();
    }

    @Override
    public void getLocalData() {
        // Reads the cached init model; nothing happens if it or its dimension list is null.
        AppInitModel appInitModel = HNAHelper.fileCacheManage().readObjectFile("app_file", AppInitModel.class);
        // An empty cached list is passed to the UI, and no current label type is set from it.
        if (appInitModel != null && appInitModel.data.dimensionList != null) {
            labelTypes = appInitModel.data.dimensionList;
            ui().setLabelType(labelTypes);
            if (labelTypes.isEmpty()) {
                return;
            }
            // Same rebuild as setLabelType, applied to the first type, which becomes the default
            // choice.
            AppInitModel.DimensionList dimensionList = labelTypes.get(0);
            labels.clear();
            if (dimensionList.labelNames != null) {
                for (int j = 0; j < dimensionList.labelNames.size(); j++) {
                    LabelModel model = new LabelModel();
                    model.text = dimensionList.labelNames.get(j);
                    model.type = 0;
                    labels.add(model);
                }
            }
            ui().setCurLabelType(dimensionList.dimensionCode, dimensionList.title, dimensionList.dimensionId);
            ui().setLabel(labels);
        }
    }

    @Override
    public void updateLabel(LabelModel label, int position) {
        // setLabelText must run first because it unhighlights the previous suggestion; in the
        // reverse order it would clear the new selection right after refreshAdapter recorded it.
        ui().setLabelText(label.text);
        ui().refreshAdapter(label, position);
    }

    @Override
    public boolean isHasLabel() {
        return ui().checkIsHasLabel();
    }

    @Override
    public void updateLastLabel() {
        ui().updateLastLabel();
    }

    private void resetLabelState(String labelText) {
        for (LabelModel model : labels) {
            // Matches by exact text and resets each match, then redraws the whole list.
            if (model.text.equals(labelText)) {
                model.type = 0;
            }
        }
        ui().refreshList(labels);
    }
}
