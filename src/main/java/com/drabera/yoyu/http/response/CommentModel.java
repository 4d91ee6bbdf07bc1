/*
 * A page of comments that reuses ArticleDetailModel.Comment, with isHasNext as an int flag for a
 * further page. Changing Comment changes this answer too.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentModel extends BaseModel {

    public static class Data {
        @Expose
        @SerializedName("commentList")
        public List<ArticleDetailModel.Comment> commentList;

        @Expose
        @SerializedName("isHasNext")
        public int isHasNext;

    }

    @Expose
    @SerializedName("data")
    public Data data;
}
