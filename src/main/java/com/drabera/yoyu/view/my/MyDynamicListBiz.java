/*
 * Drives the my-dynamics list: it loads the first page, pages forward with a cursor, deletes a
 * locally stored dynamic, and follows or unfollows the author of a row. load records whether the
 * server has another page and the last item's id. loadNextData only fetches while that flag is 1,
 * so load must run first. setPosition must be called before delete, because delete refreshes the
 * row at the stored position. After a follow change succeeds, the row is updated in place and the
 * other-user, my, attention and article-detail bizzes are asked to reload.
 */
package com.drabera.yoyu.view.my;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.IDynamic;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.DynamicModel;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.my.model.LoadMoreModelForDynamic;
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

class MyDynamicListBiz extends SKYBiz<IMyDynamicListActivity> implements IMyDynamicListBiz {
    /**
     * A single marker object is appended after the first page. Later pages only change its
     * pageIndex, and the screen redraws the marker when it appends rows.
     */
    private LoadMoreModelForDynamic loadMoreModel = new LoadMoreModelForDynamic();
    private int nextPageFlag;
    private long lastId;
    private int position;


    @Override
    public void load() {
        // The session token is what is sent as the user id for both list requests.
        String userId = HNAHelper.getUserManage().getToken();
        DynamicModel model = httpBody(http(IHomeHttp.class).getDynamicListOne(userId));
        if (model.status.code==0) {
            List<DynamicModel.Dynamic> list = model.data.list;
            if (list != null && list.size() > 0) {
                nextPageFlag = model.data.hasNext;
                lastId = list.get(list.size() - 1).id;
                if (model.data.hasNext == 1) {
                    // pageIndex is 3 while hasNext is 1, and 1 when no more pages follow.
                    loadMoreModel.pageIndex = 3;
                } else {
                    loadMoreModel.pageIndex = 1;
                }
                list.add(loadMoreModel);
                ui().setData(list);
            } else {
                ui().showNoData();
            }
        } else {
            HNAHelper.toast().show(model.status.message);
        }

    }

    /**
     * nextPageFlag为1时才加载下一页
     */
    @Override
    public void loadNextData() {
        if (nextPageFlag == 1) {
            String userId = HNAHelper.getUserManage().getToken();
            DynamicModel model = httpBody(http(IHomeHttp.class).getDynamicList(userId, lastId));
            if (model.status.code==0) {
                List<DynamicModel.Dynamic> list = model.data.list;
                if (list != null && list.size() > 0) {
                    nextPageFlag = model.data.hasNext;
                    // The cursor only moves forward when a page has items; an empty page leaves it
                    // as it was and ends paging.
                    lastId=list.get(list.size()-1).id;

                    if (model.data.hasNext == 1) {
                        loadMoreModel.pageIndex = 3;
                    } else {
                        loadMoreModel.pageIndex = 1;
                    }
                    ui().AddNextData(list);
                } else {
                    nextPageFlag = 0;
                    loadMoreModel.pageIndex = 1;
                    // An empty list is still passed so the screen redraws the marker with
                    // pageIndex 1.
                    ui().AddNextData(new ArrayList<DynamicModel.Dynamic>());
                }
            } else {
                HNAHelper.toast().show(model.status.message);
            }
        }
    }

    @Override
    public void delete(Long localId) {
        // The row is removed from the screen only when the local store reports the delete
        // succeeded. It uses the position last given to setPosition, not one tied to localId.
        if (HNAHelper.interfaces(IDynamic.class).delete(localId)) {
            ui().refreshAdapter(position);
        }
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void cancelAttention(long secondId, int position) {
        String voFirstId = HNAHelper.getUserManage().getToken();
        String voSecondId = String.valueOf(secondId);
        // A loading dialog covers the request and is closed as soon as the response arrives,
        // before the result is checked.
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel model = httpBody(http(IUserHttp.class).cancelAttention(voFirstId, voSecondId));
        display(IDialogDisplay.class).close();
        if (model.status.code==0) {
            HNAHelper.toast().show(R.string.cancel_focus_success);
            //更新布局
            DynamicModel.Dynamic dynamic = ui().getData(position);
            // After unfollowing, the row's attentionStatus is set to 3 and the same object is
            // redrawn at the given position.
            dynamic.attentionStatus = 3;
            ui().refreshItem(dynamic, position);
            //更新相关界面
            //个人主页
            IOtherUserBiz otherUserBiz = biz(IOtherUserBiz.class);
            // The other-user and my bizzes are reloaded unconditionally. The attention and
            // article-detail bizzes are reloaded only when HNAHelper reports them as existing.
            otherUserBiz.load();
            //我
            IMyBiz myBiz = biz(IMyBiz.class);
            myBiz.load();
            //我的关注
            if (HNAHelper.isExist(IMyAttentionBiz.class)) {
                IMyAttentionBiz myAttentionBiz = biz(IMyAttentionBiz.class);
                myAttentionBiz.loadData();
            }
            //文章详情
            if (HNAHelper.isExist(INewArticleDetailBiz.class)) {
                INewArticleDetailBiz newArticleDetailBiz = biz(INewArticleDetailBiz.class);
                newArticleDetailBiz.loadData();
            }

        } else {
            HNAHelper.toast().show(model.status.message);
        }


    }

    @Override
    public void attention(long secondId, int position) {
        String voFirstId = HNAHelper.getUserManage().getToken();
        String voSecondId = String.valueOf(secondId);
        display(IDialogDisplay.class).loading(R.string.loading);
        AddAttentionModel model = httpBody(http(IUserHttp.class).attention(voFirstId, voSecondId));
        display(IDialogDisplay.class).close();
        if (model.status.code==0) {
            HNAHelper.toast().show(HNAHelper.getInstance().getString(R.string.focus_success));
            int status = model.data.attention.status;
            //更新布局
            DynamicModel.Dynamic dynamic = ui().getData(position);
            // The server's status maps 0 to 0 and 1 to 2. Any other value leaves the row's
            // attentionStatus unchanged, though the row is still redrawn.
            if (status == 0) {
                dynamic.attentionStatus = 0;
            } else if (status == 1) {
                dynamic.attentionStatus = 2;
            }

            ui().refreshItem(dynamic, position);
            //更新相关界面
            //个人主页
            IOtherUserBiz otherUserBiz = biz(IOtherUserBiz.class);
            otherUserBiz.load();
            //我
            IMyBiz myBiz = biz(IMyBiz.class);
            myBiz.load();
            //我的关注
            if (HNAHelper.isExist(IMyAttentionBiz.class)) {
                IMyAttentionBiz myAttentionBiz = biz(IMyAttentionBiz.class);
                myAttentionBiz.loadData();
            }
            //文章详情
            if (HNAHelper.isExist(INewArticleDetailBiz.class)) {
                INewArticleDetailBiz newArticleDetailBiz = biz(INewArticleDetailBiz.class);
                newArticleDetailBiz.loadData();
            }
        } else {
            HNAHelper.toast().show(model.status.message);
        }
    }

    @Override
    public boolean interceptHttpError(SKYHttpException error) {
        // Both error hooks call showHttpError first and then return whatever the framework's
        // default handling decides.
        showHttpError();
        return super.interceptHttpError(error);
    }

    @Override
    public boolean interceptBizError(Throwable error) {
        showHttpError();
        return super.interceptBizError(error);
    }
}
