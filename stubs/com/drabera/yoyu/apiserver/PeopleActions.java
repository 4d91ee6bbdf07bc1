// Part of the stand-in for the app's API server: the people of the community and their posts. A user's
// page (queryUserInfo) and posts (queryUserContentList), following users (attention, cancelAttention),
// fans and follows (queryAttentionList), what happened to the user (querySocialInfoList), the
// collection tabs (queryCollectListV2 with a type, which MyActions hands over: the collects of that
// targetType, which collectV2 and cancelCollectV2 change), and the search tabs' users (userSearch) and free-travel products (freeProdSearch).
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PeopleActions {

    static final int POST_PAGE = 3;
    static final int FANS_PAGE = 2;
    static final int SOCIAL_PAGE = 3;
    static final int COLLECTION_PAGE = 3;
    // refusals that the app only shows by their message
    static final int NO_USER = 10010;
    static final int SELF = 10011;

    static final int FOLLOW = 4;

    private PeopleActions() {
    }

    static void register(ApiServer server) {
        server.on("/user/api.go", "queryUserInfo", PeopleActions::userInfo);
        server.on("/community/api.go", "queryUserContentList", PeopleActions::posts);
        server.on("/user/api.go", "attention", PeopleActions::follow);
        server.on("/user/api.go", "cancelAttention", PeopleActions::unfollow);
        server.on("/user/api.go", "queryAttentionList", PeopleActions::followList);
        server.on("/community/api.go", "querySocialInfoList", PeopleActions::socials);
        server.on("/search/api.go", "userSearch", PeopleActions::findUsers);
        server.on("/search/api.go", "freeProdSearch", PeopleActions::findFree);
    }

    /** Whether a follows b. */
    static boolean follows(Store s, long a, long b) {
        for (Store.Social f : s.socials) {
            if (f.type == FOLLOW && f.fromUserId == a && f.userId == b) {
                return true;
            }
        }
        return false;
    }

    /** The follows of type 4 that match: to the user (fans) or from the user (follows), newest first. */
    static List<Store.Social> followsOf(Store s, long userId, boolean fans) {
        List<Store.Social> list = new ArrayList<>();
        for (Store.Social f : s.socials) {
            if (f.type == FOLLOW && (fans ? f.userId : f.fromUserId) == userId) {
                list.add(f);
            }
        }
        list.sort((a, b) -> Long.compare(b.time, a.time));
        return list;
    }

    /** How the caller follows the user: 0 not, 1 following, 2 each other (queryUserInfo's scale). */
    private static int relation(Call call, long userId) {
        Store.User me = call.user();
        if (me == null || !follows(call.store, me.userId, userId)) {
            return 0;
        }
        return follows(call.store, userId, me.userId) ? 2 : 1;
    }

    private static Map<String, Object> baseInfo(Call call, Store.User u) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userId", u.userId);
        info.put("userName", u.userName);
        info.put("imgUrl", call.url(u.imgUrl));
        info.put("gender", u.gender);
        info.put("place", u.place);
        return info;
    }

    /** The user of userId with the counts of the page, and how the caller follows the user. */
    static Map<String, Object> userInfo(Call call) {
        Store s = call.store;
        Store.User u = s.user(call.longParam("userId", -1));
        if (u == null) {
            return ApiServer.status(NO_USER, "用户不存在");
        }
        int liked = 0;
        for (Store.Post p : postsBy(s, u.userId)) {
            liked += p.likedBy.size();
        }
        int kept = 0;
        for (MyActions.Collect c : s.collects) {
            Store.Post p = PostActions.post(s, c.targetId);
            kept += c.targetType == PostActions.KEEP && p != null && p.userId == u.userId ? 1 : 0;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userBaseInfo", baseInfo(call, u));
        data.put("attentionStatus", relation(call, u.userId));
        data.put("followCount", followsOf(s, u.userId, false).size());
        data.put("fansCount", followsOf(s, u.userId, true).size());
        data.put("likedCount", liked);
        data.put("keepCount", kept);
        return ApiServer.ok(data);
    }

    /** The user's posts, in the store's order. */
    static List<Store.Post> postsBy(Store s, long userId) {
        List<Store.Post> mine = new ArrayList<>();
        for (Store.Post p : s.posts) {
            if (p.userId == userId) {
                mine.add(p);
            }
        }
        return mine;
    }

    /** One post as the home page list shows it, with whether the caller liked it. */
    static Map<String, Object> post(Call call, Store.Post p) {
        Store.User author = call.store.user(p.userId);
        Store.User me = call.user();
        Map<String, Object> publisher = new LinkedHashMap<>();
        publisher.put("userId", String.valueOf(author.userId));
        publisher.put("nickName", author.userName);
        publisher.put("avatar", call.url(author.imgUrl));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(p.id));
        m.put("type", 1);
        m.put("title", p.title);
        m.put("content", p.content);
        m.put("imageUrl", call.url(p.images.get(0).url));
        m.put("scale", 1.0f);
        m.put("createTime", p.time);
        m.put("praiseCount", p.likedBy.size());
        m.put("praiseState", me != null && p.likedBy.contains(me.userId) ? 1 : 0);
        m.put("publisher", publisher);
        return m;
    }

    /**
     * The posts of userId, newest first, a page at a time: createDateMsec is the id of the last post
     * given, empty for the first page.
     */
    static Map<String, Object> posts(Call call) {
        Store s = call.store;
        long userId = call.longParam("userId", -1);
        if (s.user(userId) == null) {
            return ApiServer.status(NO_USER, "用户不存在");
        }
        List<Store.Post> mine = postsBy(s, userId);
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        long after = call.longParam("createDateMsec", 0);
        int from = 0;
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).id == after) {
                from = i + 1;
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = from; i < from + POST_PAGE && i < mine.size(); i++) {
            list.add(post(call, mine.get(i)));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("nextPage", from + POST_PAGE < mine.size() ? 1 : 0);
        data.put("total", mine.size());
        return ApiServer.ok(data);
    }

    /** Why the caller may not follow or unfollow the user of attentionUserId, or null. */
    private static Map<String, Object> refusal(Call call) {
        Store.User me = call.user();
        if (me == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        Store.User other = call.store.user(call.longParam("attentionUserId", -1));
        if (other == null) {
            return ApiServer.status(NO_USER, "用户不存在");
        }
        return other == me ? ApiServer.status(SELF, "不能关注自己") : null;
    }

    /** The caller follows the user; status 1 when the user follows the caller too, else 0. */
    static Map<String, Object> follow(Call call) {
        Map<String, Object> refused = refusal(call);
        if (refused != null) {
            return refused;
        }
        Store s = call.store;
        long me = call.user().userId;
        long other = call.longParam("attentionUserId", -1);
        if (!follows(s, me, other)) {
            Store.Social f = new Store.Social();
            for (Store.Social e : s.socials) {
                f.id = Math.max(f.id, e.id);
            }
            f.id++;
            f.type = FOLLOW;
            f.userId = other;
            f.fromUserId = me;
            f.time = call.now;
            s.socials.add(f);
        }
        Map<String, Object> attention = new LinkedHashMap<>();
        attention.put("status", follows(s, other, me) ? 1 : 0);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attention", attention);
        return ApiServer.ok(data);
    }

    static Map<String, Object> unfollow(Call call) {
        Map<String, Object> refused = refusal(call);
        if (refused != null) {
            return refused;
        }
        long me = call.user().userId;
        long other = call.longParam("attentionUserId", -1);
        call.store.socials.removeIf(f -> f.type == FOLLOW && f.fromUserId == me && f.userId == other);
        return ApiServer.status(ApiServer.OK, "已取消关注");
    }

    /**
     * The fans (type 1) or follows (else) of userId, or of the caller, newest first, a page at a
     * time before createTime (0 for the first page); each with how the caller follows them: 0
     * following, 1 each other, 2 not.
     */
    static Map<String, Object> followList(Call call) {
        Store s = call.store;
        Store.User me = call.user();
        if (me == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        long userId = call.longParam("userId", me.userId);
        if (s.user(userId) == null) {
            return ApiServer.status(NO_USER, "用户不存在");
        }
        boolean fans = call.intParam("type", 0) == 1;
        List<Store.Social> all = followsOf(s, userId, fans);
        long before = call.longParam("createTime", 0);
        List<Store.Social> rest = new ArrayList<>();
        for (Store.Social f : all) {
            if (before == 0 || f.time < before) {
                rest.add(f);
            }
        }
        List<Object> list = new ArrayList<>();
        for (Store.Social f : rest.subList(0, Math.min(FANS_PAGE, rest.size()))) {
            Store.User u = s.user(fans ? f.fromUserId : f.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imgUrl", call.url(u.imgUrl));
            m.put("userId", u.userId);
            m.put("createTime", f.time);
            m.put("userName", u.userName);
            int relation = relation(call, u.userId);
            m.put("isMutualAttention", relation == 0 ? 2 : relation - 1);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("attentionList", list);
        data.put("isHasNext", rest.size() > FANS_PAGE ? 1 : 0);
        data.put("attentionCount", all.size());
        return ApiServer.ok(data);
    }

    /** How the caller follows the user on the activity and search scale: 0 following, 2 each other, 3 not. */
    private static int rowRelation(Call call, long userId) {
        int relation = relation(call, userId);
        return relation == 0 ? 3 : relation == 1 ? 0 : 2;
    }

    /**
     * What happened to the caller, newest first, a page at a time after the one whose id is
     * createTime (none for the first page).
     */
    static Map<String, Object> socials(Call call) {
        Store s = call.store;
        Store.User me = call.user();
        if (me == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        List<Store.Social> mine = new ArrayList<>();
        for (Store.Social e : s.socials) {
            if (e.userId == me.userId) {
                mine.add(e);
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        long after = call.longParam("createTime", 0);
        int from = 0;
        for (int i = 0; i < mine.size(); i++) {
            if (mine.get(i).id == after) {
                from = i + 1;
            }
        }
        List<Object> list = new ArrayList<>();
        for (int i = from; i < from + SOCIAL_PAGE && i < mine.size(); i++) {
            Store.Social e = mine.get(i);
            Store.User who = s.user(e.fromUserId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", e.id);
            m.put("type", e.type);
            m.put("userId", who.userId);
            m.put("userName", who.userName);
            m.put("avatarUrl", call.url(who.imgUrl));
            m.put("createTime", e.time);
            m.put("articleId", e.postId);
            Store.Post p = PostActions.post(s, e.postId);
            if (p != null) {
                m.put("topicTitle", p.title);
                m.put("topicImageUrl", call.url(p.images.get(0).url));
            }
            m.put("attentionStatus", rowRelation(call, who.userId));
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("hasNext", from + SOCIAL_PAGE < mine.size() ? 1 : 0);
        return ApiServer.ok(data);
    }

    /**
     * The users whose name has searchText, from index start up to end (not included); the app's
     * user rows read their keys with a trailing space.
     */
    static Map<String, Object> findUsers(Call call) {
        Store s = call.store;
        String text = call.param("searchText");
        List<Store.User> found = new ArrayList<>();
        for (Store.User u : s.users) {
            if (text != null && !text.isEmpty() && u.userName != null && u.userName.contains(text)) {
                found.add(u);
            }
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = call.intParam("end", start);
        List<Object> details = new ArrayList<>();
        for (int i = start; i < end && i < found.size(); i++) {
            Store.User u = found.get(i);
            int posts = postsBy(s, u.userId).size();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId ", u.userId);
            m.put("userName ", u.userName);
            m.put("imgUrl ", call.url(u.imgUrl));
            m.put("articleNumber ", posts);
            m.put("fansUserNumber", followsOf(s, u.userId, true).size());
            m.put("attentionStatus", rowRelation(call, u.userId));
            details.add(m);
        }
        return SearchActions.found(details);
    }

    /**
     * The free-travel products (the articles of type 7) that have the request's searchText, from
     * start to end (both included), as the product rows show them (the hotel rows' fields): title
     * the picture, address the name, images the summary, score the price.
     */
    static Map<String, Object> findFree(Call call) {
        JsonObject request = new Gson().fromJson(call.param("prodReqVo"), JsonObject.class);
        String text = request != null && request.has("searchText") ? request.get("searchText").getAsString() : "";
        List<Store.Article> found = new ArrayList<>();
        for (Store.Article a : call.store.articles) {
            if (a.type == 7 && !text.isEmpty() && (a.title.contains(text) || a.descs.contains(text))) {
                found.add(a);
            }
        }
        int start = Math.max(request != null && request.has("start") ? request.get("start").getAsInt() : 0, 0);
        int end = request != null && request.has("end") ? request.get("end").getAsInt() : start;
        List<Object> details = new ArrayList<>();
        for (int i = start; i <= end && i < found.size(); i++) {
            Store.Article a = found.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("title", call.url(a.coverPic));
            m.put("address", a.title);
            List<String> images = new ArrayList<>();
            images.add(a.descs);
            m.put("images", images);
            m.put("score", Float.parseFloat(a.price));
            details.add(m);
        }
        return SearchActions.found(details);
    }

    /**
     * The caller's collections of one type (1 posts, 2 special topics, 4 themes), newest first, a
     * page at a time before createDateTime (0 for the first page), as the collection rows read them.
     */
    static Map<String, Object> collections(Call call) {
        Store s = call.store;
        Store.User me = call.user();
        if (me == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        int type = call.intParam("type", 0);
        long before = call.longParam("createDateTime", 0);
        List<MyActions.Collect> mine = MyActions.collects(s, me);
        List<Object> list = new ArrayList<>();
        for (MyActions.Collect c : mine) {
            Store.Post p = PostActions.post(s, c.targetId);
            Store.SpecialTopic t = PlayActions.topic(s, c.targetId);
            Store.Theme th = PlayActions.theme(s, c.targetId);
            if (c.targetType != type || before != 0 && c.time >= before
                    || (type == 1 ? p : type == 2 ? t : type == 4 ? th : null) == null) {
                continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", c.targetId);
            m.put("createDateMsec", c.time);
            m.put("isCollect", 1);
            m.put("title", type == 1 ? p.title : type == 2 ? t.title : th.title);
            m.put("coverPic", call.url(type == 1 ? p.images.get(0).url : type == 2 ? t.picture : th.imgUrl));
            if (type != 4) {
                m.put("sourceName", s.user(type == 1 ? p.userId : t.userId).userName);
            }
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("collectList", list.subList(0, Math.min(COLLECTION_PAGE, list.size())));
        data.put("isHasNext", list.size() > COLLECTION_PAGE ? 1 : 0);
        return ApiServer.ok(data);
    }
}
