// Part of the stand-in for the app's API server: the comments on a content, as ICommentsHttp
// reads them (queryCommentListV2), and the comment page that getContentDetail starts with.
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

    private CommentActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "queryCommentListV2", CommentActions::list);
    }

    /** The content's comments whose last reply is older than lastReplyTimeMsec (0: from the latest). */
    static Map<String, Object> list(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        page(call, call.longParam("contentId", 0), call.longParam("lastReplyTimeMsec", 0), data);
        return ApiServer.ok(data);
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
        Set<String> praised = s.praises.get(call.reader());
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
        m.put("isPraise", praised != null && praised.contains("comment:" + c.commentId) ? 1 : 0);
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
