/*
 * Builds the interest rows from the subscribe-data HTTP response, hands them to InterestFragment,
 * and handles subscribe updates and unread-count resets. Each row carries an int type: 1 is a
 * section title and 2 holds the hot label list. Type 3 is a single row used when there are no
 * subscribed labels, and type 4 wraps one subscribed label. updateSubscribe rebuilds the whole
 * list after success, while updateQuantity edits the adapter's current rows in place.
 * SKYHttpException failures go to interceptHttpError.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.SubscribeModel;
import com.drabera.yoyu.view.home.model.InterestModel;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class InterestBiz extends SKYBiz<IInterestFragment> implements IInterestBiz {

    @Override
    public void loadData() {
        SubscribeModel model= httpBody(http(IHomeHttp.class).getSubscribeData());
        // A nonzero status code or a null data block skips row building and shows the HTTP error
        // layout.
        if (model.status.code == 0 && model.data!=null) {
            List<InterestModel> list = new ArrayList<>();
            InterestModel hotModel = new InterestModel();
            hotModel.title = HNAHelper.getInstance().getString(R.string.hot_info);
            hotModel.type = 1;
            list.add(hotModel);
            InterestModel HotInfoList = new InterestModel();
            HotInfoList.type = 2;
            // Null entries are added at index 0 and at the end. Three hot labels [a, b, c]
            // therefore become [null, a, b, c, null]. The response's own list object is changed,
            // because it is assigned, not copied. With no labels the row holds just [null, null].
            if (model.data.hotLabelList != null&&model.data.hotLabelList.size()>0) {
                HotInfoList.hotLabels=model.data.hotLabelList;
                HotInfoList.hotLabels.add(0,null);
                HotInfoList.hotLabels.add(null);
                list.add(HotInfoList);
            } else {
                HotInfoList.hotLabels=new ArrayList<>();
                HotInfoList.hotLabels.add(0,null);
                HotInfoList.hotLabels.add(null);
                list.add(HotInfoList);
            }

            InterestModel subscribeModel = new InterestModel();
            subscribeModel.title = HNAHelper.getInstance().getString(R.string.al_subscribe);
            subscribeModel.type = 1;
            // The title row's subscribed flag is true only when no user is logged in.
            subscribeModel.subscribed = !HNAHelper.getUserManage().isLoggedIn();
            list.add(subscribeModel);
            // A null or empty label list adds one type 3 row. Otherwise one type 4 row is added
            // per label, so two labels give five rows: title, hot list, title, label, label.
            if (model.data.subscribeLabelList == null || model.data.subscribeLabelList.size() < 1) {
                InterestModel buttonModel = new InterestModel();
                buttonModel.type = 3;
                list.add(buttonModel);
                ui().setItems(list);
            } else {
                int size = model.data.subscribeLabelList.size();
                for (int i = 0; i < size; i++) {
                    InterestModel interestModel = new InterestModel();
                    interestModel.label = model.data.subscribeLabelList.get(i);
                    interestModel.type = 4;
                    list.add(interestModel);
                }
                ui().setItems(list);
            }
        } else {
            showHttpError();
        }

    }

    @Override
    public void updateSubscribe(long subscribeId, int type, int status) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        // The loading dialog stays open for the duration of the blocking HTTP call and is closed
        // before the result is checked.
        BaseModel model = httpBody(http(IHomeHttp.class).updateSubscribe(subscribeId, type));
        display(IDialogDisplay.class).close();
        // On failure the server's status message is toasted. On success a fixed success message is
        // toasted and loadData runs again to rebuild every row.
        if (model.status.code != 0) {
            HNAHelper.getToast().show(model.status.message);
        }
        else{
            display(IDialogDisplay.class).close();
            HNAHelper.getToast().show("操作成功");
            biz(IInterestBiz.class).loadData();
        }
    }

    @Override
    public void updateQuantity(long sourceId) {
        // Finds the first row whose label id equals sourceId, sets its contentUpdatedQuantity to 0
        // and refreshes only that position. Rows without a label are skipped. A null list, an
        // empty list or no match changes nothing.
        List<InterestModel> items = adapter().getItems();
        if (items != null && items.size() >= 1) {
            int size = items.size();
            for (int index = 0; index < size; index++) {
                InterestModel model = items.get(index);
                if (model.label != null && model.label.subscribeLabelId == sourceId) {
                    model.label.contentUpdatedQuantity=0;
                    refreshAdapter(index);
                    break;
                }
            }
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        display(IDialogDisplay.class).close();
        showHttpError();
        return true;
    }
}
