// Part of the stand-in for the app's API server: one request as an action reads it, with the app's
// common parameters (device_id, token, app_version, ...) that every request carries.
package com.drabera.yoyu.apiserver;

import java.util.HashMap;
import java.util.Map;

final class Call {

    final Store store;
    final long now = System.currentTimeMillis();
    /** The files of a multipart call, by part name. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> params;
    private final String host;

    Call(Store store, Map<String, String> params, String host) {
        this.store = store;
        this.params = params;
        this.host = host;
    }

    /** The same caller with more parameters over its own: one action of a multiAction. */
    Call with(Map<String, String> more) {
        Map<String, String> all = new HashMap<>(params);
        all.putAll(more);
        return new Call(store, all, host);
    }

    String param(String name) {
        return params.get(name);
    }

    int intParam(String name, int otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : Integer.parseInt(value);
    }

    long longParam(String name, long otherwise) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? otherwise : Long.parseLong(value);
    }

    String deviceId() {
        String id = params.get("device_id");
        return id == null ? "" : id;
    }

    /** The user whose token came with the call, or null. */
    Store.User user() {
        return store.userByToken(params.get("token"));
    }

    /** Who reads: the user, or else the device. */
    String reader() {
        Store.User user = user();
        return user != null ? "user:" + user.userId : "device:" + deviceId();
    }

    /** A seed path ("/img/a301.png") as a URL on this server, as the app was called. */
    String url(String path) {
        return path == null || !path.startsWith("/") ? path : "http://" + host + path;
    }
}
