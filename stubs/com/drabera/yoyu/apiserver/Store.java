// Part of the stand-in for the app's API server: the seed data (seed.json beside this file, loaded at
// start) and the state that the app's posts and toggles change.
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    static final class App {
        int version;
        String aboutUyu;
        List<String> recommendLabels;
        Version latest;
        String minCompatible;
    }

    static final class Version {
        String no, desc, url, updateMode;
        int fileSize;
    }

    static final class StartPage {
        int startPageVersion, gotoType;
        String gotoPath;
        long startTime, endTime;
        Map<String, String> imgPaths;
    }

    static final class City {
        long vcityId;
        String name, enName, imgUrl;
        int isSelect;
        double latitude, longitude;
    }

    static final class Channel {
        long channelId;
        String channelName;
        List<Long> labelIds;
    }

    static final class Label {
        long labelId;
        String labelName, labelColor, labelImg;
        boolean hot;
    }

    static final class Topic {
        String topicName;
        List<Long> labelIds;
    }

    static final class Source {
        long sourceId;
        String sourceName, sourceImg, sourceUrl, platformImg;
    }

    static final class Article {
        long id, sourceId, time, mediaLength;
        int type, showType, readCount, praiseCount;
        boolean vr;
        float scale;
        List<Long> labelIds;
        String title, descs, coverPic, price, priceUnit;
        List<String> multiCoverPics;
        /** 0: shown in any city; linkType 1: the card opens linkUrl (else the source's URL) as a web page. */
        long vcityId;
        int linkType;
        String linkUrl, shareSummary;
        /** An older content that the feeds no longer recommend; label feeds, source pages and searches list it. */
        boolean archived;
    }

    /** A subscribed label or a followed source: since when, and whether set on top. */
    static final class Sub {
        long labelId, sourceId, since;
        int isTop;
        /** When the label's contents were last read from the subscription (getLabelContents isClear). */
        long read;
    }

    static final class User {
        long userId;
        String phoneNumber, userName, imgUrl, place;
        int gender;
        long birthday;
        List<Sub> labels = new ArrayList<>();
        List<Sub> follows = new ArrayList<>();
        /** The third-party accounts that sign in as this user, as "bindType:openId". */
        List<String> openIds = new ArrayList<>();
    }

    /** A WeChat account, by the code of a sign-in to it (what weixinUserInfoByCode asks WeChat for). */
    static final class WeixinAccount {
        String code, openId, userName, imgUrl;
        int gender;
    }

    /** A Weibo account, as Weibo's users/show gives it. */
    static final class WeiboAccount {
        String uid, screenName, profileImageUrl, gender;
    }

    /**
     * An article's body as the reader shows it: the content blocks ({type, passage: {text,
     * markups}}, paths as in the seed), with the author's column (channel) and the original's link.
     */
    static final class Detail {
        long id;
        String channel, sourceUrl;
        List<JsonElement> blocks;
    }

    /** A comment on a content (parentId 0), or a reply under the comment parentId to replyUserId. */
    static final class Comment {
        long commentId, contentId, userId, parentId, replyUserId, time;
        int praiseCount;
        String content;
        boolean deleted;
    }

    /** An order that the H5 pages sold; paid only when a test's own call says so (StoreAccess.setPaid). */
    static final class Order {
        String orderNo, title, amount;
        long userId;
        transient boolean paid;
    }

    /** A static H5 page: its path on this server, title and text. */
    static final class Page {
        String path, title, text;
    }

    /** An error that the app logged and uploaded (appErrorLog), with the device it came from. */
    static final class ErrorLog {
        int typeCode;
        String appVersion, deviceType, typeDesc, logInfo, deviceId;
    }

    /** What the discover home shows above its cities, deals and cards: banners and entries. */
    static final class Discover {
        List<DiscoverItem> banners, entries;
    }

    static final class DiscoverItem {
        int type;
        String title, desc, image, target;
    }

    /** A city's page: what the discover home and the city list add to a seed city (or a city of their own). */
    static final class CityGuide {
        long vcityId;
        String name, enName, imgUrl, intro, cover, editUser, group;
        int mapType;
        boolean hot;
        double latitude, longitude;
    }

    static final class Billboard {
        long id, vcityId;
        String title, content, image;
    }

    /** A deal of the radar, under its radar paths (kinds and types), from a departure city. */
    static final class Deal {
        long id, departCity;
        List<String> paths;
        String title, image, sourceName, price;
    }

    static final class RadarKind {
        String code, name;
        List<RadarKind> types;
    }

    /** A route line of a city: its days, each a list of POI ids. */
    static final class Route {
        long id, vcityId;
        String name, map;
        int share;
        List<List<Long>> days;
    }

    static final class Poi {
        long id, vcityId;
        String name, enName, intro, cover, openTime, editUser, address, ticket, suggest, phones, website, traffic;
        double latitude, longitude;
    }

    static final class Hotel {
        long hotelId, vcityId;
        String name, enName, image, area, subArea;
        float price;
    }

    /** A label dimension for the labels on a post's pictures (AppActions.init gives them). */
    static final class Dimension {
        long dimensionId;
        int dimensionCode;
        String title;
        List<String> labelNames;
    }

    /** A community post (PostActions): its pictures, the theme it was posted under, who liked it (its keeps are collects of targetType 1). */
    static final class Post {
        long id, userId, tagId, time;
        String title, content;
        List<PostImage> images = new ArrayList<>();
        List<PostRoute> routes = new ArrayList<>();
        Set<Long> likedBy = new HashSet<>();
        /** The labels under which the older home's tabs list the post (PlayActions). */
        List<Long> labelIds = new ArrayList<>();
    }

    static final class PostImage {
        String url;
        int width, height;
        List<Mark> marks = new ArrayList<>();
    }

    /** A label on a post's picture, at x, y (fractions of the picture). */
    static final class Mark {
        int type;
        long orientation, poiId;
        float x, y;
        String markName, address;
    }

    /** A route that a post recommends (type 1 free travel, 2 hotel). */
    static final class PostRoute {
        long id;
        String type, title, imgUrl, price;
    }

    /** A comment on a post; replyUserId is the user it answers, 0 for none. */
    static final class PostComment {
        long id, postId, userId, replyUserId, time;
        String content;
    }

    /** The play page (PlayActions): its layout's id, the older home's tab labels, the banners and the picked themes. */
    static final class Play {
        int pageLayoutId;
        List<Long> navigateLabelIds;
        List<Banner> banners;
        List<Long> picks;
    }

    /** A banner: type 1 a web page (target its path), 2 a theme, 3 a special topic, 4 a post (target the id). */
    static final class Banner {
        String id, target, img;
        int type;
    }

    /** A theme (tag collection) that posts are published into. */
    static final class Theme {
        long tagId;
        String title, description, imgUrl, shareImg;
    }

    /** A special topic by an author, with its parts. */
    static final class SpecialTopic {
        long id, userId, time;
        String title, subTitle, picture, text;
        List<TopicPart> parts;
    }

    /** A part of a special topic: type 1 a hotel (its H5 page by productId), 2 a text with a picture. */
    static final class TopicPart {
        int type;
        long productId;
        float score;
        String title, enName, price, text, img;
    }

    /** A product of the H5 mall. */
    static final class Product {
        long id;
        String title, price, img;
    }

    /**
     * What happened to a user, from another (fromUserId), as querySocialInfoList lists it: 1 a
     * comment on the user's post, 2 a collect, 3 a like, 4 a follow of the user, 5 a reply.
     */
    static final class Social {
        long id, userId, fromUserId, postId, time;
        int type;
    }

    App app;
    List<StartPage> startPages;
    List<City> cities;
    List<Channel> channels;
    List<Label> labels;
    List<Topic> topics;
    List<Source> sources;
    List<Article> articles;
    List<User> users;
    List<Detail> details;
    List<Comment> comments;
    /** The server's text blocks by code, such as the recommended search words. */
    Map<String, String> blocks;
    List<MyActions.Collect> collects;
    List<MyActions.Message> messages;
    List<Order> orders;
    List<Page> pages;
    List<WeixinAccount> weixinAccounts;
    List<WeiboAccount> weiboAccounts;
    Discover discover;
    List<CityGuide> cityGuides;
    List<Billboard> billboards;
    List<Deal> deals;
    List<RadarKind> radarKinds;
    List<Route> routes;
    List<Poi> pois;
    List<Hotel> hotels;
    List<Dimension> dimensions;
    List<Post> posts;
    List<PostComment> postComments;
    /** The words that posts and comments may not hold. */
    List<String> illegalWords;
    Play play;
    List<Theme> themes;
    List<SpecialTopic> specialTopics;
    List<Product> products;
    /** The follows among users are the socials of type 4. */
    List<Social> socials;

    // state that runs make (Gson leaves transient fields to their initialisers)
    final transient Map<String, Long> tokens = new HashMap<>();
    final transient Map<String, String> sentCodes = new HashMap<>();
    /** Labels subscribed on a device before any login, by device_id. */
    final transient Map<String, List<Sub>> deviceLabels = new HashMap<>();
    /** Recommended article ids already given, by reader and channel. */
    final transient Map<String, Set<Long>> given = new HashMap<>();
    /** Blocked sources, by reader; the last id given to one. */
    final transient Map<String, List<MyActions.Black>> blacklists = new HashMap<>();
    transient long lastBlackId;
    final transient List<String> feedbacks = new ArrayList<>();
    /** Uploaded files, by path. */
    final transient Map<String, byte[]> files = new HashMap<>();
    final transient List<ErrorLog> errorLogs = new ArrayList<>();
    /** Push client ids (updateNotification), each with the user it was registered for, 0 for none. */
    final transient Map<String, Long> pushClients = new HashMap<>();
    /** How often each push plan's notification was opened (openNotification). */
    final transient Map<String, Integer> openedPlans = new HashMap<>();
    /** By reader: the contents marked "not interested", the liked contents. */
    final transient Map<String, Set<Long>> hiddenContents = new HashMap<>();
    final transient Map<String, Set<Long>> praised = new HashMap<>();
    /** The liked comments and replies, by reader. */
    final transient Map<String, Set<Long>> praisedComments = new HashMap<>();

    static Store load() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("seed.json is not on the class path");
            }
            Store store = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
            return store.init();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Store init() {
        articles.sort((a, b) -> Long.compare(b.time, a.time));
        return this;
    }

    User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (phone.equals(u.phoneNumber)) {
                return u;
            }
        }
        return null;
    }

    Label label(long id) {
        for (Label l : labels) {
            if (l.labelId == id) {
                return l;
            }
        }
        return null;
    }

    Article article(long id) {
        for (Article a : articles) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Comment comment(long id) {
        for (Comment c : comments) {
            if (c.commentId == id && !c.deleted) {
                return c;
            }
        }
        return null;
    }

    User user(long id) {
        for (User u : users) {
            if (u.userId == id) {
                return u;
            }
        }
        return null;
    }

    Source source(long id) {
        for (Source s : sources) {
            if (s.sourceId == id) {
                return s;
            }
        }
        return null;
    }

    /** The labels that the caller subscribes to: the logged-in user's, or else the device's. */
    List<Sub> labelsOf(Call call) {
        User user = call.user();
        if (user != null) {
            return user.labels;
        }
        List<Sub> list = deviceLabels.get(call.deviceId());
        if (list == null) {
            list = new ArrayList<>();
            deviceLabels.put(call.deviceId(), list);
        }
        return list;
    }

    static Set<Long> labelIds(List<Sub> subs) {
        Set<Long> ids = new HashSet<>();
        for (Sub s : subs) {
            ids.add(s.labelId);
        }
        return ids;
    }

    static Set<Long> sourceIds(List<Sub> subs) {
        Set<Long> ids = new HashSet<>();
        for (Sub s : subs) {
            ids.add(s.sourceId);
        }
        return ids;
    }

    /** Adds the label to the list unless it is there; returns whether it was added. */
    boolean subscribe(List<Sub> subs, long labelId, long now) {
        if (label(labelId) == null || labelIds(subs).contains(labelId)) {
            return false;
        }
        Sub sub = new Sub();
        sub.labelId = labelId;
        sub.since = now;
        subs.add(sub);
        return true;
    }
}
