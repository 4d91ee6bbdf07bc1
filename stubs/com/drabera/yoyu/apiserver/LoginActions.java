// Part of the stand-in for the app's API server: the third-party sign-in (weixinUserInfoByCode,
// thirdPartyRegister), binding a phone (bindPhoneV2) and logout (loginOut); and, as Weibo's server,
// the Weibo user info (users/show.json, which HNABind points here by the setting yoyu.weibo.baseUrl).
package com.drabera.yoyu.apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

final class LoginActions {

    // refusals that the app only shows by their message
    static final int WX_CODE_INVALID = 10005;
    static final int NO_OPEN_ID = 10006;
    static final int PHONE_TAKEN = 10008;

    private LoginActions() {
    }

    static void register(ApiServer server) {
        server.on("/user/api.go", "weixinUserInfoByCode", LoginActions::weixinUserInfoByCode);
        server.on("/user/api.go", "thirdPartyRegister", LoginActions::thirdPartyRegister);
        server.on("/user/api.go", "bindPhoneV2", call -> call.param("openId") == null ? bindPhone(call) : bindNew(call));
        server.on("/user/api.go", "isBindPhone", LoginActions::isBound);
        server.on("/user/api.go", "loginOut", LoginActions::loginOut);
        // Weibo's path has no action parameter
        server.on("/2/users/show.json", null, LoginActions::weiboUser);
    }

    /** The WeChat account that the sign-in code belongs to: its openId, name, picture and gender. */
    static Map<String, Object> weixinUserInfoByCode(Call call) {
        String code = call.param("code");
        for (Store.WeixinAccount a : call.store.weixinAccounts) {
            if (a.code.equals(code)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("openId", a.openId);
                data.put("userName", a.userName);
                data.put("imgUrl", call.url(a.imgUrl));
                data.put("gender", a.gender);
                return ApiServer.ok(data);
            }
        }
        return ApiServer.status(WX_CODE_INVALID, "微信授权已失效，请重新登录");
    }

    /**
     * Signs in the user of the third-party account (bindType 1 WeChat, 2 QQ, 3 Weibo, and openId),
     * making a new user from the account's name, picture and gender the first time.
     */
    static Map<String, Object> thirdPartyRegister(Call call) {
        String openId = call.param("openId");
        if (openId == null || openId.isEmpty()) {
            return ApiServer.status(NO_OPEN_ID, "第三方账号信息获取失败");
        }
        String key = call.intParam("bindType", 0) + ":" + openId;
        for (Store.User u : call.store.users) {
            if (u.openIds.contains(key)) {
                return UserActions.signedIn(call, u, 0);
            }
        }
        Store.User user = UserActions.newUser(call.store);
        user.openIds.add(key);
        user.userName = call.param("userName");
        user.imgUrl = call.param("imgUrl");
        user.gender = call.intParam("gender", 0);
        return UserActions.signedIn(call, user, 1);
    }

    /** Binds the phone to the logged-in user, with the code last sent to it (it works once). */
    static Map<String, Object> bindPhone(Call call) {
        Store s = call.store;
        Store.User user = call.user();
        if (user == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        String phone = call.param("phoneNumber");
        String code = call.param("identifyCode");
        if (phone == null || code == null || !code.equals(s.sentCodes.get(phone))) {
            return ApiServer.status(ApiServer.WRONG_CODE, "验证码错误");
        }
        Store.User owner = s.userByPhone(phone);
        if (owner != null && owner != user) {
            return ApiServer.status(PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        s.sentCodes.remove(phone);
        user.phoneNumber = phone;
        return ApiServer.status(ApiServer.OK, "绑定成功");
    }

    /** The user whose phone the third-party account (bindType, openId) signs in as, or null. */
    private static Store.User owner(Call call) {
        String key = call.intParam("bindType", 0) + ":" + call.param("openId");
        for (Store.User u : call.store.users) {
            if (u.openIds.contains(key) && u.phoneNumber != null) {
                return u;
            }
        }
        return null;
    }

    /** Whether the third-party account has a phone bound, with its user signed in when it has. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> isBound(Call call) {
        Store.User user = owner(call);
        Map<String, Object> body = user == null ? ApiServer.ok(new LinkedHashMap<String, Object>()) : UserActions.signedIn(call, user, 0);
        ((Map<String, Object>) body.get("data")).put("isBind", user != null);
        return body;
    }

    /**
     * The third-party account is bound to the phone (with the code last sent to it) and signs in as
     * the phone's user, a new one with the account's name and picture when the phone has none.
     */
    static Map<String, Object> bindNew(Call call) {
        Store.User user = UserActions.byCode(call);
        if (user == null) {
            return ApiServer.status(ApiServer.WRONG_CODE, "验证码错误");
        }
        if (user.userName == null) {
            user.userName = call.param("userName");
            user.imgUrl = call.param("imgUrl");
        }
        user.openIds.add(call.intParam("bindType", 0) + ":" + call.param("openId"));
        return UserActions.signedIn(call, user, 0);
    }

    /** Ends the session of the token. */
    static Map<String, Object> loginOut(Call call) {
        if (call.store.tokens.remove(call.param("token")) == null) {
            return ApiServer.status(ApiServer.LOGIN_NEEDED, "请先登录");
        }
        return ApiServer.status(ApiServer.OK, "已退出登录");
    }

    /** Weibo's user info of uid, given an access token; anything else is refused (HTTP 500). */
    static Map<String, Object> weiboUser(Call call) {
        String token = call.param("access_token");
        for (Store.WeiboAccount a : call.store.weiboAccounts) {
            // Any non-empty access_token passes in this stub, and only uid finds the user. Weibo
            // checks the token itself and also accepts screen_name in place of uid.
            if (a.uid.equals(call.param("uid")) && token != null && !token.isEmpty()) {
                // This stub gives only these three fields, where Weibo's user object has many
                // more.
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("screen_name", a.screenName);
                user.put("profile_image_url", call.url(a.profileImageUrl));
                user.put("gender", a.gender);
                return user;
            }
        }
        throw new IllegalArgumentException("no Weibo user for this uid and token");
    }
}
