package cn.draritro.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SDK 的本地配置 (计数, 时间戳, 红点状态, 设备信息), 设备信息加密保存
 */
public class PrefsHelper {
	private static final String NAME = "kkk_sdk";
	private static final String KEY = "REPLACE_WITH_KEY";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	public static int getInt2(Context context, String key) {
		return prefs(context).getInt(key, 0);
	}

	public static void putInt2(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static long getLong2(Context context, String key) {
		return prefs(context).getLong(key, 0L);
	}

	public static void putLong2(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).commit();
	}

	public static boolean getBoolean2(Context context, String key) {
		return prefs(context).getBoolean(key, false);
	}

	public static void putBoolean2(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).commit();
	}

	public static String getString2(Context context, String key) {
		return prefs(context).getString(key, "");
	}

	public static void putString2(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).commit();
	}

	public static String getEncryptedString(Context context, String key) {
		String value = prefs(context).getString(key, "");
		return TextUtils.isEmpty(value) ? value : CipherUtil.decrypt(value, KEY);
	}

	public static void putEncryptedString(Context context, String key, String value) {
		putString2(context, key, value == null ? "" : CipherUtil.encrypt(value, KEY));
	}
}
