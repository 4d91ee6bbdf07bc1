/*
 * One comment under data.comment, in ArticleDetailModel.Comment's shape, so its answers arrive in
 * that type's replyList.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentDetailModelResponse extends BaseModel {

    public static class Data {
        @Expose
        @SerializedName("comment")
        public ArticleDetailModel.Comment comment;
    }

    @Expose
    @SerializedName("data")
    public Data data;
}
