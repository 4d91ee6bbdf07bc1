/*
 * Declares the biz behind the comment screen, which keeps a map from image path to its marks and a
 * cover index, checks title and content, and saves edits. Several methods carry @Background with a
 * thread type from the framework, so they are marked to run on the WORK, HTTP or SINGLEWORK types
 * instead of the caller's thread.
 */
package com.drabera.yoyu.view.comments;

import android.os.Bundle;

import com.drabera.yoyu.db.model.CommentsImgMarkDBModel;
import com.drabera.yoyu.hnahelper.modules.emoji.model.EmojiModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jc.sky.core.Impl;
import jc.sky.core.SKYIBiz;
import jc.sky.modules.methodProxy.Background;
import jc.sky.modules.threadpool.BackgroundType;

@Impl( CommentsBiz.class )
public interface ICommentsBiz extends SKYIBiz {

    String MARK_MAP = "mark_map";

    //追加表情
    void setEmoji(EmojiModel emojiModel);
    @Background( BackgroundType.WORK )
    void getLastEdit ();
    void setPhotoData(List<String> photos);
    ConcurrentHashMap<String,List<CommentsImgMarkDBModel>> getPhotoMark();
    void setPhotoMark(ConcurrentHashMap<String,List<CommentsImgMarkDBModel>> imgMarkDBModels);

    @Background( BackgroundType.HTTP )
    void checkContent(String title,String content,ArrayList<String> imgUrl);
    @Background( BackgroundType.WORK )
    void checkTitle(String title);
    @Background( BackgroundType.WORK )
    void checkContent(String content);
    void init(Bundle savedInstanceState);
    void setCoverPosition(int oldPosition);
    int getConverPosition();
    void deletePhotoByPosition(int poaiotn);
    //创建一个map用于存储相册图片与道具的信息
    ConcurrentHashMap<String,List<CommentsImgMarkDBModel>> getMarkMap();
    /**
     * saveEdit is marked SINGLEWORK, a type separate from the WORK used by the checks and loaders.
     */
    @Background ( BackgroundType.SINGLEWORK )
    void saveEdit(String title,String summary,List<String> imgs,int type);
}
