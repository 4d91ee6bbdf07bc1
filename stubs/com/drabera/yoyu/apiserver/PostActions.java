// Part of the stand-in for the app's API server: community posts with pictures and labels. The
// illegal-word check (queryIllegalWord), label suggestions (suggestSearch), publishing and editing
// (publishArticle, modifyArticle, with pictures that MyActions' uploadImageToCdn took), a post's
// page (queryArticleDetail) and its deletion (deleteArticle), its comments (queryCommentList,
// publishComment, deleteComment), and liking and keeping a post (praiseV2, collectV2 and their
// cancels, which hand other targets to the actions registered before; a keep is a collect of
// targetType 1). Following its author is PeopleActions'.
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Answers the app's community calls from the in-memory store that each Call carries. Handlers find
 * posts, comments and users by a linear scan, check the logged-in caller where needed, and return
 * a status map, with data added on success. Publishing and commenting run the same illegal-word
 * scan, and a new post's or comment's id is one past the largest already in the store. onPost
 * wraps whatever action was registered under the same name before it, so register has to run after
 * those actions for their targets to keep working. posts and comments lock the store and turn it
 * into plain maps through a Gson round trip.
 */
public final class PostActions {

    /** Words that may not be posted were found (the app then marks them). */
    static final int ILLEGAL_WORD = 10101;
    static final int REFUSED = 10102;
    static final int NO_POST = 14001;
    static final int NO_COMMENT = 14004;
    static final int NOT_YOURS = 14005;
    static final int COMMENT_PAGE = 20;
    static final int FIRST_COMMENTS = 3;
    static final int RELATED = 4;
    /** A post's targetType among the collects. */
    static final int KEEP = 1;

    private PostActions() {
    }

    static void register(ApiServer server) {
        server.on("/community/api.go", "queryIllegalWord", PostActions::illegalWords);
        server.on("/search/api.go", "suggestSearch", PostActions::suggest);
        server.on("/community/api.go", "publishArticle", call -> publish(call, null));
        server.on("/community/api.go", "modifyArticle", call -> {
            Store.Post post = post(call.store, call.longParam("contentId", 0));
            return post == null ? ApiServer.status(NO_POST, "帖子不存在") : publish(call, post);
        });
        server.on("/community/api.go", "queryArticleDetail", PostActions::detail);
        server.on("/community/api.go", "deleteArticle", PostActions::delete);
        server.on("/community/api.go", "queryCommentList", PostActions::comments);
        server.on("/community/api.go", "publishComment", PostActions::comment);
        server.on("/community/api.go", "deleteComment", PostActions::deleteComment);
        onPost(server, "praiseV2", call -> like(call, true));
        onPost(server, "cancelPraiseV2", call -> like(call, false));
        onPost(server, "collectV2", call -> PlayActions.collect(call, true));
        onPost(server, "cancelCollectV2", call -> PlayActions.collect(call, false));
    }

    /** The action for a post's id; another target goes to the action that was there before. */
    private static void onPost(ApiServer server, String name, ApiServer.Action forPost) {
        ApiServer.Action before = server.action("/community/api.go", name);
        server.on("/community/api.go", name, call -> post(call.store, call.longParam("targetId", 0)) != null
                ? forPost.handle(call) : before != null ? before.handle(call) : ApiServer.status(NO_POST, "内容不存在"));
    }

    /** The posts, newest first, as JSON objects (their pictures with their marks, who liked them). */
    public static List<Map<String, Object>> posts(ApiServer server) {
        synchronized (server.store) {
            return asJson(server.store.posts);
        }
    }

    /** The posts' comments, newest first, as JSON objects. */
    public static List<Map<String, Object>> comments(ApiServer server) {
        synchronized (server.store) {
            return asJson(server.store.postComments);
        }
    }

