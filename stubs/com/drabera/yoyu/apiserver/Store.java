// Part of the stand-in for the app's API server: the seed data (seed.json beside this file, loaded at
// start) and the state that the app's posts and toggles change.
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;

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
    }

    /** An order that the H5 pages sold; paid only when a test's own call says so (WebActions.setPaid). */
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

    /** A post that a user published in the community. */
    static final class Post {
        long id, userId, time;
        String title, content, imageUrl;
        int praiseCount;
    }

    /**
     * What happened to a user, from another (fromUserId), as querySocialInfoList lists it: 1 a
     * comment on the user's post, 2 a collect, 3 a like, 4 a follow of the user, 5 a reply.
     */
    static final class Social {
        long id, userId, fromUserId, postId, time;
        int type;
    }

    /** A special topic that a user put together. */
    static final class Special {
        long id, userId, time;
        String title, image;
    }

    /** What a user collected into the collection tabs: 1 a post, 2 a special topic, 4 a label. */
    static final class Collection {
        long userId, targetId, time;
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
    /** The server's text blocks by code, such as the recommended search words. */
    Map<String, String> blocks;
    List<MyActions.Collect> collects;
    List<MyActions.Message> messages;
    List<Order> orders;
    List<Page> pages;
    List<Post> posts;
    /** The follows among users are the socials of type 4. */
    List<Social> socials;
    List<Special> specials;
    List<Collection> collections;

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
        if (id == null) {
            return null;
        }
        for (User u : users) {
            if (u.userId == id) {
                return u;
            }
        }
        return null;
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
