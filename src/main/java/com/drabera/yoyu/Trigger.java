/*
 * Passes state changes on to whichever screens are open. Each notify method asks HNAHelper.isExist
 * whether a screen's business interface is live and only then calls it, so closed screens are
 * skipped. UserCommon calls these after a request succeeds. The handlers then reload lists, change
 * one item's praise, collect, subscribe, look or follow state, or update the article pager
 * activity directly. notifyLookState and notifyCityChange first write shared state, the look-state
 * map and the stored city, before they tell screens.
 */
package com.drabera.yoyu;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.ArticleVPActivity;
import com.drabera.yoyu.view.article.IArticleVPBiz;
import com.drabera.yoyu.view.article.ICommentDetailBiz;
import com.drabera.yoyu.view.home.IHomeBiz;
import com.drabera.yoyu.view.home.fragment.IDiscoverVPBiz;
import com.drabera.yoyu.view.home.fragment.IInterestBiz;
import com.drabera.yoyu.view.home.fragment.IMyAttentionBiz;
import com.drabera.yoyu.view.home.fragment.IMyBiz;
import com.drabera.yoyu.view.my.IBlackOrderBiz;
import com.drabera.yoyu.view.my.IMyCollectBiz;
import com.drabera.yoyu.view.my.IMyFansBiz;
import com.drabera.yoyu.view.my.IOtherUserBiz;
import com.drabera.yoyu.view.search.IContentSearchBiz;
import com.drabera.yoyu.view.search.ISearchBiz;
import com.drabera.yoyu.view.search.ISourceSearchBiz;
import com.drabera.yoyu.view.search.ISubscribeSearchBiz;
import com.drabera.yoyu.view.subscribe.IDetailLabelListBiz;
import com.drabera.yoyu.view.my.IMyArticleBiz;
import com.drabera.yoyu.view.subscribe.IHotSubscribeBiz;
import com.drabera.yoyu.view.subscribe.ISubscribeDetailBiz;
import com.drabera.yoyu.webview.IWebViewBiz;

import jc.sky.core.SKYCommonBiz;
import jc.sky.view.SKYActivity;

class Trigger extends SKYCommonBiz implements ITrigger {

    /**
     * The body is empty, so calls with only an attention state change nothing.
     */
    @Override
    public void notifyAttention(int attentionState) {}

    @Override
    public void notifyAttention() {
        // The isExist check comes before every biz lookup in this class, so no call reaches a
        // screen that is not open.
        if(HNAHelper.isExist(IOtherUserBiz.class)) biz(IOtherUserBiz.class).load();
        if(HNAHelper.isExist(IMyBiz.class)) biz(IMyBiz.class).load();
    }




    @Override
    public void loginNotify(){
        if(HNAHelper.isExist(IHomeBiz.class)) biz(IHomeBiz.class).loadDefault();
        if(HNAHelper.isExist(IInterestBiz.class)) biz(IInterestBiz.class).loadData();
        if(HNAHelper.isExist(IMyBiz.class)) biz(IMyBiz.class).load();
        if(HNAHelper.isExist(IMyAttentionBiz.class)) biz(IMyAttentionBiz.class).loadData();
        if(HNAHelper.isExist(IWebViewBiz.class)) biz(IWebViewBiz.class).exeCollection();
        if(HNAHelper.isExist(ISubscribeDetailBiz.class)){
           // The current running activity is cast to SKYActivity. When it is the article pager,
           // doAttention is skipped even though the subscribe detail screen exists.
           SKYActivity activity =  (SKYActivity) HNAHelper.screenHelper().getCurrentIsRunningActivity();
           if(!(activity instanceof ArticleVPActivity)) biz(ISubscribeDetailBiz.class).doAttention();
        }
    }

    @Override
    public void loginNotifyAttention() {
        if(HNAHelper.isExist(IMyAttentionBiz.class)) biz(IMyAttentionBiz.class).loadData();
        if(HNAHelper.isExist(IOtherUserBiz.class)) biz(IOtherUserBiz.class).load();
        if(HNAHelper.isExist(IMyFansBiz.class)) biz(IMyFansBiz.class).load();
    }

    @Override
    public void setLocationText(String locationText) {
        if(HNAHelper.isExist(IMyBiz.class)) biz(IMyBiz.class).setLocationText(locationText);
    }

