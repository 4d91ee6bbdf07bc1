/*
 * Parses the answer to posting a comment on a reply: data holds the saved Comment and a list of
 * sensitive words, each read by Gson through its @SerializedName key.
 */
package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提交对回复的评论
 */
public class NewReplayModel extends BaseModel {
    @SerializedName("data")
    @Expose
    public Data data;

    public static class Data {

        @SerializedName("comment")
        @Expose
        public Comment comment;

        /** The words the server refused the comment for (code 10101). */
        @SerializedName("sensitiveWords")
        @Expose
        public List<String> sensitiveWords;

    }

    public static class Comment {

        /**
         * Millisecond times are held as long, since values of that size do not fit in an int.
         */
        @SerializedName("lastReplyTimeMsec")
        @Expose
        public long lastReplyTimeMsec;
        @SerializedName("content")
        @Expose
        public String content;
        @SerializedName("createTimeMsec")
        @Expose
        public long createTimeMsec;
        /**
         * An int flag; a missing key leaves 0.
         */
        @SerializedName("isDelete")
        @Expose
        public int isDelete;
        @SerializedName("parentId")
        @Expose
        public long parentId;
        @SerializedName("commentId")
        @Expose
        public long commentId;
        @SerializedName("userId")
        @Expose
        public long userId;
        @SerializedName("userName")
        @Expose
        public String userName;

    }
}
