// Part of the stand-in for the app's API server: the actions that the Discover feed's cards call
// (contentAddBlacklist, praiseV2, cancelPraiseV2; sourceAddBlacklist is MyActions'), and what the
// feed's lists leave out or add for the reader (blocked content and sources, other cities, the label
// card).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class DiscoverActions {

    /** The content type of a card of labels (RecommendModel.Item.type). */
    static final int LABEL_CARD = 8;

    private DiscoverActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "contentAddBlacklist", DiscoverActions::hideContent);
        server.on("/community/api.go", "praiseV2", call -> praise(call, true));
        server.on("/community/api.go", "cancelPraiseV2", call -> praise(call, false));
    }

    /** The reader's set in the map: the user's, or else the device's. */
    static Set<Long> of(Call call, Map<String, Set<Long>> byReader) {
        Set<Long> set = byReader.get(call.reader());
        if (set == null) {
            set = new LinkedHashSet<>();
            byReader.put(call.reader(), set);
        }
        return set;
    }

    /** "Not interested": the lists leave the content out for the reader from now on. */
    static Map<String, Object> hideContent(Call call) {
        Store.Article a = call.store.article(call.longParam("contentId", 0));
        if (a == null) {
            return ApiServer.status(ArticleActions.DELETED, "内容不存在");
        }
        of(call, call.store.hiddenContents).add(a.id);
        return ApiServer.status(ApiServer.OK, "不再推荐此内容");
    }

    /** Likes or unlikes the content targetId for the reader, counting it on the content (a comment: CommentActions). */
    static Map<String, Object> praise(Call call, boolean on) {
        if (call.intParam("targetType", 0) == CommentActions.COMMENT_TYPE) {
            return CommentActions.praise(call, on);
        }
        Store.Article a = call.store.article(call.longParam("targetId", 0));
        if (a == null) {
            return ApiServer.status(ArticleActions.DELETED, "内容不存在");
        }
        Set<Long> praised = of(call, call.store.praised);
        if (on ? !praised.add(a.id) : !praised.remove(a.id)) {
            return ApiServer.status(ArticleActions.NO_CHANGE, on ? "已经赞过了" : "还没有赞过");
        }
        a.praiseCount += on ? 1 : -1;
        return ApiServer.status(ApiServer.OK, on ? "点赞成功" : "已取消点赞");
    }

    /**
     * Whether the lists show the content to the reader: not archived nor blacklisted, nor of a blocked
     * source, and of no city or of the city asked for (cityId; 0 is any city).
     */
    static boolean shown(Call call, Store.Article a) {
        long city = call.longParam("cityId", 0);
        return !a.archived && !of(call, call.store.hiddenContents).contains(a.id)
                && !MyActions.blocked(call, a.sourceId)
                && (city == 0 || a.vcityId == 0 || a.vcityId == city);
    }

    /** A card of the hot labels, each marked when the reader subscribes to it; null when none is hot. */
    static Map<String, Object> labelCard(Call call, Set<Long> subscribed) {
        List<Object> labels = new ArrayList<>();
        for (Store.Label l : call.store.labels) {
            if (l.hot) {
                labels.add(HomeActions.label(l, subscribed));
            }
        }
        if (labels.isEmpty()) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", LABEL_CARD);
        m.put("title", "热门标签");
        m.put("labels", labels);
        return m;
    }

    static int isPraise(Call call, long contentId) {
        return of(call, call.store.praised).contains(contentId) ? 1 : 0;
    }
}
