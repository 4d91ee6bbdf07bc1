/*
 * Lists the callbacks of the reply editor, implemented by NewReplayActivity per @Impl:
 * illegal-word marking, origin and reply fields, emoji insertion, emoji panel toggling and
 * closing.
 */
package com.drabera.yoyu.view.topic;

import com.drabera.yoyu.view.comments.model.IllegalWord;

import java.util.List;

import jc.sky.core.Impl;

@Impl(NewReplayActivity.class)
interface INewReplayActivity {

    void setContentIlleagelWord(List<IllegalWord> data);

    void setData(String origin, String publisher, String oirginComment, String replyCustId, String replay);

    void setEditEmoji(String name);

    void setTitle(String title);

    void setContent(String content);

    void showEmoji();

    void hideEmoji();

    void close();
}
