/*
 * Defines the operations of the reply editor, and @Impl names NewReplayBiz as the implementation;
 * the string constants name bundle keys. Draft saving runs on the SINGLEWORK background type,
 * draft loading on WORK and sending on HTTP. setEmoji, initBundle and isEdit carry no annotation.
 */
package com.drabera.yoyu.view.topic;

import android.os.Bundle;

import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl(NewReplayBiz.class)
public interface INewReplayBiz extends SKYIBiz {
    String PUBLISHER = "publisher";
    String TITLE = "title";
    String COMMENT_ID = "commentId";
    String REPLAYCUSID = "replyCustId";
    String REPLAYCONTENT = "replayContent";
    String REPLAYCUSNAME = "replayCusName";

    void initBundle(Bundle bundle);

    void setEmoji(EmojiModel model);

    @Background(BackgroundType.SINGLEWORK)
    void saveContent(String content);

    @Background(BackgroundType.WORK)
    void loadDraft(long articleId);

    @Background(BackgroundType.HTTP)
    void send(String content);

    boolean isEdit(String content);
}
