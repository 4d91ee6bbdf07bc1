// Part of the stand-in for the app's API server: what the article reader calls besides what the lists
// share: the article with its body and first comments (getContentDetail) and collecting it (collectV2;
// its likes are DiscoverActions', cancelCollectV2 and userFeedback MyActions').
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ArticleActions {

    /** The content is deleted or never was: the reader shows its empty state. */
    static final int DELETED = 14101;
    /** Collected or liked twice, or a like undone when there was none. */
    static final int NO_CHANGE = 14002;
    static final int EMPTY_CONTENT = 14003;
    static final int RECOMMEND_SIZE = 3;
    private static final long DAY = 24L * 3600 * 1000;

    private ArticleActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "getContentDetail", ArticleActions::detail);
        server.on("/community/api.go", "collectV2", ArticleActions::collect);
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
            if (r != a && related.size() < RECOMMEND_SIZE && !Collections.disjoint(r.labelIds, a.labelIds)) {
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
        content.put("isCollect", collected(call, a.id) ? 1 : 0);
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

    private static boolean collected(Call call, long id) {
        Store.User user = call.user();
        if (user != null) {
            for (MyActions.Collect c : MyActions.collects(call.store, user)) {
                if (c.targetId == id) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Collects the content targetId for the logged-in user. */
    static Map<String, Object> collect(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        long id = call.longParam("targetId", 0);
        if (call.store.article(id) == null) {
            return ApiServer.status(DELETED, "内容已删除");
        }
        if (collected(call, id)) {
            return ApiServer.status(NO_CHANGE, "已经收藏过了");
        }
        MyActions.Collect collect = new MyActions.Collect();
        collect.userId = user.userId;
        collect.targetId = id;
        collect.targetType = call.intParam("targetType", 0);
        collect.time = call.now;
        call.store.collects.add(collect);
        return ApiServer.status(ApiServer.OK, "收藏成功");
    }
}
