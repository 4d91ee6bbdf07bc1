// Part of the stand-in for the app's API server: the actions of IHomeHttp that the home tabs call
// (recommendHomePage, vrContentPage, getHotLabelAndSubscribeList, addSubscribeLabel).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomeActions {

    static final int RECOMMEND_SIZE = 5;

    private HomeActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "recommendHomePage", HomeActions::recommend);
        server.on("/community/api.go", "vrContentPage", HomeActions::vr);
        server.on("/community/api.go", "getHotLabelAndSubscribeList", HomeActions::subscribeData);
        server.on("/community/api.go", "addSubscribeLabel", HomeActions::addSubscribeLabel);
    }

    /** One article as the lists give it (RecommendModel.Item), its labels marked when subscribed. */
    static Map<String, Object> item(Call call, Store.Article a, Set<Long> subscribed) {
        Store.Source src = call.store.source(a.sourceId);
        List<Object> labels = new ArrayList<>();
        for (long id : a.labelIds) {
            labels.add(label(call.store.label(id), subscribed));
        }
        List<String> pics = null;
        if (a.multiCoverPics != null) {
            pics = new ArrayList<>();
            for (String p : a.multiCoverPics) {
                pics.add(call.url(p));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("multiCoverPics", pics);
        m.put("showType", a.showType);
        m.put("id", a.id);
        m.put("title", a.title);
        m.put("descs", a.descs);
        m.put("coverPic", call.url(a.coverPic));
        m.put("type", a.type);
        m.put("scale", a.scale);
        m.put("sourceId", a.sourceId);
        m.put("mediaLength", a.mediaLength);
        m.put("shareImgPath", call.url(a.coverPic));
        m.put("labels", labels);
        m.put("sourceName", src.sourceName);
        m.put("sourceUrl", call.url(a.linkUrl != null ? a.linkUrl : src.sourceUrl));
        m.put("platformImg", call.url(src.platformImg));
        m.put("price", a.price);
        m.put("priceUnit", a.priceUnit);
        m.put("readCount", a.readCount);
        m.put("praiseCount", a.praiseCount);
        m.put("isPraise", DiscoverActions.isPraise(call, a.id));
        m.put("linkType", a.linkType);
        m.put("shareSummary", a.shareSummary);
        return m;
    }

    /** A label of an item, marked when subscribed. */
    static Map<String, Object> label(Store.Label l, Set<Long> subscribed) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("labelId", l.labelId);
        m.put("labelName", l.labelName);
        m.put("isSubscribe", subscribed.contains(l.labelId) ? 1 : 0);
        return m;
    }

    /** A list page as RecommendModel reads it. */
    static Map<String, Object> page(List<Object> details, boolean hasNext) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isHasNext", hasNext ? 1 : 0);
        data.put("details", details);
        return ApiServer.ok(data);
    }

    /**
     * The channel's articles (all for the recommend tab's channel 0 and for a channel without labels,
     * else those with one of its labels) that DiscoverActions.shown lets through (none of a source
     * that the reader blocked), those with a label the reader subscribes to first, then by time; the
     * first page of channel 0 also has the label card. op_type 0 starts over; 1 (new
     * ones on top) and 2 (next page) give those this reader has not been given yet in the channel.
     */
    static Map<String, Object> recommend(Call call) {
        Store s = call.store;
        long channelId = call.longParam("rcmd_channel_id", 0);
        Store.Channel channel = null;
        for (Store.Channel c : s.channels) {
            if (c.channelId == channelId) {
                channel = c;
            }
        }
        if (channel == null && channelId != 0) {
            return ApiServer.status(404, "没有这个频道");
        }
        String key = call.reader() + "/" + channelId;
        Set<Long> given = s.given.get(key);
        if (given == null || call.intParam("op_type", 0) == 0) {
            given = new HashSet<>();
            s.given.put(key, given);
        }
        Set<Long> subscribed = Store.labelIds(s.labelsOf(call));
        List<Store.Article> liked = new ArrayList<>();
        List<Store.Article> others = new ArrayList<>();
        for (Store.Article a : s.articles) { // newest first
            if (given.contains(a.id) || !DiscoverActions.shown(call, a)
                    || !(channel == null || channel.labelIds.isEmpty()
                            || shares(a.labelIds, new HashSet<>(channel.labelIds)))) {
                continue;
            }
            (shares(a.labelIds, subscribed) ? liked : others).add(a);
        }
        liked.addAll(others);
        List<Object> details = new ArrayList<>();
        for (Store.Article a : liked.subList(0, Math.min(RECOMMEND_SIZE, liked.size()))) {
            details.add(item(call, a, subscribed));
            given.add(a.id);
        }
        Map<String, Object> labelCard = DiscoverActions.labelCard(call, subscribed);
        if (channelId == 0 && call.intParam("op_type", 0) == 0 && !details.isEmpty() && labelCard != null) {
            details.add(Math.min(2, details.size()), labelCard);
        }
        return page(details, liked.size() > RECOMMEND_SIZE);
    }

    private static boolean shares(List<Long> labelIds, Set<Long> set) {
        for (long id : labelIds) {
            if (set.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** The VR pieces, newest first, from index start to index end, both included. */
    static Map<String, Object> vr(Call call) {
        List<Store.Article> vr = new ArrayList<>();
        for (Store.Article a : call.store.articles) {
            if (a.vr && DiscoverActions.shown(call, a)) {
                vr.add(a);
            }
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        Set<Long> subscribed = Store.labelIds(call.store.labelsOf(call));
        List<Object> details = new ArrayList<>();
        for (int i = start; i <= end && i < vr.size(); i++) {
            details.add(item(call, vr.get(i), subscribed));
        }
        return page(details, end + 1 < vr.size());
    }

    /**
     * The reader's subscribed labels (top ones first, then the latest), each with the count and the
     * title of what came out with it since the subscription, or since it was last read; and the hot
     * labels not subscribed.
     */
    static Map<String, Object> subscribeData(Call call) {
        Store s = call.store;
        List<Store.Sub> subs = new ArrayList<>(s.labelsOf(call));
        subs.sort((a, b) -> a.isTop != b.isTop ? Integer.compare(b.isTop, a.isTop) : Long.compare(b.since, a.since));
        List<Object> subscribed = new ArrayList<>();
        for (Store.Sub sub : subs) {
            Store.Label l = s.label(sub.labelId);
            int quantity = 0;
            String latest = null;
            for (Store.Article a : s.articles) { // newest first
                if (a.labelIds.contains(l.labelId) && a.time > Math.max(sub.since, sub.read)) {
                    quantity++;
                    if (latest == null) {
                        latest = a.title;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isTop", sub.isTop);
            m.put("subscribeLabelId", l.labelId);
            m.put("subscribeLabelColor", l.labelColor);
            m.put("subscribeLabelImg", call.url(l.labelImg));
            m.put("subscribeLabelName", l.labelName);
            m.put("contentUpdatedQuantity", quantity);
            m.put("latestContentTitle", latest);
            subscribed.add(m);
        }
        Set<Long> ids = Store.labelIds(subs);
        List<Object> hot = new ArrayList<>();
        for (Store.Label l : s.labels) {
            if (l.hot && !ids.contains(l.labelId)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("labelId", l.labelId);
                m.put("labelName", l.labelName);
                m.put("labelColor", l.labelColor);
                m.put("labelImg", call.url(l.labelImg));
                hot.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("subscribeLabelList", subscribed);
        data.put("hotLabelList", hot);
        return ApiServer.ok(data);
    }

    /**
     * Subscribes the reader (the user, or else the device) to the labels whose ids come comma
     * separated in subscribeLabelId. isMerge 1, for a logged-in user, also takes over the labels that
     * this device subscribed to before the login.
     */
    static Map<String, Object> addSubscribeLabel(Call call) {
        Store s = call.store;
        boolean merge = call.intParam("isMerge", 0) == 1;
        if (merge && call.user() == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        List<Store.Sub> subs = s.labelsOf(call);
        String ids = call.param("subscribeLabelId");
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().matches("\\d+")) {
                    s.subscribe(subs, Long.parseLong(id.trim()), call.now);
                }
            }
        }
        if (merge) {
            List<Store.Sub> device = s.deviceLabels.get(call.deviceId());
            if (device != null) {
                for (Store.Sub sub : device) {
                    s.subscribe(subs, sub.labelId, call.now);
                }
            }
        }
        return ApiServer.status(ApiServer.OK, "订阅成功");
    }
}