    @Override
    public void notifyCollect(int collectState) {
        // The collect state is passed on only when the current activity is an ArticleVPActivity.
        Object current = HNAHelper.screenHelper().getCurrentActivity();
        ArticleVPActivity activity = current instanceof ArticleVPActivity ? (ArticleVPActivity) current : null;
        if(activity!=null) activity.biz().collect(collectState);
        // The collect list reloads whether or not a pager was found above.
        if(HNAHelper.isExist(IMyCollectBiz.class)) biz(IMyCollectBiz.class).loadData();
    }

    @Override
    public void notifySubscribe(long articleId, int state) {
        // The same label id and state are patched into each open list. Its state is 1 after a
        // subscribe and 0 after a cancel, as UserCommon sends.
        if (HNAHelper.isExist(IDiscoverVPBiz.class))
            biz(IDiscoverVPBiz.class).changeSubscribeState(articleId, state);
        if (HNAHelper.isExist(IInterestBiz.class)) biz(IInterestBiz.class).loadData();
        if (HNAHelper.isExist(IHotSubscribeBiz.class)) biz(IHotSubscribeBiz.class).updateLabel(articleId, state);
        if (HNAHelper.isExist(ISubscribeSearchBiz.class)){
            ISubscribeSearchBiz biz = biz(ISubscribeSearchBiz.class);
            // The subscribe search reruns with its own current search value, so its results are
            // fetched again rather than patched.
            biz.search(biz.getSearchValue());
        }
        // The pager is looked up by class, and a null result skips it.
        ArticleVPActivity act = (ArticleVPActivity) HNAHelper.screenHelper().getActivityOf(ArticleVPActivity.class);
        if(act!=null){
            act.updateLabel2(articleId,state);
        }
        if(HNAHelper.isExist(IDetailLabelListBiz.class)) biz(IDetailLabelListBiz.class).updateLabel(articleId,state);
        if(HNAHelper.isExist(ISearchBiz.class)){
           biz(ISearchBiz.class).updateLabel(articleId,state);
           // This runs only inside the ISearchBiz check. With both search screens open, the
           // subscribe search gets this label update as well as the rerun above.
           if(HNAHelper.isExist(ISubscribeSearchBiz.class)) biz(ISubscribeSearchBiz.class).updateLabel(articleId,state);
        }
    }

    @Override
    public void notifyPraise(long articleId, int state) {
        // Every open list and the pager get the same article id and state: 1 after a praise, 0
        // after a cancel.
        if(HNAHelper.isExist(IDiscoverVPBiz.class))  biz(IDiscoverVPBiz.class).changePraiseState(articleId,state);
        if(HNAHelper.isExist(IContentSearchBiz.class))  biz(IContentSearchBiz.class).changePraiseState(articleId,state);
        if(HNAHelper.isExist(IDetailLabelListBiz.class))  biz(IDetailLabelListBiz.class).changePraiseState(articleId,state);
        if(HNAHelper.isExist(ISubscribeDetailBiz.class))  biz(ISubscribeDetailBiz.class).changePraiseState(articleId,state);
        if(HNAHelper.isExist(IMyCollectBiz.class))  biz(IMyCollectBiz.class).changePraiseState(articleId,state);
        if(HNAHelper.isExist(IWebViewBiz.class)) biz(IWebViewBiz.class).changePraiseState(articleId,state);
        ArticleVPActivity activity = (ArticleVPActivity) HNAHelper.screenHelper().getActivityOf(ArticleVPActivity.class);
        if(activity!=null) activity.biz().changePraiseState(articleId,state);
    }

    @Override
    public void notifyPraiseReplay(long commentId, int praiseState) {
        // Only the article pager's reply row changes, and commentId names the reply.
        if(HNAHelper.isExist(IArticleVPBiz.class)) biz(IArticleVPBiz.class).changeReplayPraiseState(commentId, praiseState);
    }

    @Override
    public void notifyPraiseReplayDetail(long commentId, int praiseState) {
        // The comment detail screen receives only the state; commentId is not passed on.
        if(HNAHelper.isExist(ICommentDetailBiz.class)) biz(ICommentDetailBiz.class).changePraiseState(praiseState);
    }

    @Override
    public void notifyCollect(long articleId, int state) {
        if(HNAHelper.isExist(IMyCollectBiz.class)) biz(IMyCollectBiz.class).loadData();
        if(HNAHelper.isExist(IArticleVPBiz.class)) biz(IArticleVPBiz.class).collect(state);
        if(HNAHelper.isExist(IDetailLabelListBiz.class)) biz(IDetailLabelListBiz.class).changeCollectState(articleId,state);
        if(HNAHelper.isExist(ISubscribeDetailBiz.class)) biz(ISubscribeDetailBiz.class).changeCollectState(articleId,state);
        if(HNAHelper.isExist(IContentSearchBiz.class)) biz(IContentSearchBiz.class).changeCollectState(articleId,state);
        if(HNAHelper.isExist(IWebViewBiz.class)) biz(IWebViewBiz.class).changeCollectState(articleId,state);

        if(HNAHelper.isExist(IDiscoverVPBiz.class)) biz(IDiscoverVPBiz.class).changeCollectState(articleId,state);
        if(HNAHelper.isExist(ISearchBiz.class)) biz(ISearchBiz.class).changeCollectState(articleId,state);
    }

