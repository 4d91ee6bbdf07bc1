// Part of the stand-in for the app's API server: the actions of ISearchHttp that the home tabs call
// (queryContentBySourceId: the followed sources' content).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class SearchActions {

    private SearchActions() {
    }

    static void register(ApiServer server) {
        server.on("/search/api.go", "queryContentBySourceId", SearchActions::contentOfFollowedSources);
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
        Set<Long> sources = new HashSet<>();
        for (Store.Sub f : user.follows) {
            sources.add(f.sourceId);
        }
        List<Store.Article> found = new ArrayList<>();
        for (Store.Article a : call.store.articles) { // newest first
            if (sources.contains(a.sourceId)) {
                found.add(a);
            }
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        Set<Long> subscribed = Store.labelIds(user.labels);
        List<Object> details = new ArrayList<>();
        for (int i = start; i <= end && i < found.size(); i++) {
            details.add(HomeActions.item(call, found.get(i), subscribed));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("details", details);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("searchResult", result);
        return ApiServer.ok(data);
    }
}
