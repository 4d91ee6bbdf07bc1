/*
 * Backs the message list. load fetches the first page of dynamics for the current user token, and
 * loadNextData pages on from the id of the last item received. Both keep hasNextPage and
 * lastDynamicId as the paging cursor and share a single load-more footer object, which is appended
 * to the first page. The follow and unfollow calls show a loading dialog around the request,
 * update the tapped row, then ask other screens' biz objects to reload. A non-zero status code is
 * reported as a toast of its message, and the framework's HTTP and biz error hooks call
 * showHttpError.
 */
package com.drabera.yoyu.view.home.fragment;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.IDynamic;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.DynamicModel;
import com.drabera.yoyu.view.my.IMyAttentionBiz;
import com.drabera.yoyu.view.my.IOtherUserBiz;
import com.drabera.yoyu.view.my.model.LoadMoreModelForDynamic;
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;

import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class MessageBiz extends SKYBiz<IMessageFragment> implements IMessageBiz {
    /**
     * One footer instance serves the whole list. loadNextData updates its pageIndex but never adds
     * it again.
     */
    private LoadMoreModelForDynamic loadMoreModel = new LoadMoreModelForDynamic();
    /**
     * Starts at 0, so loadNextData does nothing until load has seen hasNext equal to 1.
     */
    private int hasNextPage;
    private long lastDynamicId;
    /**
     * The row index used by delete, set through setPosition. It is separate from the position
     * parameters of the follow methods.
     */
    private int position;

    @Override
    public void load() {
        // The token is passed in the slot where the request takes the user id.
        String userId = HNAHelper.getUserManage().getToken();
        DynamicModel dynamicModel = httpBody(http(IHomeHttp.class).getDynamicListOne(userId));
        if (dynamicModel.status.code == 0) {
            List<DynamicModel.Dynamic> list = dynamicModel.data.list;
            if (list != null && list.size()>0){
                hasNextPage = dynamicModel.data.hasNext;
                // Read before the footer is added, so the cursor is the last real item. Example: a
                // page ending with id 42 makes the next call request dynamics after 42.
                lastDynamicId = list.get(list.size() - 1).id;
                // footer state depends on whether another page follows
                if (dynamicModel.data.hasNext == 1) {
                    loadMoreModel.pageIndex = 3;
                } else {
                    loadMoreModel.pageIndex = 1;
                }
                // The footer rides at the end of the first page's list.
                list.add(loadMoreModel);
                ui().setData(list);
            }else{
                // Reached for a null or empty first page.
                ui().showNoData();
            }

        } else {
            HNAHelper.toast().show(dynamicModel.status.message);
        }
    }

    @Override
    public void loadNextData() {
        if (hasNextPage == 1) {
            String userId = HNAHelper.getUserManage().getToken();
            DynamicModel dynamicModel = httpBody(http(IHomeHttp.class).getDynamicList(userId, lastDynamicId));
            if (dynamicModel.status.code == 0) {
                List<DynamicModel.Dynamic> list = dynamicModel.data.list;
                // An empty next page leaves hasNextPage and lastDynamicId unchanged, so a later
                // call asks for the same page again.
                if (list != null&& list.size()>0) {
                    hasNextPage = dynamicModel.data.hasNext;
                    lastDynamicId = list.get(list.size() - 1).id;
                    // Changes the footer already placed in the first page, since the same object
                    // is reused.
                    if (dynamicModel.data.hasNext == 1) {
                        loadMoreModel.pageIndex = 3;
                    } else {
                        loadMoreModel.pageIndex = 1;
                    }
                    ui().AddNextData(list);
                }
            } else {
                HNAHelper.toast().show(dynamicModel.status.message);
            }
        }
    }

    @Override
    public void delete(Long id) {
        // The row at the stored position is refreshed only if the local delete reports success.
        if (HNAHelper.interfaces(IDynamic.class).delete(id)) {
            ui().refreshAdapter(position);
        }
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void cancelAttention(long id, int position) {
        String userId = HNAHelper.getUserManage().getToken();
        // The dialog is closed as soon as the request returns, before the result is checked.
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel delResult = httpBody(http(IUserHttp.class).cancelAttention(userId, String.valueOf(id)));
        display(IDialogDisplay.class).close();
        if (delResult.status.code == 0) {
            HNAHelper.toast().show(R.string.cancel_focus_success);
            // Uses the position argument, not the field set by setPosition.
            DynamicModel.Dynamic data = ui().getData(position);
            data.attentionStatus = 3;
            ui().refreshItem(data, position);
                // Reloads the other-user and my biz objects unconditionally. The attention list
                // and article detail are reloaded only when HNAHelper reports that they exist.
                biz(IOtherUserBiz.class).load();
                biz(IMyBiz.class).load();
            if (HNAHelper.isExist(IMyAttentionBiz.class)){
                biz(IMyAttentionBiz.class).loadData();
            }
            if (HNAHelper.isExist(INewArticleDetailBiz.class)){
                biz(INewArticleDetailBiz.class).loadData();
            }
        } else {
            HNAHelper.toast().show(delResult.status.message);
        }
    }

    @Override
    public void attention(long id, int position) {
        String userId = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        AddAttentionModel attentionModel = httpBody(http(IUserHttp.class).attention(userId, String.valueOf(id)));
        display(IDialogDisplay.class).close();
        if (attentionModel.status.code == 0) {
            int relation;
            HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.focus_success));
            relation = attentionModel.data.attention.status;
            DynamicModel.Dynamic data = ui().getData(position);
            // Maps the returned relation: 0 stays 0, 1 becomes 2, and any other value leaves
            // attentionStatus unchanged before the row is refreshed.
            if (relation==0) {
                data.attentionStatus = 0;
            } else if (relation==1){
                data.attentionStatus = 2;
            }
            ui().refreshItem(data, position);
                biz(IOtherUserBiz.class).load();
                biz(IMyBiz.class).load();
            if (HNAHelper.isExist(IMyAttentionBiz.class)){
                biz(IMyAttentionBiz.class).loadData();
            }
            if (HNAHelper.isExist(INewArticleDetailBiz.class)){
                biz(INewArticleDetailBiz.class).loadData();
            }
        } else {
            HNAHelper.toast().show(attentionModel.status.message);
        }
    }

    @Override
    public void toTop() {
        ui().toTopAndLoad();
    }

    @Override
    public boolean interceptHttpError(SKYHttpException e) {
        showHttpError();
        // showHttpError runs first, then the superclass decides the return value.
        return super.interceptHttpError(e);
    }

    @Override
    public boolean interceptBizError(Throwable e) {
        showHttpError();
        return super.interceptBizError(e);
    }
}
