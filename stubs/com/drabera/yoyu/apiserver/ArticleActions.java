// Part of the stand-in for the app's API server: what the article reader calls: the article with its
// body and first comments (getContentDetail), likes (praiseV2, cancelPraiseV2, for contents and, with
// targetType 10, comments), collections (collectV2, cancelCollectV2) and error reports (userFeedback).
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ArticleActions {

    /** The content is deleted or never was: the reader shows its empty state. */
    static final int DELETED = 14101;
    /** Liked or collected twice, or undone when it was not. */
    static final int NO_CHANGE = 14002;
    static final int EMPTY_CONTENT = 14003;
    static final int RECOMMEND_SIZE = 3;
    private static final long DAY = 24L * 3600 * 1000;

    private ArticleActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "getContentDetail", ArticleActions::detail);
        server.on("/community/api.go", "praiseV2", call -> praise(call, true));
        server.on("/community/api.go", "cancelPraiseV2", call -> praise(call, false));
        server.on("/community/api.go", "collectV2", call -> collect(call, true));
        server.on("/community/api.go", "cancelCollectV2", call -> collect(call, false));
        server.on("/user/api.go", "userFeedback", ArticleActions::feedback);
    }

    /**
     * The content as the lists give it, with its body (contentDetail, a JSON string of blocks), the
     * reader's like and collect, the related contents (the newest that share a label) and the first
     * page of comments.
     */
    static Map<String, Object> detail(Call call) {
        Store s = call.store;
        Store.Article a = s.article(call.longParam("contentId", 0));
        if (a == null) {
            return ApiServer.status(DELETED, "内容已删除");
        }
        Set<Long> subscribed = Store.labelIds(s.labelsOf(call));
        Map<String, Object> content = HomeActions.item(call, a, subscribed);
        Store.Detail detail = null;
        for (Store.Detail d : s.details) {
            if (d.id == a.id) {
                detail = d;
            }
        }
        content.put("contentDetail", new Gson().toJson(urls(call,
                detail != null ? new Gson().toJsonTree(detail.blocks) : blocks(a))));
        content.put("sourceUrl", detail != null ? call.url(detail.sourceUrl) : null);
        content.put("channel", detail != null ? detail.channel : null);
        content.put("publishTime", a.time);
        content.put("updateDays", (call.now - a.time) / DAY);
        List<Object> related = new ArrayList<>();
        for (Store.Article r : s.articles) { // newest first
            if (r != a && related.size() < RECOMMEND_SIZE && !disjoint(r.labelIds, a.labelIds)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", r.id);
                m.put("title", r.title);
                m.put("type", r.type);
                m.put("showType", r.showType);
                m.put("coverPic", call.url(r.coverPic));
                related.add(m);
            }
        }
        content.put("recommendContent", related);
        CommentActions.page(call, a.id, 0, content);
        content.put("commentCount", CommentActions.count(s, a.id));
        Set<String> praised = s.praises.get(call.reader());
        content.put("isPraise", praised != null && praised.contains("content:" + a.id) ? 1 : 0);
        content.put("isCollect", collected(call.user(), a.id) != null ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", content);
        return ApiServer.ok(data);
    }

    /** A content with no body of its own: its summary, then its cover at the content's scale. */
    private static JsonArray blocks(Store.Article a) {
        JsonObject text = new JsonObject();
        text.addProperty("text", a.descs);
        JsonObject image = new JsonObject();
        image.addProperty("source", a.coverPic);
        image.addProperty("width", 1000);
        image.addProperty("height", Math.round(1000 / (a.scale > 0 ? a.scale : 1)));
        JsonArray markups = new JsonArray();
        markups.add(image);
        JsonObject cover = new JsonObject();
        cover.add("markups", markups);
        JsonArray blocks = new JsonArray();
        blocks.add(block(0, text));
        blocks.add(block(1, cover));
        return blocks;
    }

    private static JsonObject block(int type, JsonObject passage) {
        JsonObject block = new JsonObject();
        block.addProperty("type", type);
        block.add("passage", passage);
        return block;
    }

    /** A copy with each path ("/img/a301.png") as a URL on this server. */
    private static JsonElement urls(Call call, JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(urls(call, item));
            }
            return copy;
        }
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), urls(call, entry.getValue()));
            }
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(call.url(e.getAsString()));
        }
        return e;
    }

    private static boolean disjoint(List<Long> a, List<Long> b) {
        return !new HashSet<>(a).removeAll(b);
    }

    private static Store.Collect collected(Store.User user, long id) {
        if (user != null) {
            for (Store.Collect c : user.collects) {
                if (c.targetId == id) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * Likes (on) or unlikes the content targetId, or with targetType 10 the comment or reply, for
     * the reader (the user, or else the device), and counts it.
     */
    static Map<String, Object> praise(Call call, boolean on) {
        Store s = call.store;
        long id = call.longParam("targetId", 0);
        Store.Comment comment = null;
        Store.Article article = null;
        if (call.intParam("targetType", 0) == CommentActions.COMMENT_TYPE) {
            comment = s.comment(id);
            if (comment == null) {
                return ApiServer.status(CommentActions.COMMENT_DELETED, "评论已删除");
            }
        } else {
            article = s.article(id);
            if (article == null) {
                return ApiServer.status(DELETED, "内容已删除");
            }
        }
        String key = (comment != null ? "comment:" : "content:") + id;
        Set<String> praised = s.praises.get(call.reader());
        if (praised == null) {
            praised = new HashSet<>();
            s.praises.put(call.reader(), praised);
        }
        if (on ? !praised.add(key) : !praised.remove(key)) {
            return ApiServer.status(NO_CHANGE, on ? "已经赞过了" : "还没有赞过");
        }
        if (comment != null) {
            comment.praiseCount += on ? 1 : -1;
        } else {
            article.praiseCount += on ? 1 : -1;
        }
        return ApiServer.status(ApiServer.OK, on ? "点赞成功" : "已取消点赞");
    }

    /** Collects (on) or uncollects the content targetId for the logged-in user. */
    static Map<String, Object> collect(Call call, boolean on) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        long id = call.longParam("targetId", 0);
        if (call.store.article(id) == null) {
            return ApiServer.status(DELETED, "内容已删除");
        }
        Store.Collect collect = collected(user, id);
        if (on == (collect != null)) {
            return ApiServer.status(NO_CHANGE, on ? "已经收藏过了" : "还没有收藏");
        }
        if (on) {
            collect = new Store.Collect();
            collect.targetId = id;
            collect.targetType = call.intParam("targetType", 0);
            collect.since = call.now;
            user.collects.add(collect);
        } else {
            user.collects.remove(collect);
        }
        return ApiServer.status(ApiServer.OK, on ? "收藏成功" : "已取消收藏");
    }

    /** Keeps the report (its type and text); an empty one is refused. */
    static Map<String, Object> feedback(Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.status(EMPTY_CONTENT, "反馈内容不能为空");
        }
        call.store.feedback.add(call.intParam("type", 0) + " " + content);
        return ApiServer.status(ApiServer.OK, "感谢您的反馈");
    }
}
