package com.drabera.yoyu.http.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's activity: who commented, replied, liked, collected or followed, a page at a time.
 */
public class DynamicModel extends BaseModel {
    /**
     * type: 1 comment on my post, 2 collect, 3 like, 4 follow, 5 reply to my comment.
     * attentionStatus: 0 following, 2 following each other, 3 not following.
     */
    public static class Dynamic {
        @SerializedName("id")
        @Expose
        public long id;
        @SerializedName("type")
        @Expose
        public int type;
        @SerializedName("userId")
        @Expose
        public long userId;
        @SerializedName("userName")
        @Expose
        public String userName;
        @SerializedName("avatarUrl")
        @Expose
        public String avatarUrl;
        @SerializedName("createTime")
        @Expose
        public long createTime;
        @SerializedName("articleId")
        @Expose
        public long articleId;
        @SerializedName("topicTitle")
        @Expose
        public String topicTitle;
        @SerializedName("topicImageUrl")
        @Expose
        public String topicImageUrl;
        @SerializedName("attentionStatus")
        @Expose
        public int attentionStatus;
    }

    public static class Data {
        @SerializedName("list")
        @Expose
        public List<Dynamic> list;
        /**
         * 1 when another page follows.
         */
        @SerializedName("hasNext")
        @Expose
        public int hasNext;
    }

    @SerializedName("data")
    @Expose
    public Data data;
}
