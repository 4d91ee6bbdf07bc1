package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A post's comments (queryCommentList). Each comment holds the post's id (commentId), its own id
 * (replayId), its author and, for an answer, the user it answers; the text and the time in
 * milliseconds as text.
 */
public class CommentListModel extends BaseModel {

    public static class UserBaseInfoVo {
        @Expose
        @SerializedName("userId")
        public String userId;

        @Expose

        @SerializedName("nickName")
        public String nickName;

        @Expose

        @SerializedName("avatar")
        public String avatar;
    }

    public static class ReplyUserBaseInfoVo {
        @Expose
        @SerializedName("userId")
        public String userId;

        @Expose

        @SerializedName("nickName")
        public String nickName;
    }

    public static class Comment {
        @Expose
        @SerializedName("commentId")
        public String commentId;

        @Expose

        @SerializedName("replayId")
        public String replayId;

        @Expose

        @SerializedName("content")
        public String content;

        @Expose

        @SerializedName("createTime")
        public String createTime;

        @Expose

        @SerializedName("user")
        public UserBaseInfoVo user;

        @Expose

        @SerializedName("replyUser")
        public ReplyUserBaseInfoVo replyUser;
    }

    public static class Data {
        @Expose
        @SerializedName("comments")
        public List<Comment> comments;

        /** 1 when more comments follow. */
        @Expose
        @SerializedName("hasMore")
        public int hasMore;
    }

    @Expose

    @SerializedName("data")
    public Data data;
}
