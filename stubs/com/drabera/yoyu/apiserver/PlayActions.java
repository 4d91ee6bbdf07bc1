// Part of the stand-in for the app's API server: play and themes (IPlayHttp: pageLayout, watefull,
// tagCollection, specialTopic), the older home's list of posts by label (queryHomeList) and its tabs,
// collecting a theme, a special topic or a mall product (collectV2, cancelCollectV2, which hand other
// targets to the actions registered before), and the H5 mall that the shop page loads (its home, a
// product's page with its share and collect data and pay links, a hotel's page).
package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PlayActions {

    static final int NO_PAGE = 14201;
    static final int NO_THEME = 14202;
    static final int NO_TOPIC = 14203;
    /** A theme, a special topic and a mall product as collectV2's targetType. */
    static final int THEME = 4;
    static final int TOPIC = 2;
    static final int PRODUCT = 5;

    private PlayActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "pageLayout", PlayActions::pageLayout);
        server.on("/community/api.go", "watefull", PlayActions::watefull);
        server.on("/community/api.go", "specialTopic", PlayActions::specialTopic);
        server.on("/community/api.go", "tagCollection", PlayActions::tagCollection);
        server.on("/community/api.go", "queryHomeList", PlayActions::homeList);
        onCollect(server, "collectV2", true);
        onCollect(server, "cancelCollectV2", false);
        server.page("/h5/uyu/index.html", PlayActions::mall);
        server.page("/h5/uyu/product.html", PlayActions::product);
        server.page("/h5/uyu/hotel_detail.html", PlayActions::hotel);
    }

    /** The play page: banners, the picked themes, the layout's id and the special topics from start to end. */
    static Map<String, Object> pageLayout(Call call) {
        Store.Play play = call.store.play;
        if (!"app_wanfa".equals(call.param("pageCode"))) {
            return ApiServer.status(NO_PAGE, "没有这个页面");
        }
        List<Object> banners = new ArrayList<>();
        for (Store.Banner b : play.banners) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("adsenseId", b.id);
            m.put("adsenseUrl", b.type == 1 ? call.url(b.target) : b.target);
            m.put("imgPath", call.url(b.img));
            m.put("contentType", b.type);
            banners.add(m);
        }
        List<Object> picks = new ArrayList<>();
        for (long id : play.picks) {
            Store.Theme t = theme(call.store, id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("adsenseId", String.valueOf(t.tagId));
            m.put("title", t.title);
            m.put("imgPath", call.url(t.imgUrl));
            picks.add(m);
        }
        Map<String, Object> layout = new LinkedHashMap<>();
        layout.put("pageLayoutId", play.pageLayoutId);
        Map<String, Object> data = topics(call);
        data.put("adsense", adsense(banners));
        data.put("select", adsense(picks));
        data.put("pageLayout", layout);
        return ApiServer.ok(data);
    }

    /** The next special topics of the play page's layout, from start to end. */
    static Map<String, Object> watefull(Call call) {
        if (call.intParam("pageLayoutId", 0) != call.store.play.pageLayoutId) {
            return ApiServer.status(NO_PAGE, "没有这个版面");
        }
        return ApiServer.ok(topics(call));
    }

    private static Map<String, Object> adsense(List<Object> items) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("adsenseItemList", items);
        return m;
    }

    /** The special topics, newest first, from index start to index end (both included), and whether more follow. */
    private static Map<String, Object> topics(Call call) {
        List<Store.SpecialTopic> all = new ArrayList<>(call.store.specialTopics);
        all.sort((a, b) -> Long.compare(b.time, a.time));
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        List<Object> list = new ArrayList<>();
        for (int i = start; i <= end && i < all.size(); i++) {
            Store.SpecialTopic t = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("specialTopicId", t.id);
            m.put("title", t.title);
            m.put("subTitle", t.subTitle);
            m.put("bgPicPath", call.url(t.picture));
            m.put("publishTimeMsec", t.time);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("specialTopicList", list);
        data.put("hasMore", end + 1 < all.size() ? 1 : 0);
        return data;
    }

    /** A special topic: its author (followed or not by the reader), whether the reader collected it, and its parts. */
    static Map<String, Object> specialTopic(Call call) {
        Store.SpecialTopic t = topic(call.store, call.longParam("stId", 0));
        if (t == null) {
            return ApiServer.status(NO_TOPIC, "专题不存在");
        }
        Store.User author = null;
        for (Store.User u : call.store.users) {
            if (u.userId == t.userId) {
                author = u;
            }
        }
        Map<String, Object> topic = new LinkedHashMap<>();
        topic.put("specialTopicId", t.id);
        topic.put("title", t.title);
        topic.put("subTitle", t.subTitle);
        topic.put("headerPicPath", call.url(t.picture));
        topic.put("wordDetail", t.text);
        topic.put("publishTimeMsec", t.time);
        if (author != null) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", author.userId);
            user.put("userName", author.userName);
            user.put("imgUrl", call.url(author.imgUrl));
            user.put("attentionStatus", call.user() != null && PeopleActions.follows(call.store, call.user().userId, author.userId) ? 1 : 0);
            topic.put("user", user);
        }
        topic.put("collectStatus", collected(call, t.id, TOPIC) ? 1 : 0);
        List<Object> parts = new ArrayList<>();
        for (Store.TopicPart p : t.parts) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("contentType", p.type);
            m.put("sourceTitle", p.title);
            m.put("imgUrl", call.url(p.img));
            if (p.type == 1) {
                m.put("nameEn", p.enName);
                m.put("score", p.score);
                m.put("price", p.price);
                m.put("productId", p.productId);
                m.put("sourceUrl", call.url("/h5/uyu/hotel_detail.html?id=" + p.productId));
            } else {
                m.put("descs", p.text);
            }
            parts.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("specialTopic", topic);
        data.put("specialTopicDetailVoList", parts);
        return ApiServer.ok(data);
    }

    /** A theme: its title and pictures, whether the reader collected it, and its posts from start to end. */
    static Map<String, Object> tagCollection(Call call) {
        Store.Theme t = theme(call.store, call.longParam("tagId", 0));
        if (t == null) {
            return ApiServer.status(NO_THEME, "主题不存在");
        }
        Map<String, Object> theme = new LinkedHashMap<>();
        theme.put("tagTitle", t.title);
        theme.put("imgUrl", call.url(t.imgUrl));
        theme.put("description", t.description);
        theme.put("shareImg", call.url(t.shareImg));
        theme.put("follow", collected(call, t.tagId, THEME) ? 1 : 0);
        Map<String, Object> data = posts(call, p -> p.tagId == t.tagId);
        data.put("tagCollection", theme);
        return ApiServer.ok(data);
    }

    /** The older home's tab: the posts of the label, newest first, from start to end. */
    static Map<String, Object> homeList(Call call) {
        long label = call.longParam("labelId", 0);
        if (call.store.label(label) == null) {
            return ApiServer.status(NO_PAGE, "没有这个标签");
        }
        return ApiServer.ok(posts(call, p -> p.labelIds.contains(label)));
    }

    /** The posts that pass, newest first, from index start to index end (both included), and whether more follow. */
    private static Map<String, Object> posts(Call call, java.util.function.Predicate<Store.Post> which) {
        List<Store.Post> all = new ArrayList<>();
        for (Store.Post p : call.store.posts) {
            if (which.test(p)) {
                all.add(p);
            }
        }
        all.sort((a, b) -> Long.compare(b.time, a.time));
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        List<Object> list = new ArrayList<>();
        for (int i = start; i <= end && i < all.size(); i++) {
            list.add(PeopleActions.post(call, all.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("hasNext", end + 1 < all.size() ? 1 : 0);
        return data;
    }

    static Store.Theme theme(Store s, long id) {
        for (Store.Theme t : s.themes) {
            if (t.tagId == id) {
                return t;
            }
        }
        return null;
    }

    static Store.SpecialTopic topic(Store s, long id) {
        for (Store.SpecialTopic t : s.specialTopics) {
            if (t.id == id) {
                return t;
            }
        }
        return null;
    }

    /** The collect action for a theme, a special topic or a mall product; another target goes to the action before. */
    private static void onCollect(ApiServer server, String name, boolean on) {
        ApiServer.Action before = server.action("/community/api.go", name);
        server.on("/community/api.go", name, call -> ours(call) ? collect(call, on)
                : before != null ? before.handle(call) : ApiServer.status(MyActions.NOT_FOUND, "内容不存在"));
    }

    private static boolean ours(Call call) {
        long id = call.longParam("targetId", 0);
        switch (call.intParam("targetType", 0)) {
            case THEME:
                return theme(call.store, id) != null;
            case TOPIC:
                return topic(call.store, id) != null;
            case PRODUCT:
                return product(call.store, id) != null;
            default:
                return false;
        }
    }

    /** Collects the target for the logged-in user, or takes it out of the user's collections. */
    static Map<String, Object> collect(Call call, boolean on) {
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        long id = call.longParam("targetId", 0);
        int type = call.intParam("targetType", 0);
        if (collected(call, id, type) == on) {
            return ApiServer.status(on ? ArticleActions.NO_CHANGE : MyActions.NOT_FOUND, on ? "已经收藏过了" : "没有收藏过");
        }
        if (on) {
            MyActions.Collect c = new MyActions.Collect();
            c.userId = user.userId;
            c.targetId = id;
            c.targetType = type;
            c.time = call.now;
            call.store.collects.add(c);
        } else {
            call.store.collects.removeIf(c -> c.userId == user.userId && c.targetId == id && c.targetType == type);
        }
        return ApiServer.status(ApiServer.OK, on ? "收藏成功" : "已取消收藏");
    }

    /** Whether the reader (a logged-in user) collected the target. */
    static boolean collected(Call call, long id, int type) {
        Store.User user = call.user();
        for (MyActions.Collect c : call.store.collects) {
            if (user != null && c.userId == user.userId && c.targetId == id && c.targetType == type) {
                return true;
            }
        }
        return false;
    }

    static Store.Product product(Store s, long id) {
        for (Store.Product p : s.products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The mall's home: its products, the flight tickets' entrance and the service line. */
    static String mall(Call call) {
        StringBuilder body = new StringBuilder();
        for (Store.Product p : call.store.products) {
            body.append("<p><a href=\"").append(call.url("/h5/uyu/product.html?contentId=" + p.id)).append("\">")
                    .append(p.title).append(" ¥").append(p.price).append("</a></p>");
        }
        body.append("<p><a href=\"").append(call.url("/h5/uyu/pre_ticket_extrance.html")).append("\">机票</a></p>")
                .append("<p><a href=\"tel:4008001234\">客服电话</a></p>");
        return WebActions.html("游鱼商城", body.toString());
    }

    /**
     * A product's page: it hands the app its share data and its collect state (the reader's, by the
     * token in the page's URL) through the JS bridge, and has its pay links.
     */
    static String product(Call call) {
        Store.Product p = product(call.store, call.longParam("contentId", 0));
        if (p == null) {
            return WebActions.html("游鱼商城", "<p>商品不存在</p>");
        }
        String share = "{shareTitle:'" + p.title + "',shareContent:'" + p.title + " ¥" + p.price + "',shareUrl:location.href,"
                + "shareImgUrl:'" + call.url(p.img) + "'}";
        String collect = "{id:" + p.id + ",isCollection:" + (collected(call, p.id, PRODUCT) ? 1 : 0) + ",targetType:" + PRODUCT + "}";
        return WebActions.html(p.title, "<script>function run(a,p){yoyu.execute(JSON.stringify({action:a,params:JSON.stringify(p)}))}"
                + "run('ShareAction'," + share + ");run('CollectionAction'," + collect + ")</script>"
                + "<p>¥" + p.price + "</p><p><a href=\"weixin://wap/pay?prepayid=P" + p.id + "\">微信支付</a></p>"
                + "<p><a href=\"alipays://platformapi/startapp?appId=20000067\">支付宝支付</a></p>");
    }

    /** A hotel's page, by the product id that a special topic's hotel part gives. */
    static String hotel(Call call) {
        long id = call.longParam("id", 0);
        for (Store.SpecialTopic t : call.store.specialTopics) {
            for (Store.TopicPart p : t.parts) {
                if (p.type == 1 && p.productId == id) {
                    return WebActions.html(p.title, "<p>" + p.enName + "</p><p>¥" + p.price + "</p>");
                }
            }
        }
        return WebActions.html("酒店", "<p>酒店不存在</p>");
    }
}
