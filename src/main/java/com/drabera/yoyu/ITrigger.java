package com.drabera.yoyu;

import jc.sky.core.Impl;
import jc.sky.core.SKYICommonBiz;

/**
 * Trigger implements these; each method fans a state change out to whichever screens are currently
 * alive.
 */
@Impl(Trigger.class)
public interface ITrigger extends SKYICommonBiz {
    void notifyAttention(int attentionState);
    /**
     * A user was followed or unfollowed from a fans list: the open user pages and "my" reload.
     */
    void notifyAttention();
    void loginNotify();
    /**
     * After a sign-in on the full-screen login, the bind screen or a third-party sign-in: the
     * open screens that show what the user follows reload.
     */
    void loginNotifyAttention();
    void setLocationText(String locationText);
    void notifyCollect(int collectState);
    /**
     * State is 1 after subscribing and 0 after cancelling, as sent by UserCommon.
     */
    void notifySubscribe(long articleId, int state);
    void notifyPraiseReplayDetail(long commentId, int praiseState);
    void notifyPraise(long articleId, int state);
    void notifyPraiseReplay(long commentId, int praiseState);
    void notifyCollect(long articleId, int state);
    void notifyLookState(long sourceId);
    /**
     * UserCommon passes platform, articleId and position into these three slots in that order, so
     * the names here do not match the values received.
     */
    void notifyComment(int commentId, int platform, int articleId);
    void notifyReplay(long replay, int articleId);
    void notifyCityChange(String city, long cid);
    void notifyHomeTag();
    /**
     * isSave is 1 after following and 0 after unfollowing.
     */
    void notifyMyAttention(int isSave, long subId);

    /**
     * A post was published: the lists of one's posts reload.
     */
    void commentsNotify();
}
