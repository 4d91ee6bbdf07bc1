// Part of the stand-in for the app's API server: login by phone and code (sendMessageCode, login),
// which gives the user and the token that the other actions check.
package com.drabera.yoyu.apiserver;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class UserActions {

    private static final SecureRandom RANDOM = new SecureRandom();

    private UserActions() {
    }

    static void register(final ApiServer server) {
        server.on("/user/api.go", "sendMessageCode", call -> sendMessageCode(server, call));
        server.on("/user/api.go", "login", UserActions::login);
    }

    /** Makes a new six-digit code for the phone; the text message is what ApiServer.sentCode reads. */
    static Map<String, Object> sendMessageCode(ApiServer server, Call call) {
        String phone = call.param("phoneNumber");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return ApiServer.status(ApiServer.BAD_PHONE, "手机号码格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        call.store.sentCodes.put(phone, code);
        if (server.printCodes) {
            System.out.println("login code for " + phone + ": " + code);
        }
        return ApiServer.status(ApiServer.OK, "验证码已发送");
    }

    /**
     * Checks the code last sent to the phone (it works once) and gives the phone's user, a new one
     * when the phone is new, with a new token. isMerge is 0 when this device subscribed to labels
     * that the user has not: the app then asks whether to take them over (addSubscribeLabel isMerge 1).
     */
    static Map<String, Object> login(Call call) {
        Store.User user = byCode(call);
        if (user == null) {
            return ApiServer.status(ApiServer.WRONG_CODE, "验证码错误");
        }
        int isNewUser = 0;
        if (user.userName == null) {
            isNewUser = 1;
            user.userName = "用户" + user.phoneNumber.substring(user.phoneNumber.length() - 4);
        }
        return signedIn(call, user, isNewUser);
    }

    /**
     * The user of phoneNumber, a new one (with no name yet) when the phone has none, if identifyCode is
     * the code last sent to it (it works once); else null.
     */
    static Store.User byCode(Call call) {
        Store s = call.store;
        String phone = call.param("phoneNumber");
        String code = call.param("identifyCode");
        if (phone == null || code == null || !code.equals(s.sentCodes.get(phone))) {
            return null;
        }
        s.sentCodes.remove(phone);
        Store.User user = s.userByPhone(phone);
        if (user == null) {
            user = newUser(s);
            user.phoneNumber = phone;
        }
        return user;
    }

    /** A new user in the store, with the next user id. */
    static Store.User newUser(Store s) {
        Store.User user = new Store.User();
        long max = 0;
        for (Store.User u : s.users) {
            max = Math.max(max, u.userId);
        }
        user.userId = max + 1;
        s.users.add(user);
        return user;
    }

    /** The answer to a login (userBaseInfo with a new token, and isMerge), for this user. */
    static Map<String, Object> signedIn(Call call, Store.User user, int isNewUser) {
        Store s = call.store;
        String token = UUID.randomUUID().toString().replace("-", "");
        s.tokens.put(token, user.userId);

        int isMerge = 1;
        List<Store.Sub> device = s.deviceLabels.get(call.deviceId());
        if (device != null && !Store.labelIds(user.labels).containsAll(Store.labelIds(device))) {
            isMerge = 0;
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("gender", user.gender);
        info.put("userId", user.userId);
        info.put("userName", user.userName);
        info.put("phoneNumber", user.phoneNumber);
        info.put("imgUrl", call.url(user.imgUrl));
        info.put("place", user.place);
        info.put("token", token);
        info.put("isNewUser", isNewUser);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userBaseInfo", info);
        data.put("isMerge", isMerge);
        return ApiServer.ok(data);
    }
}
