// Part of the stand-in for the app's API server: the comments on a content, as ICommentsHttp
// reads them (queryCommentListV2, and the page that getContentDetail starts with), a comment with its
// replies (queryCommentDetail), writing comments and replies (publishCommentV2), deleting one's own
// (deleteCommentV2) and liking them (praiseV2 and cancelPraiseV2 with targetType 10, which
// DiscoverActions hands on here).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class CommentActions {

    static final int PAGE_SIZE = 3;
    /** targetType of a comment or reply in praiseV2 and cancelPraiseV2. */
    static final int COMMENT_TYPE = 10;
    static final int COMMENT_DELETED = 14008;
    static final int NOT_YOURS = 14009;
    static final int REPLY_DELETED = 14017;

    private CommentActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "queryCommentListV2", CommentActions::list);
        server.on("/community/api.go", "queryCommentDetail", CommentActions::detail);
        server.on("/community/api.go", "publishCommentV2", CommentActions::publish);
        server.on("/community/api.go", "deleteCommentV2", CommentActions::delete);
    }

    /** The content's comments whose last reply is older than lastReplyTimeMsec (0: from the latest). */
    static Map<String, Object> list(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        page(call, call.longParam("contentId", 0), call.longParam("lastReplyTimeMsec", 0), data);
        return ApiServer.ok(data);
    }

    /**
     * The comment with all its replies (for a reply, its comment's). When replyId names a reply that
     * is gone, the answer says so (14017) and still gives the comment.
     */
    static Map<String, Object> detail(Call call) {
        Store.Comment c = call.store.comment(call.longParam("commentId", 0));
        if (c != null && c.parentId != 0) {
            c = call.store.comment(c.parentId);
        }
        if (c == null) {
            return ApiServer.status(COMMENT_DELETED, "评论已删除");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comment", comment(call, c));
        long replyId = call.longParam("replyId", 0);
        Map<String, Object> body = replyId != 0 && call.store.comment(replyId) == null
                ? ApiServer.status(REPLY_DELETED, "该回复已删除") : ApiServer.status(ApiServer.OK, "成功");
        body.put("data", data);
        return body;
    }

    /**
     * A new comment on the content by the logged-in user; with parentId, a reply under that
     * comment, and with replyCustId and replyCommentId, to that reply's writer. Empty text is refused.
     */
    static Map<String, Object> publish(Call call) {
        Store s = call.store;
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.status(ArticleActions.EMPTY_CONTENT, "评论内容不能为空");
        }
        long contentId = call.longParam("contentId", 0);
        if (s.article(contentId) == null) {
            return ApiServer.status(ArticleActions.DELETED, "内容已删除");
        }
        long parentId = call.longParam("parentId", 0);
        Store.Comment parent = s.comment(parentId);
        if (parentId != 0 && (parent == null || parent.parentId != 0 || parent.contentId != contentId)) {
            return ApiServer.status(COMMENT_DELETED, "评论已删除");
        }
        long replyCommentId = call.longParam("replyCommentId", 0);
        if (replyCommentId != 0 && s.comment(replyCommentId) == null) {
            return ApiServer.status(REPLY_DELETED, "该回复已删除");
        }
        Store.Comment c = new Store.Comment();
        for (Store.Comment other : s.comments) {
            c.commentId = Math.max(c.commentId, other.commentId);
        }
        c.commentId++;
        c.contentId = contentId;
        c.userId = user.userId;
        c.parentId = parentId;
        c.replyUserId = replyCommentId != 0 ? call.longParam("replyCustId", 0) : 0;
        c.time = call.now;
        c.content = content;
        s.comments.add(c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comment", reply(call, c));
        return ApiServer.ok(data);
    }

    /** Likes or unlikes the comment or reply targetId for the reader, counting it on the comment. */
    static Map<String, Object> praise(Call call, boolean on) {
        Store.Comment c = call.store.comment(call.longParam("targetId", 0));
        if (c == null) {
            return ApiServer.status(COMMENT_DELETED, "评论已删除");
        }
        Set<Long> praised = DiscoverActions.of(call, call.store.praisedComments);
        if (on ? !praised.add(c.commentId) : !praised.remove(c.commentId)) {
            return ApiServer.status(ArticleActions.NO_CHANGE, on ? "已经赞过了" : "还没有赞过");
        }
        c.praiseCount += on ? 1 : -1;
        return ApiServer.status(ApiServer.OK, on ? "点赞成功" : "已取消点赞");
    }

    /** Deletes the logged-in user's own comment (with its replies) or reply. */
    static Map<String, Object> delete(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        Store.Comment c = call.store.comment(call.longParam("commentId", 0));
        if (c == null) {
            return ApiServer.status(COMMENT_DELETED, "评论已删除");
        }
        if (c.userId != user.userId) {
            return ApiServer.status(NOT_YOURS, "只能删除自己的评论");
        }
        for (Store.Comment r : replies(call.store, c.commentId)) {
            r.deleted = true;
        }
        c.deleted = true;
        return ApiServer.status(ApiServer.OK, "删除成功");
    }

    /**
     * Puts one page of the content's comments into the map, the latest replied to first, those
     * older than the cursor when it is not 0: commentList and isHasNext.
     */
    static void page(Call call, long contentId, long cursor, Map<String, Object> into) {
        List<Store.Comment> comments = new ArrayList<>();
        for (Store.Comment c : call.store.comments) {
            if (c.contentId == contentId && c.parentId == 0 && !c.deleted
                    && (cursor == 0 || lastReplyTime(call.store, c) < cursor)) {
                comments.add(c);
            }
        }
        comments.sort((a, b) -> Long.compare(lastReplyTime(call.store, b), lastReplyTime(call.store, a)));
        List<Object> list = new ArrayList<>();
        for (Store.Comment c : comments.subList(0, Math.min(PAGE_SIZE, comments.size()))) {
            list.add(comment(call, c));
        }
        into.put("commentList", list);
        into.put("isHasNext", comments.size() > PAGE_SIZE ? 1 : 0);
    }

    /** The comment's replies that are not deleted, the oldest first. */
    static List<Store.Comment> replies(Store s, long commentId) {
        List<Store.Comment> replies = new ArrayList<>();
        for (Store.Comment c : s.comments) {
            if (c.parentId == commentId && !c.deleted) {
                replies.add(c);
            }
        }
        replies.sort((a, b) -> Long.compare(a.time, b.time));
        return replies;
    }

    static long lastReplyTime(Store s, Store.Comment c) {
        long time = c.time;
        for (Store.Comment r : replies(s, c.commentId)) {
            time = Math.max(time, r.time);
        }
        return time;
    }

    /** The comments and replies on the content that are not deleted. */
    static int count(Store s, long contentId) {
        int count = 0;
        for (Store.Comment c : s.comments) {
            if (c.contentId == contentId && !c.deleted) {
                count++;
            }
        }
        return count;
    }

    /** A comment with its replies, as ArticleDetailModel.Comment reads it. */
    static Map<String, Object> comment(Call call, Store.Comment c) {
        Store s = call.store;
        List<Store.Comment> replies = replies(s, c.commentId);
        List<Object> replyList = new ArrayList<>();
        for (Store.Comment r : replies) {
            Map<String, Object> m = reply(call, r);
            m.put("contentType", contentType(s, r));
            m.put("status", 0);
            replyList.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", c.commentId);
        m.put("userBaseInfoVo", user(call, c.userId));
        m.put("contentId", c.contentId);
        m.put("contentType", contentType(s, c));
        m.put("content", c.content);
        m.put("replyCount", replies.size());
        m.put("lastReplyTimeMsec", lastReplyTime(s, c));
        m.put("isHot", 0);
        m.put("status", 0);
        m.put("replyList", replyList);
        m.put("isPraise", DiscoverActions.of(call, s.praisedComments).contains(c.commentId) ? 1 : 0);
        m.put("praiseCount", c.praiseCount);
        return m;
    }

    /** A reply's own fields, with the user it answers when it answers one (PublishReplayModel.Comment). */
    static Map<String, Object> reply(Call call, Store.Comment r) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", r.commentId);
        m.put("contentId", r.contentId);
        m.put("content", r.content);
        m.put("parentId", r.parentId);
        m.put("lastReplyTimeMsec", r.time);
        m.put("userBaseInfoVo", user(call, r.userId));
        if (r.replyUserId != 0) {
            Store.User to = call.store.user(r.replyUserId);
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userId", to.userId);
            u.put("userName", to.userName);
            m.put("replyUserBaseInfoVo", u);
        }
        return m;
    }

    private static Map<String, Object> user(Call call, long userId) {
        Store.User user = call.store.user(userId);
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userId", user.userId);
        u.put("userName", user.userName);
        u.put("imgUrl", call.url(user.imgUrl));
        return u;
    }

    private static int contentType(Store s, Store.Comment c) {
        Store.Article a = s.article(c.contentId);
        return a == null ? 0 : a.type;
    }
}