    private static List<Map<String, Object>> asJson(Object list) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(list), new TypeToken<List<Map<String, Object>>>() {
        }.getType());
    }

    static Store.Post post(Store s, long id) {
        for (Store.Post p : s.posts) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    /** The illegal words that the text holds, in the order of the list. */
    private static List<String> found(Store s, String... texts) {
        List<String> words = new ArrayList<>();
        for (String word : s.illegalWords) {
            for (String text : texts) {
                if (text != null && text.contains(word) && !words.contains(word)) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    /**
     * Code 10101 with the words found in the title or the content, under both names (the app marks
     * them where they stand and names the first in a tip where they don't); 0 when there are none.
     */
    static Map<String, Object> illegalWords(Call call) {
        if (call.user() == null) {
            return MyActions.loginNeeded();
        }
        List<String> words = found(call.store, call.param("title"), call.param("articleConent"));
        if (words.isEmpty()) {
            return ApiServer.status(ApiServer.OK, "成功");
        }
        Map<String, Object> body = ApiServer.status(ILLEGAL_WORD, "含有敏感词");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("titleWords", words);
        data.put("contentWords", words);
        body.put("data", data);
        return body;
    }

    /**
     * Label names holding the text, from start to end (both included): a dimension's labels for its
     * code as type, else every dimension's, with the names of the labels on the posts' pictures.
     */
    static Map<String, Object> suggest(Call call) {
        String text = call.param("searchText") == null ? "" : call.param("searchText");
        int type = call.intParam("type", 0);
        Set<String> names = new TreeSet<>();
        for (Store.Dimension d : call.store.dimensions) {
            if (d.dimensionCode == type || codeless(call.store, type)) {
                names.addAll(d.labelNames);
            }
        }
        if (codeless(call.store, type)) {
            for (Store.Post p : call.store.posts) {
                for (Store.PostImage img : p.images) {
                    for (Store.Mark m : img.marks) {
                        names.add(m.markName);
                    }
                }
            }
        }
        List<String> matches = new ArrayList<>();
        for (String name : names) {
            if (name != null && name.contains(text)) {
                matches.add(name);
            }
        }
        int start = Math.max(call.intParam("start", 0), 0);
        int end = Math.min(call.intParam("end", start + 19), matches.size() - 1);
        return SearchActions.found(start > end ? new ArrayList<>() : matches.subList(start, end + 1));
    }

    private static boolean codeless(Store s, int type) {
        for (Store.Dimension d : s.dimensions) {
            if (d.dimensionCode == type) {
                return false;
            }
        }
        return true;
    }

    /** One picture of contentImageList as the app sends it. */
    static final class Sent {
        int width, height;
        String url;
        List<SentMark> marks;
    }

    static final class SentMark {
        int type;
        String markName, address;
        float x, y;
        long orientation, poiId;
    }

    /**
     * A new post by the caller, or the caller's own post changed: a title, a text and pictures that
     * reached the server (each with an address); no illegal word.
     */
    static Map<String, Object> publish(Call call, Store.Post changed) {
        Store.User user = call.user();
        if (user == null) {
            return MyActions.loginNeeded();
        }
        if (changed != null && changed.userId != user.userId) {
            return ApiServer.status(NOT_YOURS, "不是你的帖子");
        }
        String title = call.param("title");
        String content = call.param("articleConent");
        List<Sent> sent = new Gson().fromJson(call.param("contentImageList"), new TypeToken<List<Sent>>() {
        }.getType());
        if (title == null || title.trim().isEmpty() || content == null || content.trim().isEmpty()
                || sent == null || sent.isEmpty()) {
            return ApiServer.status(REFUSED, "请填写标题、内容并添加图片");
        }
        if (!found(call.store, title, content).isEmpty()) {
            return ApiServer.status(ILLEGAL_WORD, "含有敏感词");
        }
        List<Store.PostImage> images = new ArrayList<>();
        for (Sent s : sent) {
            if (s.url == null || s.url.isEmpty()) {
                return ApiServer.status(REFUSED, "图片没有上传成功");
            }
            Store.PostImage img = new Store.PostImage();
            img.url = s.url;
            img.width = s.width;
            img.height = s.height;
            if (s.marks != null) {
                for (SentMark m : s.marks) {
                    Store.Mark mark = new Store.Mark();
                    mark.type = m.type;
                    mark.markName = m.markName;
                    mark.address = m.address;
                    mark.x = m.x;
                    mark.y = m.y;
                    mark.orientation = m.orientation;
                    mark.poiId = m.poiId;
                    img.marks.add(mark);
                }
            }
            images.add(img);
        }
        Store.Post post = changed;
        if (post == null) {
            post = new Store.Post();
            for (Store.Post p : call.store.posts) {
                post.id = Math.max(post.id, p.id + 1);
            }
            post.userId = user.userId;
            post.tagId = call.longParam("tagId", 0);
            post.time = call.now;
            call.store.posts.add(0, post);
        }
        post.title = title;
        post.content = content;
        post.images = images;
        return ApiServer.status(ApiServer.OK, changed == null ? "发布成功" : "修改成功");
    }

    /** "1" when the caller follows the author, "2" when they follow each other, else "0". */
    private static String attention(Store s, Store.User reader, long author) {
        if (reader == null || !follows(s, reader.userId, author)) {
            return "0";
        }
        return follows(s, author, reader.userId) ? "2" : "1";
    }

    private static boolean follows(Store s, long follower, long followed) {
        return PeopleActions.follows(s, follower, followed);
    }

    private static Map<String, Object> author(Call call, long userId) {
        Store.User u = call.store.user(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", String.valueOf(userId));
        m.put("nickName", u == null ? "" : u.userName);
        m.put("avatar", u == null ? "" : call.url(u.imgUrl));
        m.put("fansCount", String.valueOf(PeopleActions.followsOf(call.store, userId, true).size()));
        return m;
    }

    private static int commentCount(Store s, long postId) {
        int n = 0;
        for (Store.PostComment c : s.postComments) {
            n += c.postId == postId ? 1 : 0;
        }
        return n;
    }

    /**
     * The post with its pictures and their labels, its author and whether the caller follows them,
     * likes and keeps the post, its first comments, its routes and the newest posts of its theme.
     */
    static Map<String, Object> detail(Call call) {
        Store s = call.store;
        Store.Post post = post(s, call.longParam("articleId", 0));
        if (post == null) {
            return ApiServer.status(NO_POST, "帖子不存在或已删除");
        }
        Store.User reader = call.user();
        Map<String, Object> article = new LinkedHashMap<>();
        article.put("title", post.title);
        article.put("content", post.content);
        article.put("author", author(call, post.userId));
        article.put("publishTime", String.valueOf(post.time));
        article.put("isAttention", attention(s, reader, post.userId));
        article.put("isSelf", reader != null && reader.userId == post.userId ? "1" : "0");
        String comments = String.valueOf(commentCount(s, post.id));
        article.put("commentsCount", comments);
        article.put("commentCount", comments);
        article.put("likeCount", String.valueOf(post.likedBy.size()));
        article.put("likeStatus", reader != null && post.likedBy.contains(reader.userId) ? "1" : "0");
        article.put("favStatus", PlayActions.collected(call, post.id, KEEP) ? "1" : "0");
        article.put("shareId", String.valueOf(post.id));
        article.put("coverImage", call.url(post.images.get(0).url));
        List<Object> images = new ArrayList<>();
        for (int i = 0; i < post.images.size(); i++) {
            Store.PostImage img = post.images.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", i + 1);
            m.put("url", call.url(img.url));
            m.put("ratio", String.valueOf(img.width / (float) img.height));
            m.put("width", String.valueOf(img.width));
            m.put("height", String.valueOf(img.height));
            List<Object> marks = new ArrayList<>();
            for (Store.Mark mark : img.marks) {
                Map<String, Object> mm = new LinkedHashMap<>();
                mm.put("id", mark.poiId);
                mm.put("type", mark.type);
                mm.put("x", mark.x);
                mm.put("y", mark.y);
                mm.put("direction", mark.orientation);
                mm.put("text", mark.markName);
                mm.put("link", mark.address);
                marks.add(mm);
            }
            m.put("marks", marks);
            images.add(m);
        }
        article.put("images", images);
        List<Object> first = new ArrayList<>();
        for (Store.PostComment c : s.postComments) {
            if (c.postId == post.id && first.size() < FIRST_COMMENTS) {
                first.add(detailComment(call, c));
            }
        }
        List<Object> routes = new ArrayList<>();
        for (Store.PostRoute r : post.routes) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", r.id);
            m.put("type", r.type);
            m.put("title", r.title);
            m.put("imgUrl", call.url(r.imgUrl));
            m.put("price", r.price);
            routes.add(m);
        }
        List<Object> related = new ArrayList<>();
        for (Store.Post p : s.posts) {
            if (p != post && p.tagId == post.tagId && related.size() < RELATED) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", String.valueOf(p.id));
                m.put("title", p.title);
                m.put("content", p.content);
                m.put("imgUrl", call.url(p.images.get(0).url));
                m.put("imgRatio", String.valueOf(p.images.get(0).width / (float) p.images.get(0).height));
                m.put("praiseStatus", reader != null && p.likedBy.contains(reader.userId) ? "1" : "0");
                m.put("praiseCount", String.valueOf(p.likedBy.size()));
                m.put("publisher", author(call, p.userId));
                related.add(m);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("article", article);
        data.put("comments", first);
        data.put("recommends", routes);
        data.put("relatedArticles", related);
        return ApiServer.ok(data);
    }

    /** A comment as a post's page gives it (its id, the post's, its author and the user it answers). */
    private static Map<String, Object> detailComment(Call call, Store.PostComment c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", c.id);
        m.put("contentId", c.postId);
        m.put("content", c.content);
        m.put("createTime", String.valueOf(c.time));
        Store.User u = call.store.user(c.userId);
        Map<String, Object> by = new LinkedHashMap<>();
        by.put("userId", c.userId);
        by.put("userName", u == null ? "" : u.userName);
        by.put("imgUrl", u == null ? "" : call.url(u.imgUrl));
        m.put("userBaseInfoVo", by);
        Store.User to = call.store.user(c.replyUserId);
        if (to != null) {
            Map<String, Object> answered = new LinkedHashMap<>();
            answered.put("userId", to.userId);
            answered.put("userName", to.userName);
            m.put("replyUserBaseInfoVo", answered);
        }
        return m;
    }

    /** The caller's own post is deleted, with its comments. */
    static Map<String, Object> delete(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return MyActions.loginNeeded();
        }
        Store.Post post = post(call.store, call.longParam("articleId", 0));
        if (post == null) {
            return ApiServer.status(NO_POST, "帖子不存在或已删除");
        }
        if (post.userId != user.userId) {
            return ApiServer.status(NOT_YOURS, "不是你的帖子");
        }
        call.store.posts.remove(post);
        call.store.postComments.removeIf(c -> c.postId == post.id);
        return ApiServer.status(ApiServer.OK, "删除成功");
    }

    /**
     * A post's comments, newest first, 20 a page: those written before the time given as
     * createDateMsec (milliseconds), or the first page when it is empty.
     */
    static Map<String, Object> comments(Call call) {
        Store s = call.store;
        long postId = call.longParam("targetId", 0);
        if (post(s, postId) == null) {
            return ApiServer.status(NO_POST, "帖子不存在或已删除");
        }
        long before = call.longParam("createDateMsec", Long.MAX_VALUE);
        List<Store.PostComment> all = new ArrayList<>();
        for (Store.PostComment c : s.postComments) {
            if (c.postId == postId && c.time < before) {
                all.add(c);
            }
        }
        all.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> list = new ArrayList<>();
        for (Store.PostComment c : all.subList(0, Math.min(COMMENT_PAGE, all.size()))) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("commentId", String.valueOf(c.postId));
            m.put("replayId", String.valueOf(c.id));
            m.put("content", c.content);
            m.put("createTime", String.valueOf(c.time));
            Store.User u = s.user(c.userId);
            Map<String, Object> by = new LinkedHashMap<>();
            by.put("userId", String.valueOf(c.userId));
            by.put("nickName", u == null ? "" : u.userName);
            by.put("avatar", u == null ? "" : call.url(u.imgUrl));
            m.put("user", by);
            Store.User to = s.user(c.replyUserId);
            if (to != null) {
                Map<String, Object> answered = new LinkedHashMap<>();
                answered.put("userId", String.valueOf(to.userId));
                answered.put("nickName", to.userName);
                m.put("replyUser", answered);
            }
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comments", list);
        data.put("hasMore", all.size() > COMMENT_PAGE ? 1 : 0);
        return ApiServer.ok(data);
    }

    /** The caller's comment on a post, answering replyCustId when it is a user; no illegal word. */
    static Map<String, Object> comment(Call call) {
        Store s = call.store;
        Store.User user = call.user();
        if (user == null) {
            return MyActions.loginNeeded();
        }
        Store.Post post = post(s, call.longParam("contentId", 0));
        if (post == null) {
            return ApiServer.status(NO_POST, "帖子不存在或已删除");
        }
        String content = call.param("content");
        if (content == null || content.trim().isEmpty()) {
            return ApiServer.status(REFUSED, "评论内容不能为空");
        }
        List<String> words = found(s, content);
        if (!words.isEmpty()) {
            Map<String, Object> body = ApiServer.status(ILLEGAL_WORD, "含有敏感词");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sensitiveWords", words);
            body.put("data", data);
            return body;
        }
        Store.PostComment c = new Store.PostComment();
        for (Store.PostComment other : s.postComments) {
            c.id = Math.max(c.id, other.id + 1);
        }
        c.id = Math.max(c.id, 9501);
        c.postId = post.id;
        c.userId = user.userId;
        Store.User answered = s.user(call.longParam("replyCustId", 0));
        c.replyUserId = answered == null ? 0 : answered.userId;
        c.time = call.now;
        c.content = content;
        s.postComments.add(0, c);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", c.id);
        m.put("content", c.content);
        m.put("createTimeMsec", c.time);
        m.put("lastReplyTimeMsec", c.time);
        m.put("userId", user.userId);
        m.put("userName", user.userName);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("comment", m);
        return ApiServer.ok(data);
    }

    /** The caller's own comment is deleted. */
    static Map<String, Object> deleteComment(Call call) {
        Store.User user = call.user();
        if (user == null) {
            return MyActions.loginNeeded();
        }
        long id = call.longParam("commentId", 0);
        for (Store.PostComment c : call.store.postComments) {
            if (c.id == id) {
                if (c.userId != user.userId) {
                    return ApiServer.status(NOT_YOURS, "不能删除别人的评论");
                }
                call.store.postComments.remove(c);
                return ApiServer.status(ApiServer.OK, "删除成功");
            }
        }
        return ApiServer.status(NO_COMMENT, "评论不存在");
    }

    /** The caller likes the post, or takes the like back. */
    static Map<String, Object> like(Call call, boolean on) {
        Store.User user = call.user();
        if (user == null) {
            return MyActions.loginNeeded();
        }
        Set<Long> by = post(call.store, call.longParam("targetId", 0)).likedBy;
        if (on ? !by.add(user.userId) : !by.remove(user.userId)) {
            return ApiServer.status(REFUSED, on ? "已经操作过了" : "还没有操作过");
        }
        return ApiServer.status(ApiServer.OK, on ? "点赞成功" : "已取消点赞");
    }
}
