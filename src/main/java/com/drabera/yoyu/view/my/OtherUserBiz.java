/*
 * Drives the other-user profile screen: it reads the user id from the launch bundle, loads the
 * profile and then that user's article list, pages further articles, and follows or unfollows the
 * user. otherUserId, set in initBundle, is used by every request, so initBundle must run before
 * load. lastContentId and pageType, set by each article response, form the cursor and the gate for
 * loadNextData. After a follow or unfollow succeeds, other screens' logic objects are told to
 * reload. Errors go through the two interceptors, which show the error state before the base
 * handling.
 */
package com.drabera.yoyu.view.my;

import android.os.Bundle;

import com.drabera.yoyu.R;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.AddAttentionModel;
import com.drabera.yoyu.http.response.ArticleModel;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.http.response.HomePageModel;
import com.drabera.yoyu.http.response.MyInfoModel;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.home.model.LoadMoreModel;
import com.drabera.yoyu.view.search.fragment.IUserBiz;
import com.drabera.yoyu.view.topic.INewArticleDetailBiz;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;
import jc.sky.core.exception.SKYHttpException;

import org.apache.commons.lang3.StringUtils;

class OtherUserBiz extends SKYBiz<IOtherUserActivity> implements IOtherUserBiz {
    /**
     * Stays -1 until initBundle gets a non-null bundle; a bundle without userId yields 0 from
     * getLong.
     */
    private long otherUserId = -1;
    private long lastContentId;
    private int pageType;
    private int otherUserGender;
    /**
     * One footer object reused for the whole screen: each first load appends it to the list, and
     * paging updates its page value.
     */
    private LoadMoreModel loadMore = new LoadMoreModel();

    @Override
    public void initBundle(Bundle bundle) {
        if (bundle != null) {
            otherUserId = bundle.getLong("userId");
            UserDBModel userDBModel = HNAHelper.getUserManage().getUser();

            // A null logged-in user counts as id 0, so a guest sees the edit button hidden and the
            // follow button shown for any positive id.
            if ((userDBModel == null ? 0 : userDBModel.getUserId()) == otherUserId) {
                //自己
                ui().showOrHideEditBtn(true);
                ui().hideAttentionBtn(false);
            } else {
                ui().showOrHideEditBtn(false);
                ui().hideAttentionBtn(true);
            }
        }
    }

    @Override
    public void load() {
        // A guest sends an empty token, so the profile can be viewed without logging in.
        String token = "";
        if (!StringUtils.isBlank(HNAHelper.getUserManage().getToken())) {
            token = HNAHelper.getUserManage().getToken();
        }
        MyInfoModel myInfoModel = httpBody(http(IUserHttp.class).getUserInfo(token, otherUserId));
        if (myInfoModel.status.code.intValue() == 0) {
            ui().setUserInfo(myInfoModel);
            otherUserGender = myInfoModel.data.userBaseInfo.gender;
            // The article list is requested only after a successful profile response, so a failed
            // profile code shows its message and loads nothing else.
            loadArticleList();
        } else {
            HNAHelper.toast().show(myInfoModel.status.message);
        }
    }

    @Override
    public void loadArticleList() {
        // An empty cursor asks for the first page.
        ArticleModel articleModel = httpBody(http(IHomeHttp.class).getArticleList(otherUserId, ""));
        if (articleModel.status.code.intValue() == 0) {
            List<HomePageModel.ContentEntity> list = articleModel.data.list;
            if (list != null && !list.isEmpty()) {
                pageType = articleModel.data.nextPage;
                // The last item's id becomes the cursor. With nextPage 1 and a last id of 57, the
                // next loadNextData requests articles after "57".
                lastContentId = Long.valueOf(list.get(list.size() - 1).id);
                // nextPage 1 marks a list that has more pages. loadMore.page 3 versus 1 is the footer
                // state the adapter shows.
                if (articleModel.data.nextPage == 1) {
                    loadMore.page = 3;
                } else {
                    loadMore.page = 1;
                }
                // The footer goes at the end of the server list handed to setData, so it is only
                // present when the list had items.
                list.add(loadMore);
                ui().setData(list);
            } else {
                ui().showNoData();
            }
        } else {
            HNAHelper.toast().show(articleModel.status.message);
        }
    }

