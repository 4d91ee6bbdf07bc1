// Part of the stand-in for the app's API server: the actions of IAppHttp that the start needs
// (init, deviceStartPage, interestGuideLabel, update) and the followed sources (getSourceFocusList).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AppActions {

    static final int PAGE_SIZE = 10;

    private AppActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "init", AppActions::init);
        server.on("/community/api.go", "deviceStartPage", AppActions::deviceStartPage);
        server.on("/community/api.go", "interestGuideLabel", AppActions::interestGuideLabel);
        server.on("/base/api.go", "update", AppActions::update);
        server.on("/community/api.go", "getSourceFocusList", AppActions::sourceFocusList);
    }

    /** The app's configuration: cities, the home tabs (channels), recommended search words, the older home's tab labels. */
    static Map<String, Object> init(Call call) {
        Store s = call.store;
        List<Object> cities = new ArrayList<>();
        for (Store.City c : s.cities) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c.name);
            m.put("vcityId", c.vcityId);
            m.put("enName", c.enName);
            m.put("isSelect", c.isSelect);
            m.put("imgUrl", call.url(c.imgUrl));
            cities.add(m);
        }
        List<Object> channels = new ArrayList<>();
        for (Store.Channel c : s.channels) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("channelId", c.channelId);
            m.put("channelName", c.channelName);
            channels.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("aboutUyu", s.app.aboutUyu);
        data.put("version", s.app.version);
        data.put("dimensionList", s.dimensions);
        data.put("vcitys", cities);
        data.put("topNavigateChannelVoList", channels);
        data.put("recommendLabels", s.app.recommendLabels);
        List<Object> tabs = new ArrayList<>();
        for (long id : s.play.navigateLabelIds) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("name", s.label(id).labelName);
            tabs.add(m);
        }
        data.put("navigateLabelVoList", tabs);
        return ApiServer.ok(data);
    }

    /**
     * The start page in force now (no times set, or now between them), the newest such, with the
     * picture whose width is nearest to the resolution's ("1080x1920"); none when none is in force.
     */
    static Map<String, Object> deviceStartPage(Call call) {
        Store.StartPage best = null;
        for (Store.StartPage p : call.store.startPages) {
            boolean always = p.startTime == 0 && p.endTime == 0;
            if ((always || (p.startTime <= call.now && call.now <= p.endTime))
                    && (best == null || p.startPageVersion > best.startPageVersion)) {
                best = p;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (best != null) {
            int width = width(call.param("resolution"));
            String img = null;
            int distance = Integer.MAX_VALUE;
            for (Map.Entry<String, String> e : best.imgPaths.entrySet()) {
                int d = Math.abs(width(e.getKey()) - width);
                if (d < distance) {
                    distance = d;
                    img = e.getValue();
                }
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("imgPath", call.url(img));
            page.put("gotoPath", best.gotoPath);
            page.put("startTime", best.startTime);
            page.put("startPageVersion", best.startPageVersion);
            page.put("endTime", best.endTime);
            page.put("gotoType", best.gotoType);
            data.put("commonStartPage", page);
        }
        return ApiServer.ok(data);
    }

    private static int width(String resolution) {
        if (resolution == null) {
            return 0;
        }
        String digits = resolution.replaceAll("^\\D*(\\d+).*$", "$1");
        return digits.matches("\\d+") ? Integer.parseInt(digits) : 0;
    }

    /** The interest guide: each topic with its labels. */
    static Map<String, Object> interestGuideLabel(Call call) {
        List<Object> guides = new ArrayList<>();
        for (Store.Topic t : call.store.topics) {
            List<Object> details = new ArrayList<>();
            for (long id : t.labelIds) {
                Store.Label l = call.store.label(id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("labelId", l.labelId);
                m.put("labelName", l.labelName);
                details.add(m);
            }
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("topicName", t.topicName);
            g.put("details", details);
            guides.add(g);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("interestGuides", guides);
        return ApiServer.ok(data);
    }

    /** The latest version against the caller's app_version: whether it is newer, and still compatible. */
    static Map<String, Object> update(Call call) {
        Store.Version latest = call.store.app.latest;
        String mine = call.param("app_version");
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("no", latest.no);
        version.put("desc", latest.desc);
        version.put("url", call.url(latest.url));
        version.put("updateMode", latest.updateMode);
        version.put("fileSize", latest.fileSize);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("version", version);
        data.put("isNew", compare(latest.no, mine) > 0 ? 1 : 0);
        data.put("isCompatible", compare(mine, call.store.app.minCompatible) >= 0 ? 1 : 0);
        return ApiServer.ok(data);
    }

    /** Compares dotted versions ("2.1.0"); a missing one is the lowest. */
    static int compare(String a, String b) {
        String[] x = a == null ? new String[0] : a.split("\\.");
        String[] y = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return x.length == 0 && y.length > 0 ? -1 : 0;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     * The user's followed sources by page (pgIdx from 1): those set on top first, then the latest
     * followed; with the count and the title of what the source published since the follow.
     */
    static Map<String, Object> sourceFocusList(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        List<Store.Sub> follows = new ArrayList<>(user.follows);
        follows.sort((a, b) -> a.isTop != b.isTop ? Integer.compare(b.isTop, a.isTop) : Long.compare(b.since, a.since));
        int page = Math.max(call.intParam("pgIdx", 1), 1);
        int from = Math.min((page - 1) * PAGE_SIZE, follows.size());
        int to = Math.min(from + PAGE_SIZE, follows.size());
        List<Object> list = new ArrayList<>();
        for (Store.Sub f : follows.subList(from, to)) {
            Store.Source src = call.store.source(f.sourceId);
            int quantity = 0;
            String latest = null;
            for (Store.Article a : call.store.articles) { // newest first
                if (a.sourceId == f.sourceId && a.time > f.since) {
                    quantity++;
                    if (latest == null) {
                        latest = a.title;
                    }
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sourceId", src.sourceId);
            m.put("sourceName", src.sourceName);
            m.put("sourceImg", call.url(src.sourceImg));
            m.put("isTop", f.isTop);
            m.put("contentUpdatedQuantity", quantity);
            m.put("latestContentTitle", latest);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sourceFocusList", list);
        data.put("isHasNext", to < follows.size() ? 1 : 0);
        return ApiServer.ok(data);
    }
}
