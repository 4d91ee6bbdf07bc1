/*
 * Carries out the signed-in user's actions against the server. Most methods show a loading dialog,
 * send one request through an HTTP interface and close the dialog. On a failure they show a toast;
 * on success they show a toast and call ITrigger so open screens update. Status code 0 means
 * success. Collect, cancel collect, follow and unfollow first check for a signed-in user and,
 * without one, open a login dialog instead of sending anything. logOut only logs its result.
 */
package com.drabera.yoyu;

import com.drabera.yoyu.display.IDialogDisplay;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.IAppHttp;
import com.drabera.yoyu.http.ICommentsHttp;
import com.drabera.yoyu.http.IHomeHttp;
import com.drabera.yoyu.http.IUserHttp;
import com.drabera.yoyu.http.response.BaseModel;
import com.drabera.yoyu.view.home.fragment.IInterestBiz;
import com.drabera.yoyu.view.login.LoginAfterState;
import com.drabera.yoyu.view.login.fragment.LoginDialogFragment;
import com.drabera.yoyu.view.search.ISearchBiz;

import jc.sky.core.SKYCommonBiz;
import jc.sky.modules.log.L;
import jc.sky.view.SKYActivity;

/**
 * 封装用户登录以后的一些请求
 */
class UserCommon extends SKYCommonBiz implements IUserCommon {
    @Override
    public void logOut(String token) {
        // The response status is only written to the log, and only when logging is on; nothing
        // else reacts to it.
        BaseModel model = httpBody(http(IUserHttp.class).logOut(token));
        if(HNAHelper.isLogOpen()) L.i("退出登录:-------code:"+model.status.code+" message:"+model.status.message);
    }

    @Override
    public void praise(long id, int platform) {
        // The dialog closes right after the request returns and before the status is read, so it
        // closes on success and on failure alike.
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody(http(IHomeHttp.class).praise(id, platform));
        display(IDialogDisplay.class).close();
        if(model.status.code!=0){
            HNAHelper.getToast().show(model.status.message);
        }else{
            // Platform 10 is the reply case: the pager's reply row and the comment detail screen
            // are both told, with 1 for praised. Any other platform updates articles by id.
            if(platform==10){
                HNAHelper.common(ITrigger.class).notifyPraiseReplay(id,1);
                HNAHelper.common(ITrigger.class).notifyPraiseReplayDetail(id,1);
            }else{
                HNAHelper.common(ITrigger.class).notifyPraise(id,1);
            }
        }
    }

