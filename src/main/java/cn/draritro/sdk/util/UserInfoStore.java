package cn.draritro.sdk.util;

import android.content.Context;

import cn.draritro.sdk.entry.UserInfo2;

/**
 * 最近登录的账号, 加密保存在 SDK 的公共配置中
 */
public class UserInfoStore {

	public static void saveUserInfo(Context context, UserInfo2 userInfo) {
		PrefsHelper.putEncryptedString(context, "user_account", userInfo.getUserName());
		PrefsHelper.putEncryptedString(context, "user_password", userInfo.getPassword());
	}
}
