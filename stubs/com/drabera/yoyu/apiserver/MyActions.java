// Part of the stand-in for the app's API server: the actions of the "my" area. The profile
// (modifyUserInfo) and the upload of an avatar or a post's picture (uploadImageToCdn, served back
// under /cdn/), collections
// (queryCollectListV2, cancelCollectV2), messages (getNewMessages, clearMsg), the blacklist
// (sourceAddBlacklist, getBlacklist, removeBlacklist), feedback (userFeedback), the city of a position
// (getVcityInfo) and the latest version's file under /download/ (the followed sources' actions are
// SubscribeActions').
package com.drabera.yoyu.apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class MyActions {

    static final int PAGE_SIZE = 10;
    static final int COLLECT_PAGE_SIZE = 5;
    static final int NOT_FOUND = 10005;
    static final int EMPTY_TEXT = 10006;

    /**
     * A user's collection: an article (its type as targetType), a post (1), a special topic (2), a
     * theme (4), a mall product (5) or a billboard (7).
     */
    static final class Collect {
        long userId, targetId, time;
        int targetType;
    }

    /** A notice to a user: a reply (msgType 2) or a like of a comment (3), from another user. */
    static final class Message {
        long msgId, userId, senderId, commentId, relationId, time;
        int msgType, deleted;
        String typeDesc, content;
    }

    /** A blocked source. */
    static final class Black {
        long id, sourceId;
    }

    private MyActions() {
    }

    static void register(ApiServer server) {
        server.on("/user/api.go", "modifyUserInfo", MyActions::modifyUserInfo);
        server.on("/base/api.go", "uploadImageToCdn", MyActions::upload);
        server.on("/community/api.go", "queryCollectListV2", MyActions::collectList);
        server.on("/community/api.go", "cancelCollectV2", MyActions::cancelCollect);
        server.on("/community/api.go", "getNewMessages", MyActions::messages);
        server.on("/community/api.go", "clearMsg", MyActions::clearMessages);
        server.on("/community/api.go", "sourceAddBlacklist", MyActions::blockSource);
        server.on("/community/api.go", "getBlacklist", MyActions::blacklist);
        server.on("/community/api.go", "removeBlacklist", MyActions::removeBlack);
        server.on("/user/api.go", "userFeedback", MyActions::feedback);
        server.on("/poi/api.go", "getVcityInfo", MyActions::cityOfPosition);
    }

    static Map<String, Object> loginNeeded() {
        return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
    }

    /** Sets the fields that come with the call (userName, gender, birthday, place, imgUrl). */
    static Map<String, Object> modifyUserInfo(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return loginNeeded();
        }
        String name = call.param("userName");
        if (name != null && name.trim().isEmpty()) {
            return ApiServer.status(EMPTY_TEXT, "昵称不能为空");
        }
        if (name != null) {
            user.userName = name;
        }
        user.gender = call.intParam("gender", user.gender);
        user.birthday = call.longParam("birthday", user.birthday);
        if (call.param("place") != null) {
            user.place = call.param("place");
        }
        if (call.param("imgUrl") != null) {
            user.imgUrl = call.param("imgUrl");
        }
        return ApiServer.status(ApiServer.OK, "修改成功");
    }

    /** Keeps the uploaded file (the part named "file") and gives its URL on this server. */
    static Map<String, Object> upload(Call call) {
        if (call.user() == null) {
            return loginNeeded();
        }
        byte[] file = call.files.get("file");
        String code = call.param("code");
        if (file == null || file.length == 0 || code == null || code.isEmpty()) {
            return ApiServer.status(EMPTY_TEXT, "没有图片");
        }
        String path = "/cdn/" + code + "/" + UUID.randomUUID().toString().replace("-", "") + ".jpg";
        call.store.files.put(path, file);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("path", call.url(path));
        List<Object> list = new ArrayList<>();
        list.add(content);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", list);
        // a post's picture (code article) is read from images, with an id
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", call.url(path));
        image.put("imgId", call.store.files.size());
        image.put("zoomScale", 1);
        List<Object> images = new ArrayList<>();
        images.add(image);
        data.put("images", images);
        return ApiServer.ok(data);
    }

    /** Serves what upload kept, and the latest version's file at its URL (fileSize bytes). */
    static void file(Store store, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(path);
            Store.Version latest = store.app.latest;
            if (bytes == null && path.equals(latest.url)) {
                bytes = new byte[latest.fileSize];
                byte[] name = (latest.no + " " + latest.updateMode).getBytes(StandardCharsets.UTF_8);
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = name[i % name.length];
                }
            }
        }
        exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    /** The user's collections, the latest first. */
    static List<Collect> collects(Store s, Store.User user) {
        List<Collect> mine = new ArrayList<>();
        for (Collect c : s.collects) {
            if (c.userId == user.userId) {
                mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        return mine;
    }

    /** The user's collections, newest first, collected before createDateTime (0: from the newest). */
    static Map<String, Object> collectList(Call call) {
        if (call.param("type") != null) {
            return PeopleActions.collections(call);
        }
        Store.User user = call.user();
        if (user == null) {
            return loginNeeded();
        }
        long before = call.longParam("createDateTime", 0);
        List<Collect> mine = collects(call.store, user);
        mine.removeIf(c -> before != 0 && c.time >= before || call.store.article(c.targetId) == null);
        List<Object> list = new ArrayList<>();
        for (Collect c : SearchActions.slice(mine, 0, COLLECT_PAGE_SIZE - 1)) {
            Map<String, Object> item = HomeActions.item(call, call.store.article(c.targetId), Store.labelIds(user.labels));
            item.put("isCollect", 1);
            item.put("createDateMsec", c.time);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("collectList", list);
        data.put("isHasNext", mine.size() > COLLECT_PAGE_SIZE ? 1 : 0);
        return ApiServer.ok(data);
    }

    static Map<String, Object> cancelCollect(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return loginNeeded();
        }
        long id = call.longParam("targetId", 0);
        int type = call.intParam("targetType", 0);
        for (Iterator<Collect> it = call.store.collects.iterator(); it.hasNext(); ) {
            Collect c = it.next();
            if (c.userId == user.userId && c.targetId == id && c.targetType == type) {
                it.remove();
                return ApiServer.status(ApiServer.OK, "已取消收藏");
            }
        }
        return ApiServer.status(NOT_FOUND, "没有收藏过");
    }

    /** The user's notices, newest first, by page (pgIdx from 1). */
    static Map<String, Object> messages(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return loginNeeded();
        }
        List<Message> mine = new ArrayList<>();
        for (Message m : call.store.messages) {
            if (m.userId == user.userId) {
                mine.add(m);
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        int from = (Math.max(call.intParam("pgIdx", 1), 1) - 1) * PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (Message m : SearchActions.slice(mine, from, from + PAGE_SIZE - 1)) {
            Store.User sender = call.store.user(m.senderId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("msgId", m.msgId);
            item.put("msgType", m.msgType);
            item.put("msgTypeDesc", m.typeDesc);
            item.put("msgContent", m.content);
            item.put("relationId", m.relationId);
            item.put("commentId", m.commentId);
            item.put("msgSenderId", m.senderId);
            item.put("msgSenderName", sender == null ? null : sender.userName);
            item.put("deleted", m.deleted);
            item.put("msgSenderInvalid", m.deleted);
            item.put("createTime", m.time);
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("msgList", list);
        data.put("hasNext", from + PAGE_SIZE < mine.size() ? 1 : 0);
        return ApiServer.ok(data);
    }

    /** isAll 1: deletes the user's notices up to msgId, the newest seen; else the notice msgId. */
    static Map<String, Object> clearMessages(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return loginNeeded();
        }
        boolean all = call.intParam("isAll", 0) == 1;
        long id = call.longParam("msgId", 0);
        Message last = null;
        for (Message m : call.store.messages) {
            if (m.msgId == id && m.userId == user.userId) {
                last = m;
            }
        }
        if (last == null) {
            return ApiServer.status(NOT_FOUND, "消息不存在");
        }
        for (Iterator<Message> it = call.store.messages.iterator(); it.hasNext(); ) {
            Message m = it.next();
            if (m == last || (all && m.userId == user.userId && m.time <= last.time)) {
                it.remove();
            }
        }
        return ApiServer.status(ApiServer.OK, "操作成功");
    }

    /** The sources that the caller (the user, or else the device) has blocked. */
    static List<Black> blacks(Call call) {
        List<Black> list = call.store.blacklists.get(call.reader());
        if (list == null) {
            list = new ArrayList<>();
            call.store.blacklists.put(call.reader(), list);
        }
        return list;
    }

    /** Whether the source is blocked for the caller. */
    static boolean blocked(Call call, long sourceId) {
        for (Black b : blacks(call)) {
            if (b.sourceId == sourceId) {
                return true;
            }
        }
        return false;
    }

    static Map<String, Object> blockSource(Call call) {
        long sourceId = call.longParam("sourceId", 0);
        if (call.store.source(sourceId) == null) {
            return ApiServer.status(NOT_FOUND, "没有这个来源");
        }
        if (!blocked(call, sourceId)) {
            Black black = new Black();
            black.id = ++call.store.lastBlackId;
            black.sourceId = sourceId;
            blacks(call).add(0, black);
        }
        return ApiServer.status(ApiServer.OK, "已屏蔽");
    }

    /** The blocked sources, the latest first, by page (pgIdx from 1). */
    static Map<String, Object> blacklist(Call call) {
        List<Black> all = blacks(call);
        int from = (Math.max(call.intParam("pgIdx", 1), 1) - 1) * PAGE_SIZE;
        List<Object> list = new ArrayList<>();
        for (Black b : SearchActions.slice(all, from, from + PAGE_SIZE - 1)) {
            Store.Source src = call.store.source(b.sourceId);
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", b.id);
            item.put("sourceId", src.sourceId);
            item.put("sourceName", src.sourceName);
            item.put("channelSourceImg", call.url(src.sourceImg));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("blacklist", list);
        data.put("hasNext", from + PAGE_SIZE < all.size() ? 1 : 0);
        return ApiServer.ok(data);
    }

    static Map<String, Object> removeBlack(Call call) {
        long id = call.longParam("blackId", 0);
        for (Iterator<Black> it = blacks(call).iterator(); it.hasNext(); ) {
            if (it.next().id == id) {
                it.remove();
                return ApiServer.status(ApiServer.OK, "已移除");
            }
        }
        return ApiServer.status(NOT_FOUND, "不在黑名单中");
    }

    /** Keeps the text with its type and who sent it. */
    static Map<String, Object> feedback(Call call) {
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.status(EMPTY_TEXT, "反馈内容不能为空");
        }
        call.store.feedbacks.add(call.reader() + " " + call.intParam("type", 0) + " " + content);
        return ApiServer.status(ApiServer.OK, "反馈成功");
    }

    /** The city nearest to the position, within 100 km; none farther away. */
    static Map<String, Object> cityOfPosition(Call call) {
        double lat = Double.parseDouble(call.param("latitude"));
        double lon = Double.parseDouble(call.param("longtitude"));
        Store.City best = null;
        double distance = 100;
        for (Store.City c : call.store.cities) {
            double dLat = Math.toRadians(c.latitude - lat);
            double dLon = Math.toRadians(c.longitude - lon);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
            double km = 2 * 6371 * Math.asin(Math.sqrt(h));
            if (km <= distance) {
                distance = km;
                best = c;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (best != null) {
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("vcityId", best.vcityId);
            info.put("vcityName", best.name);
            data.put("vcityInfo", info);
        }
        return ApiServer.ok(data);
    }
}
