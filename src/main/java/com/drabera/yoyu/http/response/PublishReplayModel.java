/*
 * Parses the answer to posting a reply: data holds the saved comment with its author
 * (userBaseInfoVo) and the user replied to (replyUserBaseInfoVo). The two user classes differ in
 * that only the author carries imgUrl.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 提交对回复的评论
 */
public class PublishReplayModel  extends BaseModel{

    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data{

        @Expose
        @SerializedName("comment")
        public Comment comment;

    }

    /**
     * Unlike NewReplayModel.Comment, this shape nests user objects instead of flat userId and
     * userName fields.
     */
    public static class Comment{
        @Expose
        @SerializedName("commentId")
        public long commentId;
        @Expose
        @SerializedName("content")
        public String content;
        @Expose
        @SerializedName("parentId")
        public long parentId;
        @Expose
        @SerializedName("lastReplyTimeMsec")
        public long lastReplyTimeMsec;

        @Expose
        @SerializedName("userBaseInfoVo")
        public UserBaseInfoVo userBaseInfoVo;
        /**
         * Null when the JSON has no replyUserBaseInfoVo, so it must be checked before use.
         */
        @Expose
        @SerializedName("replyUserBaseInfoVo")
        public ReplyUserBaseInfoVo replyUserBaseInfoVo;

    }

    public static class UserBaseInfoVo{
        @Expose
        @SerializedName("userId")
        public long userId;
        @Expose
        @SerializedName("userName")
        public String userName;
        @Expose
        @SerializedName("imgUrl")
        public String imgUrl;
    }

    public static class ReplyUserBaseInfoVo{
        @Expose
        @SerializedName("userId")
        public long userId;
        @Expose
        @SerializedName("userName")
        public String userName;
    }

}
