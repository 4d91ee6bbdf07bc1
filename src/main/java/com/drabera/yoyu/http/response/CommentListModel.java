package com.drabera.yoyu.http.response;

/**
 * Nested types are empty; the comment lists use ArticleDetailModel.Comment.
 */
public class CommentListModel extends BaseModel {

    public static class UserBaseInfoVo {
    }

    public static class ReplyUserBaseInfoVo {
    }

    public static class Comment {
    }

    public static class Data {
    }
}
