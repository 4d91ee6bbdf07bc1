/*
 * Loads the logged-in user's attention list over HTTP, turns each entry into an AttentionModel row
 * and hands the list to MyAttentionFragment. updateAttention applies per-source actions. Actions
 * 1, 2 and 3 each have a success toast and a failure toast, and any successful action reloads the
 * list. A logged-out user gets the business error state, a nonzero status the HTTP error state,
 * and a missing data block or entry list the empty state.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.response.AttentionModelHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.view.home.model.AttentionModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class MyAttentionBiz extends SKYBiz<IMyAttentionFragment> implements IMyAttentionBiz {

    /**
     * Page number sent with getAttentionList, starting at 1.
     */
    private int page = 1;

    @Override
    public void loadData() {
        // A logged-out user gets the business error state without any HTTP request.
        if(!HNAHelper.getUserManage().isLoggedIn()){
            showBizError();
        }else {
            List<AttentionModel> list = new ArrayList<>();
            AttentionModelHttp model = httpBody(http(IAppHttp.class).getAttentionList(page));
            // Both failure paths call closeLoading before switching state; the success path only
            // calls setItems.
            if (model.status.code != 0) {
                ui().closeLoading();
                showHttpError();

            } else if (model.data == null || model.data.sourceFocusList == null) {
                ui().closeLoading();
                showEmpty();

            } else {

                // An empty sourceFocusList adds no entry rows, but the trailing row below is still
                // added.
                if (model.status.code == 0 && model.data.sourceFocusList.size() > 0) {
                    for (AttentionModelHttp.Attention attention : model.data.sourceFocusList) {
                        AttentionModel attentionModel = new AttentionModel();
                        attentionModel.count = 0;
                        // Entry rows get count 0, with sourceId stored in time, the source name,
                        // isTop in status, and the trimmed image URL. A blank image URL becomes an
                        // empty string.
                        attentionModel.time = attention.sourceId;
                        attentionModel.name = attention.sourceName;
                        if (StringUtils.isBlank(attention.sourceImg)) {
                            attentionModel.avatarUrl = "";
                        } else {
                            attentionModel.avatarUrl = attention.sourceImg.trim();
                        }
                        attentionModel.status=attention.isTop;
                        list.add(attentionModel);
                    }
                }
                // The list always ends with one row whose count is 1 and whose other fields are
                // left unset, so three entries give four rows.
                AttentionModel attentionModel = new AttentionModel();
                attentionModel.count = 1;
                list.add(attentionModel);

                ui().setItems(list);
            }
        }
    }

    @Override
    public void updateAttention(long sourceId, int action) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody(http(IAppHttp.class).updateAttention(sourceId, action));
        display(IDialogDisplay.class).close();
        if (model.status.code == 0) {
            switch (action){
                case 1:
                    HNAHelper.getToast().show(R.string.set_top_success);
                    break;
                case 2:
                    HNAHelper.getToast().show(R.string.set_not_top_success);
                    break;
                case 3:
                    HNAHelper.getToast().show(R.string.cancel_attention_success);
                    break;
            }
            // On success the whole list is reloaded with the current page value.
            biz(IMyAttentionBiz.class).loadData();
        } else {
            switch (action){
                case 1:
                    HNAHelper.getToast().show(R.string.set_top_failed);
                    break;
                case 2:
                    HNAHelper.getToast().show(R.string.set_not_top_failed);
                    break;
                case 3:
                    HNAHelper.getToast().show(R.string.cancel_attention_failed);
                    break;
            }
        }
    }

    @Override
    public void updateItem(long sourceId, int action) {

    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        showHttpError();
        return super.interceptHttpError(e);
    }
}