    @Override
    public void cancelPraise(long id, int platform) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody(http(IHomeHttp.class).cancelPraise(id, platform));
        display(IDialogDisplay.class).close();
        if(model.status.code!=0) HNAHelper.getToast().show(model.status.message);
        else{
            // This mirrors praise, with 0 as the state.
            if(platform==10){
                HNAHelper.common(ITrigger.class).notifyPraiseReplay(id,0);
                HNAHelper.common(ITrigger.class).notifyPraiseReplayDetail(id,0);
            }else{
                HNAHelper.common(ITrigger.class).notifyPraise(id,0);
            }
        }
    }

    @Override
    public void collect(long id, int platform) {
        // Without a signed-in user no request is sent. launchLoginDialog gets 1 here, and 2 in
        // cancelCollect, together with the id and platform.
        if(!HNAHelper.getUserManage().isLoggedIn()){
            LoginAfterState.launchLoginDialog(1,id,platform);
        }else{
            display(IDialogDisplay.class).loading(R.string.loading_handle);
            BaseModel baseModel = httpBody(http(IHomeHttp.class).collect(id, platform));
            display(IDialogDisplay.class).close();
            if (baseModel.status.code != 0) {
                HNAHelper.getToast().show(baseModel.status.message);
            }else{
                HNAHelper.getToast().show(R.string.collect_success);
                // State 1 here and 0 in cancelCollect; notifyCollect(long, int) patches lists by
                // this id.
                HNAHelper.common(ITrigger.class).notifyCollect(id,1);
            }
        }
    }

    @Override
    public void cancelCollect(long id, int platform) {
        if(!HNAHelper.getUserManage().isLoggedIn()){
            LoginAfterState.launchLoginDialog(2,id,platform);
        }else {
            display(IDialogDisplay.class).loading(R.string.loading_handle);
            BaseModel baseModel = httpBody(http(IHomeHttp.class).cancelCollect(id, platform));
            display(IDialogDisplay.class).close();
            if (baseModel.status.code != 0) {
                HNAHelper.getToast().show(baseModel.status.message);
            }else{
                HNAHelper.getToast().show(R.string.collect_cancel);
                HNAHelper.common(ITrigger.class).notifyCollect(id,0);
            }
        }
    }

    @Override
    public void createSubscribe(String name, int platform) {
        display(IDialogDisplay.class).loading(R.string.create_sub_loading);
        // Only the name is sent; platform is used afterwards to mark the search screen's item.
        BaseModel model = httpBody(http(IHomeHttp.class).createSubscribe(name));
        display(IDialogDisplay.class).close();
        if (model.status.code != 0) {
            HNAHelper.getToast().show(model.status.message);
        }else{
            HNAHelper.getToast().show(R.string.create_sub_success);
            // The interest list reloads on every successful creation, before any search item is
            // marked.
            if(HNAHelper.isExist(IInterestBiz.class)) biz(IInterestBiz.class).loadData();
            SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
            // With no running activity nothing is updated. Only search screens
            // get their item marked created.
            if(activity!=null && activity.biz() instanceof ISearchBiz){
                ((ISearchBiz)activity.biz()).updateItem(platform, true);
            }
        }
    }

    @Override
    public void addSubscribe(long id, String name, int platform) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        BaseModel model = httpBody(http(IHomeHttp.class).addSubscribeLabel(id, name, platform));
        display(IDialogDisplay.class).close();
        if (model.status.code != 0) {
            // Unlike the other methods, a failed add shows a fixed string rather than the server's
            // message.
            HNAHelper.getToast().show(R.string.subscribe_failed);
        } else {
            HNAHelper.getToast().show(R.string.subscribe_success);
            // The label id goes in as notifySubscribe's articleId, with 1 for subscribed;
            // cancelSubscribe sends 0.
            HNAHelper.common(ITrigger.class).notifySubscribe(id, 1);
        }
    }

    @Override
    public void cancelSubscribe(long id, int platform) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        // Cancelling goes through updateSubscribe with the id and platform.
        BaseModel baseModel = httpBody(http(IHomeHttp.class).updateSubscribe(id, platform));
        display(IDialogDisplay.class).close();
        if (baseModel.status.code != 0) {
            HNAHelper.getToast().show(baseModel.status.message);
        } else {
            HNAHelper.getToast().show(R.string.cancel_sub_success);
            HNAHelper.common(ITrigger.class).notifySubscribe(id, 0);
        }
    }

    @Override
    public void attention(long subId, String name) {
        // Without a signed-in user, setLanding is called on the running activity before the login
        // dialog is shown. If no activity is running, nothing happens at all.
        if(!HNAHelper.getUserManage().isLoggedIn()){
            SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
            if(activity!=null){
                activity.setLanding();
                LoginDialogFragment df = LoginDialogFragment.newLoginInstance();
                df.showAllowingStateLoss(activity.getSupportFragmentManager());
            }
        }else{
            display(IDialogDisplay.class).loading(R.string.loading_handle);
            // Follow sends subId together with name. A failure shows a fixed string, not the
            // server's message.
            BaseModel baseModel = httpBody(http(IAppHttp.class).attention(subId, name));
            display(IDialogDisplay.class).close();
            if(baseModel.status.code==0){
                HNAHelper.getToast().show(R.string.attention_success);
                HNAHelper.common(ITrigger.class).notifyMyAttention(1, subId);
            }else {
                HNAHelper.getToast().show(R.string.attention_failed);
            }
        }
    }

    @Override
    public void cancelAttention(long subId, String name) {
        if(!HNAHelper.getUserManage().isLoggedIn()){
            SKYActivity activity = (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
            if(activity!=null){
                activity.setLanding();
                LoginDialogFragment df = LoginDialogFragment.newLoginInstance();
                df.showAllowingStateLoss(activity.getSupportFragmentManager());
            }
        }else{
            display(IDialogDisplay.class).loading(R.string.loading_handle);
            // Unfollow goes through updateAttention with the fixed value 3, and name is not sent.
            BaseModel baseModel = httpBody(http(IAppHttp.class).updateAttention(subId, 3));
            display(IDialogDisplay.class).close();
            if(baseModel.status.code==0){
                HNAHelper.getToast().show(R.string.cancel_attention_success);
                // isSave 0 tells open screens the item is no longer followed, and subId picks it
                // out in the search screens.
                HNAHelper.common(ITrigger.class).notifyMyAttention(0, subId);
            }else {
                HNAHelper.getToast().show(R.string.attention_failed);
            }
        }
    }

    @Override
    public void delComment(long commentId, int platform, int articleId, int position) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        // Only the comment id goes to the server. After a successful delete, platform, articleId
        // and position are handed to notifyComment in that order.
        BaseModel baseModel = httpBody(http(ICommentsHttp.class).delComment(commentId));
        display(IDialogDisplay.class).close();
        if(baseModel.status.code==0){
            HNAHelper.getToast().show(R.string.del_success);
            HNAHelper.common(ITrigger.class).notifyComment(platform, articleId, position);
        }else{
            HNAHelper.getToast().show(baseModel.status.message);
        }
    }

    @Override
    public void delReplay(long replayId, int position) {
        display(IDialogDisplay.class).loading(R.string.loading_handle);
        // Replies are deleted through the same delComment request as comments, using the reply id.
        BaseModel baseModel = httpBody(http(ICommentsHttp.class).delComment(replayId));
        display(IDialogDisplay.class).close();
        if(baseModel.status.code==0){
            HNAHelper.getToast().show(R.string.del_success);
            // The reply id and position become notifyReplay's two arguments.
            HNAHelper.common(ITrigger.class).notifyReplay(replayId, position);
        }else{
            HNAHelper.getToast().show(baseModel.status.message);
        }
    }
}
