// Part of the stand-in for the app's API server: the discover home of version B (homePage), its
// billboards (queryBillboardList, queryBillboardDetail), cities (getVcityInfoList, and getVcityInfo: a
// city's page by id, or the city of a position with the map that shows it), the deals radar
// (queryOTARadarContentList, queryOTASearchPage), a city's route lines (getTravelRouteByVcity), the
// posts found by a text (contentSearch), a route's day (getDayOfRoute), a POI (getDayOfRoutePoiInfo)
// and the hotels of a city (hotelSearch).
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class DiscoverHomeActions {

    static final int NOT_FOUND = 10005;
    static final int BILLBOARD_PAGE = 3;

    private DiscoverHomeActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "homePage", DiscoverHomeActions::homePage);
        server.on("/community/api.go", "queryBillboardList", DiscoverHomeActions::billboards);
        server.on("/community/api.go", "queryBillboardDetail", DiscoverHomeActions::billboard);
        server.on("/community/api.go", "queryOTARadarContentList", DiscoverHomeActions::deals);
        server.on("/community/api.go", "queryOTASearchPage", DiscoverHomeActions::radarFilter);
        server.on("/poi/api.go", "getVcityInfoList", DiscoverHomeActions::cityList);
        final ApiServer.Action cityOfPosition = server.action("/poi/api.go", "getVcityInfo");
        server.on("/poi/api.go", "getVcityInfo", call -> city(call, cityOfPosition));
        final ApiServer.Action collect = server.action("/community/api.go", "collectV2");
        server.on("/community/api.go", "collectV2", call -> collect(call, collect));
        server.on("/poi/api.go", "getTravelRouteByVcity", DiscoverHomeActions::routes);
        server.on("/poi/api.go", "getDayOfRoute", DiscoverHomeActions::routeDay);
        server.on("/poi/api.go", "getDayOfRoutePoiInfo", DiscoverHomeActions::poi);
        server.on("/search/api.go", "contentSearch", DiscoverHomeActions::posts);
        server.on("/search/api.go", "hotelSearch", DiscoverHomeActions::hotels);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put((String) pairs[i], pairs[i + 1]);
        }
        return m;
    }

    /** The first of the list that the test accepts, or null. */
    private static <T> T find(List<T> list, Predicate<T> test) {
        for (T t : list) {
            if (test.test(t)) {
                return t;
            }
        }
        return null;
    }

    private static Store.CityGuide guide(Store s, long id) {
        return find(s.cityGuides, g -> g.vcityId == id);
    }

    /** A guide's name, English name and picture: the seed city's, else its own. */
    private static String[] names(Store s, Store.CityGuide g) {
        Store.City c = find(s.cities, city -> city.vcityId == g.vcityId);
        return c != null ? new String[]{c.name, c.enName, c.imgUrl} : new String[]{g.name, g.enName, g.imgUrl};
    }

    private static Map<String, Object> item(Call call, int type, String title, String desc, String image, String target) {
        return map("type", type, "title", title, "desc", desc, "image", call.url(image), "target", call.url(target));
    }

    /**
     * The home page: banners and entries, the hot cities' guides (features), the daily specials (the
     * first deals with a price, as sections) and the cards from start to end, both included: the
     * articles that the lists show, newest first, then the deals.
     */
    static Map<String, Object> homePage(Call call) {
        Store s = call.store;
        List<Object> banners = new ArrayList<>();
        for (Store.DiscoverItem b : s.discover.banners) {
            banners.add(item(call, b.type, b.title, b.desc, b.image, b.target));
        }
        List<Object> entries = new ArrayList<>();
        for (Store.DiscoverItem e : s.discover.entries) {
            entries.add(item(call, e.type, e.title, e.desc, e.image, e.target));
        }
        List<Object> features = new ArrayList<>();
        for (Store.CityGuide g : s.cityGuides) {
            if (g.hot) {
                features.add(item(call, 0, names(s, g)[0], null, g.cover, String.valueOf(g.vcityId)));
            }
        }
        List<Object> sections = new ArrayList<>();
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Store.Article a : s.articles) {
            if (!DiscoverActions.shown(call, a)) {
                continue;
            }
            Map<String, Object> card = item(call, 1, a.title, a.descs, a.coverPic, call.url("/h5/uyu/detail.html?contentId=" + a.id));
            card.put("label", s.source(a.sourceId).sourceName);
            cards.add(card);
        }
        for (Store.Deal d : s.deals) {
            if (d.price != null && sections.size() < 3) {
                Map<String, Object> section = item(call, 1, d.title, null, d.image, dealUrl(call, d));
                section.put("subtitle", d.sourceName);
                sections.add(section);
            }
            Map<String, Object> card = item(call, 1, d.title, d.sourceName, d.image, dealUrl(call, d));
            card.put("summary", d.price);
            cards.add(card);
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        return ApiServer.ok(map("result", map("banners", banners, "entries", entries, "features", features, "sections", sections,
                "cards", new ArrayList<>(cards.subList(Math.min(start, cards.size()), Math.min(end + 1, cards.size()))),
                "hasNext", end + 1 < cards.size() ? 1 : 0)));
    }

    private static String dealUrl(Call call, Store.Deal d) {
        return call.url("/h5/uyu/deal.html?id=" + d.id);
    }

    /**
     * A city's billboards (cityCode), BILLBOARD_PAGE at a time: the page after the one whose cursor
     * (createTime) is given, with the city's header.
     */
    static Map<String, Object> billboards(Call call) {
        Store s = call.store;
        long cityId = call.longParam("cityCode", 0);
        List<Store.Billboard> all = new ArrayList<>();
        for (Store.Billboard b : s.billboards) {
            if (b.vcityId == cityId) {
                all.add(b);
            }
        }
        Store.CityGuide g = guide(s, cityId);
        if (all.isEmpty() || g == null) {
            return ApiServer.status(NOT_FOUND, "这个城市还没有榜单");
        }
        int from = 0;
        String cursor = call.param("createTime");
        for (int i = 0; i < all.size() && cursor != null && !cursor.isEmpty(); i++) {
            if (String.valueOf(all.get(i).id).equals(cursor)) {
                from = i + 1;
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Billboard b : all.subList(from, Math.min(from + BILLBOARD_PAGE, all.size()))) {
            list.add(map("id", b.id, "title", b.title, "content", b.content, "imageUrl", call.url(b.image),
                    "cursor", String.valueOf(b.id)));
        }
        String name = names(s, g)[0];
        return ApiServer.ok(map("header", map("title", name + "榜单", "subTitle", "发现" + name + "的精彩", "imageUrl", call.url(g.cover)),
                "billboardList", list, "hasMore", from + BILLBOARD_PAGE < all.size() ? 1 : 0));
    }

    static Store.Billboard billboard(Store s, long id) {
        return find(s.billboards, b -> b.id == id);
    }

    /** A billboard with its page (HTML) and whether the caller collected it (collectState 1). */
    static Map<String, Object> billboard(Call call) {
        Store.Billboard b = billboard(call.store, call.longParam("billboardId", 0));
        if (b == null) {
            return ApiServer.status(NOT_FOUND, "榜单不存在");
        }
        String html = "<html><body><h1>" + b.title + "</h1><p>" + b.content + "</p></body></html>";
        return ApiServer.ok(map("billboard", map("id", b.id, "title", b.title, "content", b.content, "html", html,
                "iconUrl", call.url(b.image), "collectState", collected(call, b.id) != null ? 1 : 0)));
    }

    static final int BILLBOARD = 7;

    private static MyActions.Collect collected(Call call, long billboardId) {
        Store.User user = call.user();
        return user == null ? null : find(call.store.collects,
                c -> c.userId == user.userId && c.targetId == billboardId && c.targetType == BILLBOARD);
    }

    /**
     * A billboard (targetType 7 and a billboard's id) is collected here; other targets, a commodity's
     * content of type 7 among them, by the collect action before.
     */
    static Map<String, Object> collect(Call call, ApiServer.Action others) {
        long id = call.longParam("targetId", 0);
        if (call.intParam("targetType", 0) != BILLBOARD || billboard(call.store, id) == null) {
            return others != null ? others.handle(call) : ApiServer.status(NOT_FOUND, "不能收藏");
        }
        if (call.user() == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        if (collected(call, id) == null) {
            MyActions.Collect c = new MyActions.Collect();
            c.userId = call.user().userId;
            c.targetId = id;
            c.targetType = BILLBOARD;
            c.time = call.now;
            call.store.collects.add(c);
        }
        return ApiServer.status(ApiServer.OK, "收藏成功");
    }

    /** The cities by menu (the hot ones, then all), each menu's cities grouped as the guides say. */
    static Map<String, Object> cityList(Call call) {
        List<Object> menus = new ArrayList<>();
        for (boolean hotOnly : new boolean[]{true, false}) {
            Map<String, List<Object>> groups = new LinkedHashMap<>();
            for (Store.CityGuide g : call.store.cityGuides) {
                if (g.hot || !hotOnly) {
                    String[] n = names(call.store, g);
                    if (!groups.containsKey(g.group)) {
                        groups.put(g.group, new ArrayList<>());
                    }
                    groups.get(g.group).add(map("id", g.vcityId, "name", n[0], "enName", n[1], "imageUrl", call.url(n[2])));
                }
            }
            List<Object> firstMenus = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : groups.entrySet()) {
                firstMenus.add(map("title", e.getKey(), "cities", e.getValue()));
            }
            menus.add(map("name", hotOnly ? "热门城市" : "全部城市", "menus", firstMenus, "select", 0));
        }
        return ApiServer.ok(map("results", menus));
    }

    /**
     * With a vcityId, the city's page (name, intro, cover, editor, whether it has billboards
     * (sortIndex 1) and its deals as recommended routes); else the city of the position (a city of the
     * guides' own too) and the map that shows it (mapType 1 Baidu, 2 Google).
     */
    static Map<String, Object> city(Call call, ApiServer.Action cityOfPosition) {
        Store s = call.store;
        if (call.param("vcityId") != null) {
            Store.CityGuide g = guide(s, call.longParam("vcityId", 0));
            if (g == null) {
                return ApiServer.status(NOT_FOUND, "城市不存在");
            }
            boolean billboards = false;
            for (Store.Billboard b : s.billboards) {
                billboards |= b.vcityId == g.vcityId;
            }
            List<Object> recommend = new ArrayList<>();
            for (Store.Deal d : s.deals) {
                if (d.title.contains(names(s, g)[0])) {
                    recommend.add(map("id", d.id, "type", "1", "title", d.title, "imgUrl", call.url(d.image), "price", d.price));
                }
            }
            return ApiServer.ok(map("city", map("id", g.vcityId, "name", names(s, g)[0], "intro", g.intro,
                    "cover", call.url(g.cover), "editUser", g.editUser, "sortIndex", billboards ? 1 : 0,
                    "recommendRoutes", recommend)));
        }
        Map<String, Object> answer = cityOfPosition.handle(call);
        @SuppressWarnings("unchecked")
        Map<String, Object> data = (Map<String, Object>) answer.get("data");
        if (data != null && data.get("vcityInfo") == null) {
            for (Store.CityGuide g : s.cityGuides) {
                if (g.name != null && km(Double.parseDouble(call.param("latitude")), Double.parseDouble(call.param("longtitude")),
                        g.latitude, g.longitude) <= 100) {
                    data.put("vcityInfo", map("vcityId", g.vcityId, "vcityName", g.name));
                }
            }
        }
        if (data != null && data.get("vcityInfo") != null) {
            Store.CityGuide g = guide(s, (Long) ((Map<?, ?>) data.get("vcityInfo")).get("vcityId"));
            data.put("mapType", g == null ? 1 : g.mapType);
        }
        return answer;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /**
     * The deals under the radar path (a kind or a type), from departCity when it is not 0, from start
     * to before end; priceOrderBy asc or desc sorts them by price (those without one last).
     */
    static Map<String, Object> deals(Call call) {
        String path = call.param("path");
        long depart = call.longParam("departCity", 0);
        List<Store.Deal> found = new ArrayList<>();
        for (Store.Deal d : call.store.deals) {
            if (d.paths.contains(path) && (depart == 0 || d.departCity == depart)) {
                found.add(d);
            }
        }
        final String order = call.param("priceOrderBy");
        if ("asc".equals(order) || "desc".equals(order)) {
            found.sort((a, b) -> a.price == null || b.price == null ? (a.price == null ? 1 : 0) - (b.price == null ? 1 : 0)
                    : ("asc".equals(order) ? 1 : -1) * Double.compare(Double.parseDouble(a.price), Double.parseDouble(b.price)));
        }
        if (found.isEmpty()) {
            return ApiServer.ok(map());
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        List<Object> list = new ArrayList<>();
        for (int i = start; i < end && i < found.size(); i++) {
            Store.Deal d = found.get(i);
            list.add(map("radarContentId", d.id, "radarTitle", d.title, "imgPath", call.url(d.image), "sourceName", d.sourceName,
                    "price", d.price, "linkUrl", dealUrl(call, d), "shareImageUrl", call.url(d.image)));
        }
        return ApiServer.ok(map("result", map("radarContentList", list, "hasMore", end < found.size() ? 1 : 0)));
    }

    /** The radar's kinds, each with two filter groups: the departure cities and the kind's types. */
    static Map<String, Object> radarFilter(Call call) {
        List<Object> cities = new ArrayList<>();
        for (Store.City c : call.store.cities) {
            cities.add(map("labelId", c.vcityId, "labelName", c.name, "code", ""));
        }
        List<Object> results = new ArrayList<>();
        for (Store.RadarKind k : call.store.radarKinds) {
            List<Object> types = new ArrayList<>();
            for (Store.RadarKind t : k.types) {
                types.add(map("labelId", 0, "labelName", t.name, "code", t.code));
            }
            results.add(map("code", k.code, "name", k.name, "selected", 0, "details",
                    java.util.Arrays.asList(map("tabValue", "出发城市", "typeDetail", cities), map("tabValue", "玩法", "typeDetail", types))));
        }
        return ApiServer.ok(map("results", results));
    }

    /** The city's route lines: map picture (title), name (description), each day's stops, share of players. */
    static Map<String, Object> routes(Call call) {
        long cityId = call.longParam("vcityId", 0);
        List<Object> routes = new ArrayList<>();
        for (Store.Route r : call.store.routes) {
            if (r.vcityId == cityId) {
                List<String> days = new ArrayList<>();
                for (List<Long> day : r.days) {
                    StringBuilder stops = new StringBuilder();
                    for (long id : day) {
                        stops.append(stops.length() == 0 ? "" : ",").append(poi(call.store, id).name);
                    }
                    days.add(stops.toString());
                }
                routes.add(map("id", r.id, "title", call.url(r.map), "description", r.name, "images", days, "position", r.share));
            }
        }
        return ApiServer.ok(map("routes", routes));
    }

    static Store.Poi poi(Store s, long id) {
        return find(s.pois, p -> p.id == id);
    }

    /** The stops of the route's day (dayNum, from 1), numbered, with their positions. */
    static Map<String, Object> routeDay(Call call) {
        long routeId = call.longParam("routeId", 0);
        int day = call.intParam("dayNum", 1);
        for (Store.Route r : call.store.routes) {
            if (r.id == routeId && day >= 1 && day <= r.days.size()) {
                List<Object> stops = new ArrayList<>();
                for (long id : r.days.get(day - 1)) {
                    Store.Poi p = poi(call.store, id);
                    stops.add(map("id", p.id, "name", p.name, "content", p.address, "imageUrl", call.url(p.cover),
                            "latitude", p.latitude, "longitude", p.longitude, "sequence", stops.size() + 1));
                }
                return ApiServer.ok(map("dayOfRouteList", stops));
            }
        }
        return ApiServer.status(NOT_FOUND, "没有这一天的行程");
    }

    /**
     * A POI as its page shows it: info.title its name, city its English name, province its opening
     * hours, tel its editor, address its introduction, name its website, contactAddress its phones
     * (";" between), phone its address, url how to get there; related.name its ticket and province the
     * time it takes; the same position for both maps, and its picture as the map's city.
     */
    static Map<String, Object> poi(Call call) {
        Store.Poi p = poi(call.store, call.longParam("poiId", 0));
        if (p == null) {
            return ApiServer.status(NOT_FOUND, "景点不存在");
        }
        Map<String, Object> info = map("id", p.id, "title", p.name, "cover", call.url(p.cover), "city", p.enName,
                "province", p.openTime, "tel", p.editUser, "address", p.intro, "name", p.website,
                "contactAddress", p.phones, "phone", p.address, "url", p.traffic);
        Map<String, Object> location = map("baiduLatitude", p.latitude, "baiduLongitude", p.longitude,
                "googleLatitude", p.latitude, "googleLongitude", p.longitude, "baiduCity", call.url(p.cover),
                "googleCity", call.url(p.cover));
        return ApiServer.ok(map("poi", map("info", info, "related", map("id", p.id, "name", p.ticket, "province", p.suggest),
                "location", location)));
    }

    /** The posts whose title or text has searchText, newest first, from start to before end, each with its author. */
    static Map<String, Object> posts(Call call) {
        String text = call.param("searchText");
        List<Store.Post> found = new ArrayList<>();
        for (Store.Post p : call.store.posts) {
            if (text != null && (p.title.contains(text) || p.content.contains(text))) {
                found.add(p);
            }
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        List<Object> details = new ArrayList<>();
        for (int i = start; i < end && i < found.size(); i++) {
            Store.Post p = found.get(i);
            Store.User author = call.store.user(p.userId);
            details.add(map("id", String.valueOf(p.id), "title", p.title, "imageUrl", call.url(p.images.get(0).url), "summary", p.content,
                    "createTime", p.time, "type", 1,
                    "extra", map("tag", p.labelIds.isEmpty() ? null : call.store.label(p.labelIds.get(0)).labelName),
                    "publisher", map("id", author.userId, "name", author.userName, "avatar", call.url(author.imgUrl)),
                    "stats", map("likeCount", p.likedBy.size()),
                    "likeStatus", call.user() != null && p.likedBy.contains(call.user().userId) ? 1 : 0));
        }
        return ApiServer.ok(map("result", map("details", details)));
    }

    /**
     * The hotels of the city named by the request's searchText, from start to before end, as
     * the hotel list shows them: name its picture, address its name, phone its English name, location
     * and subLocation its area, score its price.
     */
    static Map<String, Object> hotels(Call call) {
        JsonObject request = new Gson().fromJson(call.param("hotelReqVo"), JsonObject.class);
        String text = request != null && request.has("searchText") ? request.get("searchText").getAsString() : "";
        List<Store.Hotel> found = new ArrayList<>();
        for (Store.Hotel h : call.store.hotels) {
            Store.CityGuide g = guide(call.store, h.vcityId);
            if (!text.isEmpty() && (names(call.store, g)[0].equals(text) || h.name.contains(text))) {
                found.add(h);
            }
        }
        int start = Math.max(request != null && request.has("start") ? request.get("start").getAsInt() : 0, 0);
        int end = request != null && request.has("end") ? request.get("end").getAsInt() : start;
        List<Object> details = new ArrayList<>();
        for (int i = start; i < end && i < found.size(); i++) {
            Store.Hotel h = found.get(i);
            details.add(map("hotelId", h.hotelId, "name", call.url(h.image), "address", h.name, "phone", h.enName,
                    "location", h.area, "subLocation", h.subArea, "score", h.price));
        }
        return ApiServer.ok(map("searchResult", map("details", details)));
    }
}
