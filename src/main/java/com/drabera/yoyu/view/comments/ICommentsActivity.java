/*
 * Declares what the comment screens offer their biz: showing and hiding the emoji panel, inserting
 * emoji, filling the title, text and photo list, marking illegal words in title or content,
 * deleting a photo and closing with or without a code. @Impl binds it to CommentsActivity.
 */
package com.drabera.yoyu.view.comments;

import com.drabera.yoyu.view.comments.model.IllegalWord;

import java.util.ArrayList;
import java.util.List;

import jc.sky.core.Impl;

@Impl( CommentsActivity.class )
interface ICommentsActivity {
    String KEY_IMGS = "key_imgs";
    String KEY_IMGS_CONVER = "key_imgs_conver";
    //"添加图片"
    String ADD_PIC = "add_pic";

    void showEmoji();

    void hideEmoji();

    void setEditEmoji ( String  emoji);

    void setImgData(ArrayList<String> strings);

    void setInitData ( String summary, String source, ArrayList<String> url );
    void setPhotoData(List<String> photos);
    void close();
    void updateData();
    void close(int code);
    void setTitleIlleagelWord(List<IllegalWord> words);
    void setContentIlleagelWord(List<IllegalWord> words);
    void deletePhoto(int position);

}
