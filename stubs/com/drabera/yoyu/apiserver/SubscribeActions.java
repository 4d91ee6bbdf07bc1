// Part of the stand-in for the app's API server: the subscriptions tab's actions, on labels
// (updateSubscribeLabel, getHotSubscribeList, getLabelContents, manualAddSubscribeLabel) and on sources (sourceIsFocused,
// addSourceFocus, updateSourceFocus).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SubscribeActions {

    static final int HOT_PAGE_SIZE = 5;

    private SubscribeActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "updateSubscribeLabel", SubscribeActions::updateSubscribeLabel);
        server.on("/community/api.go", "getHotSubscribeList", SubscribeActions::hotSubscribeList);
        server.on("/community/api.go", "getLabelContents", SubscribeActions::labelContents);
        server.on("/community/api.go", "manualAddSubscribeLabel", SubscribeActions::manualAddSubscribeLabel);
        server.on("/community/api.go", "sourceIsFocused", SubscribeActions::sourceIsFocused);
        server.on("/community/api.go", "addSourceFocus", SubscribeActions::addSourceFocus);
        server.on("/community/api.go", "updateSourceFocus", SubscribeActions::updateSourceFocus);
    }

    /** One of the reader's subscribed labels (opType 1 sets it on top, 2 takes it off, 3 unsubscribes). */
    static Map<String, Object> updateSubscribeLabel(Call call) {
        return update(call.store.labelsOf(call), call.longParam("labelId", 0), true, call.intParam("opType", 0),
                "还没有订阅这个标签");
    }

    /** One of the user's followed sources: opType 1 sets it on top, 2 takes it off, 3 unfollows. */
    static Map<String, Object> updateSourceFocus(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        return update(user.follows, call.longParam("sourceId", 0), false, call.intParam("opType", 0), "还没有关注这个内容源");
    }

    private static Map<String, Object> update(List<Store.Sub> subs, long id, boolean labels, int opType, String missing) {
        if (opType < 1 || opType > 3) {
            return ApiServer.status(400, "不支持的操作");
        }
        for (Store.Sub sub : subs) {
            if ((labels ? sub.labelId : sub.sourceId) == id) {
                if (opType == 3) {
                    subs.remove(sub);
                } else {
                    sub.isTop = opType == 1 ? 1 : 0;
                }
                return ApiServer.status(ApiServer.OK, "操作成功");
            }
        }
        return ApiServer.status(404, missing);
    }

    /**
     * Every label by page (pgIdx from 1), the most subscribed first, then those with the most
     * contents: with both counts and whether the reader subscribes to it.
     */
    static Map<String, Object> hotSubscribeList(Call call) {
        Store s = call.store;
        List<Store.Label> labels = new ArrayList<>(s.labels);
        labels.sort((a, b) -> {
            int bySubscribers = Integer.compare(subscribers(s, b.labelId), subscribers(s, a.labelId));
            return bySubscribers != 0 ? bySubscribers : Integer.compare(contents(s, b.labelId), contents(s, a.labelId));
        });
        int page = Math.max(call.intParam("pgIdx", 1), 1);
        int from = Math.min((page - 1) * HOT_PAGE_SIZE, labels.size());
        int to = Math.min(from + HOT_PAGE_SIZE, labels.size());
        Set<Long> mine = Store.labelIds(s.labelsOf(call));
        List<Object> list = new ArrayList<>();
        for (Store.Label l : labels.subList(from, to)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("labelId", l.labelId);
            m.put("labelName", l.labelName);
            m.put("labelImg", call.url(l.labelImg));
            m.put("labelColor", l.labelColor);
            m.put("referencedCount", contents(s, l.labelId));
            m.put("subscriptionCount", subscribers(s, l.labelId));
            m.put("isSubscribe", mine.contains(l.labelId));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isHasNext", to < labels.size());
        data.put("hotLabelList", list);
        return ApiServer.ok(data);
    }

    /** How many users and devices subscribe to the label. */
    static int subscribers(Store s, long labelId) {
        int n = 0;
        for (Store.User u : s.users) {
            n += Store.labelIds(u.labels).contains(labelId) ? 1 : 0;
        }
        for (List<Store.Sub> device : s.deviceLabels.values()) {
            n += Store.labelIds(device).contains(labelId) ? 1 : 0;
        }
        return n;
    }

    static int contents(Store s, long labelId) {
        int n = 0;
        for (Store.Article a : s.articles) {
            n += a.labelIds.contains(labelId) ? 1 : 0;
        }
        return n;
    }

    /**
     * The contents with one of the labels (contentReqVo's tagIds), newest first, from start to end;
     * isClear true marks them read for the reader's subscription, whose update count starts over.
     */
    static Map<String, Object> labelContents(Call call) {
        SearchActions.Query q = SearchActions.query(call.param("contentReqVo"));
        if (q.tagIds == null || q.tagIds.isEmpty()) {
            return ApiServer.status(400, "缺少标签");
        }
        if (Boolean.parseBoolean(call.param("isClear"))) {
            for (Store.Sub sub : call.store.labelsOf(call)) {
                if (q.tagIds.contains(sub.labelId)) {
                    sub.read = call.now;
                }
            }
        }
        return SearchActions.results(call, SearchActions.find(call.store, q), q);
    }

    /** Subscribes the reader to the label with the name, which is made when no label has it. */
    static Map<String, Object> manualAddSubscribeLabel(Call call) {
        String name = call.param("labelName") == null ? "" : call.param("labelName").trim();
        if (name.isEmpty()) {
            return ApiServer.status(400, "标签名不能为空");
        }
        Store.Label label = null;
        long id = 0;
        for (Store.Label l : call.store.labels) {
            label = name.equals(l.labelName) ? l : label;
            id = Math.max(id, l.labelId);
        }
        if (label == null) {
            label = new Store.Label();
            label.labelId = id + 1;
            label.labelName = name;
            call.store.labels.add(label);
        }
        call.store.subscribe(call.store.labelsOf(call), label.labelId, call.now);
        return ApiServer.status(ApiServer.OK, "创建成功");
    }

    /** Whether the user follows the source (not, when logged out). */
    static Map<String, Object> sourceIsFocused(Call call) {
        Store.User user = call.user();
        boolean focused = user != null && Store.sourceIds(user.follows).contains(call.longParam("sourceId", 0));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isFocused", focused ? 1 : 0);
        return ApiServer.ok(data);
    }

    /** The user follows the source from now on. */
    static Map<String, Object> addSourceFocus(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        long id = call.longParam("sourceId", 0);
        if (call.store.source(id) == null) {
            return ApiServer.status(404, "没有这个内容源");
        }
        if (Store.sourceIds(user.follows).contains(id)) {
            return ApiServer.status(ApiServer.OK, "已关注");
        }
        Store.Sub follow = new Store.Sub();
        follow.sourceId = id;
        follow.since = call.now;
        user.follows.add(follow);
        return ApiServer.status(ApiServer.OK, "关注成功");
    }
}
