/*
 * Keeps the signed-in user in a one-entry Guava cache under the fixed key 1000, loading it from
 * the user database through IUser. Login state is judged by whether the user's city field is
 * non-blank, because that field carries the session token. saveUser and logOut change the database
 * row first, then drop the cache entry so the next read reloads it, then notify the push, account
 * and user-state modules. The convertUserInfo overloads turn network responses into the database
 * model, and toUserInfo maps it back.
 */
package com.drabera.yoyu.hnahelper.modules.cache;

import android.support.annotation.NonNull;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.drabera.yoyu.ICommon;
import com.drabera.yoyu.IUserCommon;
import com.drabera.yoyu.db.IUser;
import com.drabera.yoyu.db.converter.SexType;
import com.drabera.yoyu.db.model.UserDBModel;
import com.drabera.yoyu.hnahelper.HNAHelper;
import com.drabera.yoyu.http.response.BindPhoneModel;
import com.drabera.yoyu.http.response.ThirdPartyRegisterModel;
import com.drabera.yoyu.http.response.UserInfoModel;
import com.igexin.sdk.PushManager;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

/**
 * 用户管理
 */

public class UserManage {

	/**
	 * At most one entry, dropped one hour after it was written, so even without invalidate the
	 * user is re-read from the database within the hour.
	 */
	private final LoadingCache<Integer, UserDBModel> userCache = CacheBuilder.newBuilder()
			.initialCapacity(1)
			.expireAfterWrite(1L, TimeUnit.HOURS)
			.concurrencyLevel(1)
			.maximumSize(1L)
			.build(new CacheLoader<Integer, UserDBModel>() {
				@Override
				public UserDBModel load(@NonNull Integer type) throws Exception {
					UserDBModel user = null;
					// Only key 1000 loads anything; every caller here uses that key, since any
					// other key leaves user null.
					switch (type) {
						case 1000:
							user = HNAHelper.interfaces(IUser.class).getUser();
							if (user == null) {
								// An empty model stands in when no row exists, so a lookup still
								// yields an object; its blank city makes isLoggedIn false.
								user = new UserDBModel();
							}
							break;
					}
					return user;
				}
			});

	public String getToken() {
		String token = null;
		if (isLoggedIn()) {
			try {
				// The token is read from the city field, where the converters below store it.
				token = userCache.get(1000).getCity();
			} catch (ExecutionException e) {

			}
		}
		return token;
	}

	public UserDBModel getUser() {
		UserDBModel result = null;
		if (isLoggedIn()) {
			try {
				result = userCache.get(1000);
			} catch (ExecutionException e) {

			}
		}
		return result;

	}

	/**
	 * 当前用户的ID，未登录时为null
	 */
	public String getUserId() {
		UserDBModel user = getUser();
		return user == null ? null : String.valueOf(user.getUserId());
	}

	public boolean isLoggedIn() {
		boolean result = false;
		try {
			// A cache miss loads from the database here; a load failure leaves result false, so
			// errors read as logged out.
			result = !StringUtils.isBlank(userCache.get(1000).getCity());
		} catch (ExecutionException e) {

		}
		return result;

	}

	public void saveUser(UserDBModel userDBModel) {
		HNAHelper.interfaces(IUser.class).insert(userDBModel);
		// Dropping the entry makes the next get read the newly inserted row instead of a cached
		// empty model, so the login calls below see the new user.
		userCache.invalidate(1000);

		HNAHelper.common(ICommon.class).initServerGT(PushManager.getInstance().getClientid(HNAHelper.getInstance()));
		HNAHelper.getManage().accountManage().login(
				HNAHelper.getFileManage().getLoginKey(),
				String.valueOf(userDBModel.getUserId())
		);
		HNAHelper.getManage().userStateManage().onLogin();

	}

	public void logOut() {
		// The token is taken from the cached user before the row is deleted and the entry
		// invalidated, since afterwards getUser returns null.
		HNAHelper.common(IUserCommon.class).logOut(getUser().getCity());
		HNAHelper.interfaces(IUser.class).delete(getUser());
		userCache.invalidate(1000);
		HNAHelper.getManage().clearUserState();
		HNAHelper.getManage().userStateManage().onLogout();

	}

	public void updateUser(UserDBModel userDBModel) {
		// Writes only to the database; the cached entry is left as it is until invalidated or
		// expired.
		HNAHelper.interfaces(IUser.class).update(userDBModel);
	}

	public UserDBModel convertUserInfo(ThirdPartyRegisterModel.Data.UserInfo data) {
		UserDBModel userDBModel = new UserDBModel();
		SexType sex;
		userDBModel.setAvatar(data.imgUrl);
		// Gender 1 maps to man, 2 to woman, anything else such as 0 to not.
		switch (data.gender) {
			case 1:
				sex = SexType.man;
				break;
			case 2:
				sex = SexType.woman;
				break;
			default:
				sex = SexType.not;
		}

		userDBModel.setSex(sex);
		// Fields are stored crosswise: phoneNumber goes into signature and place into phone, and
		// toUserInfo reverses this.
		userDBModel.setSignature(data.phoneNumber);
		userDBModel.setNickname(data.userName);
		// 城市、token存这个字段
		userDBModel.setCity(data.token);
		userDBModel.setPhone(data.place);
		userDBModel.setUserId(data.userId);
		return userDBModel;
	}

	public UserDBModel convertUserInfo(UserInfoModel.Data.UserInfo data) {
		UserDBModel userDBModel = new UserDBModel();
		SexType sex;
		userDBModel.setAvatar(data.imgUrl);
		switch (data.gender) {
			case 1:
				sex = SexType.man;
				break;
			case 2:
				sex = SexType.woman;
				break;
			default:
				sex = SexType.not;
		}

		userDBModel.setSex(sex);
		userDBModel.setSignature(data.phoneNumber);
		userDBModel.setNickname(data.userName);
		// 城市、token存这个字段
		userDBModel.setCity(data.token);
		userDBModel.setPhone(data.place);
		userDBModel.setUserId(data.userId);
		return userDBModel;
	}


	/** A bound third-party account's user, as the other sign-ins give it. */
	public UserDBModel convertUserInfo(BindPhoneModel.Data.UserInfo data) {
		// Copies the bound-phone data into the other response type so one conversion serves both;
		// its imageUrl becomes imgUrl.
		UserInfoModel.Data.UserInfo info = new UserInfoModel.Data.UserInfo();
		info.gender = data.gender;
		info.userId = data.userId;
		info.userName = data.userName;
		info.phoneNumber = data.phoneNumber;
		info.imgUrl = data.imageUrl;
		info.place = data.place;
		info.token = data.token;
		return convertUserInfo(info);
	}

	public UserInfoModel.Data.UserInfo toUserInfo(UserDBModel user) {
		UserInfoModel.Data.UserInfo userInfo = new UserInfoModel.Data.UserInfo();
		int sex = 0;
		// man gives 1, woman gives 2, any other sex keeps 0; the avatar is not copied, so imgUrl
		// stays at its default.
		switch (user.getSex()) {
			case man:
				sex = 1;
				break;
			case woman:
				sex = 2;
				break;
		}
		userInfo.gender = sex;
		userInfo.phoneNumber = user.getSignature();
		userInfo.place = user.getPhone();
		userInfo.userName = user.getNickname();
		userInfo.token = user.getCity();
		userInfo.userId = user.getUserId();
		return userInfo;
	}

}
