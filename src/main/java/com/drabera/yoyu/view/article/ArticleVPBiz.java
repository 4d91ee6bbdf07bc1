/*
 * Holds the article ids and types passed to the article pager screen, builds its tabs from them,
 * and passes most other calls straight on to the UI interface. initBiz reads the values from the
 * creation Bundle. initBundle reads them from a new Intent and then runs loadData. loadData pairs
 * articleIds[i] with articleTypes[i] into ArticleTab entries and hands them to setVPData with the
 * start position. The remaining methods forward to ui(); several of them drop a comment id on the
 * way.
 */
package com.drabera.yoyu.view.article;

import android.content.Intent;
import android.os.Bundle;

import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.view.article.model.ArticleModel;
import com.drabera.yoyu.view.article.model.ArticleTab;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.SKYBiz;

class ArticleVPBiz extends SKYBiz<IArticleVPActivity> implements IArticleVPBiz {

    /**
     * Parallel arrays: index i of each describes the same tab, and loadData reads articleTypes at
     * every index of articleIds, so articleTypes must be at least as long as articleIds.
     */
    long[] articleIds;
    int[] articleTypes;
    /**
     * Defaults to -1 when the launcher did not supply it, and is copied unchanged into every tab.
     */
    int recommendId;
    /**
     * Page the pager opens on; it defaults to 0 from both the Bundle and the Intent.
     */
    int position;


    @Override
    protected void initBiz(Bundle bundle) {
        super.initBiz(bundle);
        // On a null bundle only a toast is shown and the fields stay null or zero. loadData
        // dereferences articleIds, so it must not run in that state.
        if (bundle == null) {
            HNAHelper.getToast().show("数据异常~");
            return;
        }
        articleIds = bundle.getLongArray("key_id");
        articleTypes = bundle.getIntArray("key_type");
        recommendId = bundle.getInt("key_recommend_id",-1);
        position = bundle.getInt("key_position");
    }

    @Override
    public void initBundle(Intent intent) {
        if (intent == null) {
            HNAHelper.getToast().show("数据异常~");
            return;
        }
        articleIds = intent.getLongArrayExtra("key_id");
        articleTypes = intent.getIntArrayExtra("key_type");
        recommendId = intent.getIntExtra("key_recommend_id", -1);
        position = intent.getIntExtra("key_position" , 0);
        // Runs only after all four fields have been overwritten from the intent, so the rebuilt
        // tabs reflect the new launch data.
        biz(IArticleVPBiz.class).loadData();
    }

    @Override
    public void loadData() {
        // Example: ids {10, 11}, types {1, 2} and recommendId 5 give tabs (10,1,5) and (11,2,5).
        // The UI then shows them starting at position.
        int length = articleIds.length;
        List<ArticleTab> tabList = new ArrayList<>();
        for (int i = 0;i < length ; i++) {
            ArticleTab tab = new ArticleTab(articleIds[i] , articleTypes[i] , recommendId);
            tabList.add(tab);
        }
        ui().setVPData(tabList ,position );
    }

    /**
     * Only the UI moves; the stored position field is left alone, so getPosition keeps returning
     * the launch position.
     */
    @Override
    public void setPosition(int position) {
        ui().setPosition(position);
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public long getArticleId() {
        return ui().getArticleId();
    }

    @Override
    public int getArticleType() {
        return ui().getArticleType();
    }

    @Override
    public void controlViewPagerMove(boolean flag) {
        ui().controlViewPagerMove(flag);
    }

    /**
     * The comment id is not passed on; the UI gets only the new praise state.
     * changeReplayPraiseState below does the same.
     */
    @Override
    public void changePraiseState(long commentId, int state) {
        ui().changePraiseState(state);
    }

    @Override
    public void setPraiseState(int state, int count) {
        ui().setPraiseState(state , count);
    }

    @Override
    public void feedBack(int feedBack) {
        ui().feedback(feedBack);
    }

    @Override
    public void handleCollect() {
        ui().handleCollect();
    }

    @Override
    public void setCollect(int state) {
        ui().setCollect(state);
    }

    @Override
    public void setFragmentTag(String tag) {
        ui().setFragmentTag(tag);
    }

    @Override
    public void setLikeCount(int count) {
        ui().setLikeCount(count);
    }

    @Override
    public void setCommentCount(int count) {
        ui().setCommentCount(count);
    }

    @Override
    public void addCurrentComment(ArticleModel model) {
        ui().addComment(model);
    }

    @Override
    public void refreshComment(int articleId) {
        ui().refreshComment(articleId);
    }

    @Override
    public void addCurrentReplay(ArticleModel.Replay replay) {
        ui().addReplay(replay);
    }

    @Override
    public void refreshReplay(long commentId, int articleId) {
        ui().refreshReplay(commentId, articleId);
    }

    @Override
    public void loadNextData() {
        ui().loadNextData();
    }

    @Override
    public void updateCommentCount(int count) {
        ui().updateCommentCount(count);
    }

    @Override
    public void like(int articleId, int isLike, long likeCount) {
        ui().like(articleId ,isLike , likeCount);
    }

    @Override
    public void changeReplayPraiseState(long commentId, int isLike) {
        ui().changeReplayPraiseState(isLike);
    }

    @Override
    public void updateCommentReplayCount(int count) {
        ui().updateCommentReplayCount(count);
    }

    /**
     * Forwards to the UI's updateDelCommentReplayCount with the article id.
     */
    @Override
    public void updateDelComment(int articleId) {
        ui().updateDelCommentReplayCount(articleId);
    }

    /**
     * Collect results are handed to the UI's indexChangeState with just the article id.
     */
    @Override
    public void collect(int articelId) {
        ui().indexChangeState(articelId);
    }
}