    @Override
    public void notifyLookState(long sourceId) {
        // The map is written with the value 1 before any screen is told, so the record is stored
        // even when no screen is open.
        HNAHelper.getMapManage().setLookState(sourceId,1);
        if(HNAHelper.isExist(IDiscoverVPBiz.class)) biz(IDiscoverVPBiz.class).changeLookState(sourceId);
        if(HNAHelper.isExist(ISubscribeDetailBiz.class)) biz(ISubscribeDetailBiz.class).changeLookState(sourceId);
        if(HNAHelper.isExist(IDetailLabelListBiz.class)) biz(IDetailLabelListBiz.class).changeLookState(sourceId);
    }

    @Override
    public void notifyComment(int commentId, int platform, int articleId) {
        // Platform 0 takes the comment path: the pager refreshes by commentId, updates by
        // articleId, and an open comment detail screen closes. Any other platform takes the reply
        // path, where both pager counts are updated with 0 and the detail screen removes the
        // reply.
        if(platform==0){
           if(HNAHelper.isExist(IArticleVPBiz.class)) {
               biz(IArticleVPBiz.class).refreshComment(commentId);
               biz(IArticleVPBiz.class).updateDelComment(articleId);
           }
            if(HNAHelper.isExist(ICommentDetailBiz.class)) biz(ICommentDetailBiz.class).close();
        }else{
            if(HNAHelper.isExist(IArticleVPBiz.class)){
                biz(IArticleVPBiz.class).updateCommentCount(0);
                biz(IArticleVPBiz.class).updateCommentReplayCount(0);
            }
            if(HNAHelper.isExist(ICommentDetailBiz.class)){
                biz(ICommentDetailBiz.class).delReplay(commentId);
            }
        }
    }

    @Override
    public void notifyReplay(long replay, int articleId) {
        if(HNAHelper.isExist(IArticleVPBiz.class)){
            // Nothing happens unless the pager is open. The reply is refreshed first, then the
            // comment count is updated with 0.
            biz(IArticleVPBiz.class).refreshReplay(replay, articleId);
            biz(IArticleVPBiz.class).updateCommentCount(0);
        }
    }

    @Override
    public void notifyCityChange(String city, long cid) {
        // Name and id are both set before the single commit, so the stored city pair is written
        // together. The my screen label and the discover tabs follow.
        HNAHelper.getFileManage().cityName = city;
        HNAHelper.getFileManage().cityId = cid;
        HNAHelper.getFileManage().commit();
        if(HNAHelper.isExist(IMyBiz.class)) biz(IMyBiz.class).setLocationText(city);
        if(HNAHelper.isExist(IDiscoverVPBiz.class)) biz(IDiscoverVPBiz.class).loadTapAll();
    }

    @Override
    public void notifyHomeTag() {}

    @Override
    public void notifyMyAttention(int isSave, long subId) {
        // isSave is 1 after a follow and 0 after an unfollow, as UserCommon sends. subId
        // identifies the followed item in the search screens.
        if(HNAHelper.isExist(IMyAttentionBiz.class)) biz(IMyAttentionBiz.class).loadData();
        if(HNAHelper.isExist(ISubscribeDetailBiz.class)) biz(ISubscribeDetailBiz.class).updateAttention(isSave);
        if(HNAHelper.isExist(ISearchBiz.class)) {
            biz(ISearchBiz.class).changeAttentionState(subId, isSave);
            // The source search screen is updated only when the main search screen is open too.
            if(HNAHelper.isExist(ISourceSearchBiz.class)) biz(ISourceSearchBiz.class).changeAttentionState(subId, isSave);
        }
        // The black-order list reloads on every follow change, whatever isSave is.
        if(HNAHelper.isExist(IBlackOrderBiz.class)) biz(IBlackOrderBiz.class).loadData();
    }

    @Override
    public void commentsNotify() {
        if(HNAHelper.isExist(IMyArticleBiz.class)) biz(IMyArticleBiz.class).load();
    }
}
