package com.drabera.yoyu.apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * For tests: what the API server stand-in holds that no action of the app reads back, and what only a
 * test may set.
 */
public final class StoreAccess {

    private StoreAccess() {
    }

    /** Makes the latest version: its number, "all" or "patch", the path of its file and the file's size. */
    public static void release(ApiServer server, String no, String updateMode, String url, int fileSize) {
        // All access goes through the store's monitor, so the four fields of the version change
        // together for anyone else who locks it.
        synchronized (server.store) {
            Store.Version latest = server.store.app.latest;
            latest.no = no;
            latest.updateMode = updateMode;
            latest.url = url;
            latest.fileSize = fileSize;
        }
    }

    /** The feedback received, each as "reader type text". */
    public static List<String> feedbacks(ApiServer server) {
        synchronized (server.store) {
            // A copy is returned, so later requests do not change the caller's list and it can be
            // read outside the lock.
            return new ArrayList<>(server.store.feedbacks);
        }
    }

    /** The uploaded errors: typeCode, appVersion, deviceType, typeDesc, logInfo and deviceId of each. */
    public static List<Map<String, Object>> errorLogs(ApiServer server) {
        synchronized (server.store) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.ErrorLog log : server.store.errorLogs) {
                // A LinkedHashMap keeps the keys in the order they are put.
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("typeCode", log.typeCode);
                m.put("appVersion", log.appVersion);
                m.put("deviceType", log.deviceType);
                m.put("typeDesc", log.typeDesc);
                m.put("logInfo", log.logInfo);
                m.put("deviceId", log.deviceId);
                list.add(m);
            }
            return list;
        }
    }

    /** The registered push client ids, with the user id each was registered for (0 for none). */
    public static Map<String, Long> pushClients(ApiServer server) {
        synchronized (server.store) {
            // A copy, taken under the lock, like the other getters.
            return new HashMap<>(server.store.pushClients);
        }
    }

    /** How often each push plan's notification was opened. */
    public static Map<String, Integer> openedPlans(ApiServer server) {
        synchronized (server.store) {
            return new HashMap<>(server.store.openedPlans);
        }
    }

    /** Marks the order paid, as the payment service would tell the server: only a test's own call does. */
    public static void setPaid(ApiServer server, String orderNo) {
        synchronized (server.store) {
            for (Store.Order o : server.store.orders) {
                // The |= keeps an order that is already paid as paid. Every order with the number
                // is marked, and an unknown number changes nothing.
                o.paid |= o.orderNo.equals(orderNo);
            }
        }
    }
}
