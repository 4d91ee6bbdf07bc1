// Part of the stand-in for the app's API server: the actions of IAppHttp that run in the background,
// the error log upload (appErrorLog) and the push registration and openings (updateNotification,
// openNotification), with what the server then holds for tests to read (StoreAccess).
package com.drabera.yoyu.apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

final class BackgroundActions {

    /** Refusals that the app only checks as "not 0". */
    static final int BAD_LOG = 10011;
    static final int NO_CLIENT = 10012;
    static final int NO_PLAN = 10013;

    private BackgroundActions() {
    }

    static void register(ApiServer server) {
        server.on("/base/api.go", "appErrorLog", BackgroundActions::appErrorLog);
        server.on("/base/api.go", "updateNotification", BackgroundActions::updateNotification);
        server.on("/base/api.go", "openNotification", BackgroundActions::openNotification);
    }

    /** The errors in the uploaded zip's app_error.txt (a JSON list), kept with the device they came from. */
    static Map<String, Object> appErrorLog(Call call) {
        byte[] zip = call.files.get("file");
        if (zip == null) {
            return ApiServer.status(BAD_LOG, "没有错误日志");
        }
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip))) {
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                if (entry.getName().equals("app_error.txt")) {
                    Store.ErrorLog[] logs = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.ErrorLog[].class);
                    for (Store.ErrorLog log : logs) {
                        log.deviceId = call.deviceId();
                    }
                    call.store.errorLogs.addAll(Arrays.asList(logs));
                    return ApiServer.ok(null);
                }
            }
        } catch (IOException | JsonParseException e) {
            return ApiServer.status(BAD_LOG, "错误日志无法读取");
        }
        return ApiServer.status(BAD_LOG, "没有错误日志");
    }

    /** Registers the push client id (appId) for the user of the token, or for no user. */
    static Map<String, Object> updateNotification(Call call) {
        String clientId = call.param("appId");
        if (clientId == null || clientId.isEmpty()) {
            return ApiServer.status(NO_CLIENT, "没有推送客户端ID");
        }
        Store.User user = call.user();
        call.store.pushClients.put(clientId, user == null ? 0L : user.userId);
        return ApiServer.ok(null);
    }

    /** Counts an opening of the plan's push notification. */
    static Map<String, Object> openNotification(Call call) {
        String planId = call.param("planId");
        if (planId == null || planId.isEmpty()) {
            return ApiServer.status(NO_PLAN, "没有推送计划");
        }
        call.store.openedPlans.merge(planId, 1, Integer::sum);
        return ApiServer.ok(null);
    }
}