    @Override
    public void loadNextData() {
        // Paging runs only while the last response had nextPage 1. Otherwise this call does nothing.
        if (pageType == 1) {
            // Sends the cursor saved by the previous page.
            ArticleModel articleModel = httpBody(http(IHomeHttp.class).getArticleList(otherUserId, String.valueOf(lastContentId)));
            if (articleModel.status.code.intValue() == 0) {
                List<HomePageModel.ContentEntity> list = articleModel.data.list;
                if (list != null && list.size() > 0) {
                    pageType = articleModel.data.nextPage;
                    lastContentId = Long.valueOf(list.get(list.size() - 1).id);
                    if (articleModel.data.nextPage == 1) {
                        loadMore.page = 3;
                    } else {
                        loadMore.page = 1;
                    }
                    // An empty next page keeps the cursor and ends paging.
                    ui().AddNextData(list);
                } else {
                    // Setting pageType to 0 makes later loadNextData calls no-ops. The empty list
                    // still reaches AddNextData, so the UI gets a callback for this request.
                    pageType = 0;
                    loadMore.page = 1;
                    ui().AddNextData(new ArrayList<HomePageModel.ContentEntity>());
                }
            } else {
                HNAHelper.toast().show(articleModel.status.message);
            }
        }
    }

    @Override
    public void addAttention() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        // The loading dialog covers only the request and is closed before the response code is
        // checked.
        AddAttentionModel baseModel = httpBody(http(IUserHttp.class).attention(token, String.valueOf(otherUserId)));
        display(IDialogDisplay.class).close();
        if (baseModel.status.code.intValue() == 0) {
            //关注成功
            HNAHelper.toast().show(R.string.focus_success);
            // A follow reloads this screen's profile, which also reloads its articles. The search
            // page gets the follow status returned by the server.
            biz(IOtherUserBiz.class).load();//刷新个人详情
            biz(INewArticleDetailBiz.class).loadData();//刷新文章详情
            biz(IMyAttentionBiz.class).loadData();//刷新关注列表
            biz(IMyDynamicListBiz.class).load();//刷新动态列表
            biz(IMyBiz.class).load();//刷新我的
            biz(IUserBiz.class).refreshAdapter(baseModel.data.attention.status);//刷新搜索页关注状态
        } else {
            HNAHelper.toast().show(baseModel.status.message);
        }
    }

    @Override
    public void cancelAttention() {
        String token = HNAHelper.getUserManage().getToken();
        display(IDialogDisplay.class).loading(R.string.loading);
        BaseModel baseModel = httpBody(http(IUserHttp.class).cancelAttention(token, String.valueOf(otherUserId)));
        display(IDialogDisplay.class).close();
        if (baseModel.status.code.intValue() == 0) {
            //取消关注成功
            HNAHelper.toast().show(R.string.focus_cancel);
            // An unfollow only resets this screen's follow state to 0 instead of reloading the
            // profile, and the search page gets a fixed 3 rather than a server value.
            ui().updateAttention(0);//刷新本页面状态
            biz(INewArticleDetailBiz.class).loadData();//刷新文章详情
            biz(IMyAttentionBiz.class).loadData();//刷新关注列表
            biz(IMyDynamicListBiz.class).load();//刷新动态列表
            biz(IMyBiz.class).load();//刷新我的
            biz(IUserBiz.class).refreshAdapter(3);//刷新搜索页关注状态
        } else {
            HNAHelper.toast().show(baseModel.status.message);
        }
    }

    @Override
    public long getOtherUserId() {
        return otherUserId;
    }

    @Override
    public int getOtherUserGender() {
        return otherUserGender;
    }

    @Override
    public boolean interceptHttpError(SKYHttpException ex) {
        // Both interceptors show the error state first, then return whatever the base class
        // decides about handling the error.
        showHttpError();
        return super.interceptHttpError(ex);
    }

    @Override
    public boolean interceptBizError(Throwable ex) {
        showHttpError();
        return super.interceptBizError(ex);
    }
}
