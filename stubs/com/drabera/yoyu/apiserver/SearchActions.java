// Part of the stand-in for the app's API server: the actions of ISearchHttp that the home tabs call
// (queryContentBySourceId: the followed sources' content), the searches of contents, sources and
// labels (contentSearchV2, contentSourceSearch, labelSearch), in what the reader follows and what the user
// collected (attentionSearch, collectSearch),
// the recommended search words (block), and several actions in one call (multiAction).
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SearchActions {

    private SearchActions() {
    }

    static void register(final ApiServer server) {
        server.on("/search/api.go", "queryContentBySourceId", SearchActions::contentOfFollowedSources);
        server.on("/search/api.go", "contentSearchV2", SearchActions::contentSearch);
        server.on("/search/api.go", "contentSourceSearch", SearchActions::sourceSearch);
        server.on("/search/api.go", "labelSearch", SearchActions::labelSearch);
        server.on("/base/api.go", "block", SearchActions::block);
        server.on("/base/api.go", "multiAction", call -> multiAction(server, call));
        server.on("/search/api.go", "attentionSearch", SearchActions::attentionSearch);
        server.on("/search/api.go", "collectSearch", SearchActions::collectSearch);
    }

    /** A content search as the app sends it (contentReqVo): each condition given narrows it. */
    static final class Query {
        String searchText;
        int start, end;
        long vcityId, sourceId;
        List<Integer> types;
        List<Long> tagIds;
    }

    static Query query(String json) {
        Query q = json == null ? null : new Gson().fromJson(json, Query.class);
        return q != null ? q : new Query();
    }

    /**
     * The contents, newest first, that match the query: of the source, with one of the labels,
     * with the text in the title or summary, of no city or of the city asked for (vcityId; 0 is any
     * city), and of one of the types, where type 7 is a commodity and 6 (an advisory) is any content
     * that is not.
     */
    static List<Store.Article> find(Store s, Query q) {
        List<Store.Article> found = new ArrayList<>();
        for (Store.Article a : s.articles) {
            boolean text = q.searchText == null || q.searchText.trim().isEmpty()
                    || a.title.contains(q.searchText.trim()) || (a.descs != null && a.descs.contains(q.searchText.trim()));
            boolean type = q.types == null || q.types.isEmpty() || q.types.contains(a.type)
                    || (a.type != 7 && q.types.contains(6));
            boolean label = q.tagIds == null || q.tagIds.isEmpty() || !Collections.disjoint(q.tagIds, a.labelIds);
            boolean city = q.vcityId == 0 || a.vcityId == 0 || a.vcityId == q.vcityId;
            if (text && type && label && city && (q.sourceId == 0 || a.sourceId == q.sourceId)) {
                found.add(a);
            }
        }
        return found;
    }

    /** The items from index start to index end, both included, as far as there are. */
    static <T> List<T> slice(List<T> items, int start, int end) {
        int from = Math.min(Math.max(start, 0), items.size());
        return new ArrayList<>(items.subList(from, Math.max(from, Math.min(end + 1, items.size()))));
    }

    /** What a search found, as the search models read it: data.searchResult.details. */
    static Map<String, Object> found(List<?> details) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("details", details);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("searchResult", result);
        return ApiServer.ok(data);
    }

    /** The found contents from index start to index end, both included, as the search models read them. */
    static Map<String, Object> results(Call call, List<Store.Article> found, Query q) {
        Set<Long> subscribed = Store.labelIds(call.store.labelsOf(call));
        List<Object> details = new ArrayList<>();
        for (Store.Article a : slice(found, q.start, q.end)) {
            details.add(HomeActions.item(call, a, subscribed));
        }
        return found(details);
    }

    /** The content search: a source's contents, or the contents with a text, of some types. */
    static Map<String, Object> contentSearch(Call call) {
        Query q = query(call.param("contentReqVo"));
        return results(call, find(call.store, q), q);
    }

    /**
     * What the user's followed sources published, newest first, from index start to index end, both
     * included: the app asks for one more than it shows, to learn whether more exist.
     */
    static Map<String, Object> contentOfFollowedSources(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        if (user.follows.isEmpty()) {
            return ApiServer.status(ApiServer.NOTHING_FOLLOWED, "您还没有任何关注");
        }
        Set<Long> sources = Store.sourceIds(user.follows);
        List<Store.Article> found = new ArrayList<>();
        for (Store.Article a : call.store.articles) { // newest first
            if (sources.contains(a.sourceId)) {
                found.add(a);
            }
        }
        Query q = new Query();
        q.start = call.intParam("start", 0);
        q.end = call.intParam("end", q.start);
        return results(call, found, q);
    }

    /** The sources whose names have the text (all for none), from start to end, and whether the user follows each. */
    static Map<String, Object> sourceSearch(Call call) {
        Query q = query(call.param("contentReqVo"));
        String text = q.searchText == null ? "" : q.searchText.trim();
        Set<Long> followed = call.user() == null ? new HashSet<Long>() : Store.sourceIds(call.user().follows);
        List<Object> found = new ArrayList<>();
        for (Store.Source src : call.store.sources) {
            if (src.sourceName.contains(text)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sourceId", src.sourceId);
                m.put("name", src.sourceName);
                m.put("sourceImg", call.url(src.sourceImg));
                m.put("focus", followed.contains(src.sourceId) ? 1 : 0);
                found.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("searchResult", slice(found, q.start, q.end));
        return ApiServer.ok(data);
    }

    /** The labels whose names have the text, from start to end, with their counts and whether the reader subscribes. */
    static Map<String, Object> labelSearch(Call call) {
        String text = call.param("searchText") == null ? "" : call.param("searchText").trim();
        Set<Long> mine = Store.labelIds(call.store.labelsOf(call));
        List<Object> found = new ArrayList<>();
        for (Store.Label l : call.store.labels) {
            if (l.labelName.contains(text)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("labelId", l.labelId);
                m.put("labelName", l.labelName);
                m.put("imgPath", call.url(l.labelImg));
                m.put("color", l.labelColor);
                m.put("isSubscribed", mine.contains(l.labelId));
                m.put("articleNumber", SubscribeActions.contents(call.store, l.labelId));
                m.put("subNumber", SubscribeActions.subscribers(call.store, l.labelId));
                found.add(m);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("details", slice(found, call.intParam("start", 0), call.intParam("end", 0)));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("searchResult", result);
        return ApiServer.ok(data);
    }

    /** A block of the server's pages by its code: the recommended search words, comma separated (none for an unknown code). */
    static Map<String, Object> block(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("block", call.store.blocks.get(String.valueOf(call.param("code"))));
        return ApiServer.ok(data);
    }

    /** What multiAction's field holds: actions, each with its project, parameters and the alias of its answer. */
    static final class Multi {
        List<Step> noDependActions;

        static final class Step {
            String action, alias, project;
            JsonObject params;
        }
    }

    /** Runs each action with its parameters (and the call's common ones); each answer goes under its alias. */
    static Map<String, Object> multiAction(ApiServer server, Call call) {
        Multi multi = call.param("field") == null ? null : new Gson().fromJson(call.param("field"), Multi.class);
        if (multi == null || multi.noDependActions == null) {
            return ApiServer.status(400, "缺少 field");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Multi.Step step : multi.noDependActions) {
            ApiServer.Action action = server.action("/" + step.project + "/api.go", step.action);
            Map<String, String> params = new HashMap<>();
            if (step.params != null) {
                for (Map.Entry<String, JsonElement> e : step.params.entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
            result.put(step.alias, action == null ? ApiServer.status(404, "no such action") : action.handle(call.with(params)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", result);
        return ApiServer.ok(data);
    }

    /** The contents with the text of the labels the reader subscribes to and of the sources the user follows. */
    static Map<String, Object> attentionSearch(Call call) {
        Query q = query(call.param("contentReqVo"));
        Set<Long> labels = Store.labelIds(call.store.labelsOf(call));
        Set<Long> sources = call.user() == null ? new HashSet<Long>() : Store.sourceIds(call.user().follows);
        List<Store.Article> found = new ArrayList<>();
        for (Store.Article a : find(call.store, q)) {
            if (sources.contains(a.sourceId) || !Collections.disjoint(labels, a.labelIds)) {
                found.add(a);
            }
        }
        return results(call, found, q);
    }

    /** The user's collected contents with the text, the latest collected first. */
    static Map<String, Object> collectSearch(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        Query q = query(call.param("contentReqVo"));
        List<Store.Article> matching = find(call.store, q);
        List<Store.Article> found = new ArrayList<>();
        for (MyActions.Collect c : MyActions.collects(call.store, user)) {
            for (Store.Article a : matching) {
                if (a.id == c.targetId) {
                    found.add(a);
                }
            }
        }
        return results(call, found, q);
    }
}
