package cn.draritro.commonsdk.util;

import android.util.Log;

/**
 * 调试日志，enabled（或isDebug）为true时输出
 */
public class DebugLog {
	private static final String TAG = "commonsdk";
	public static boolean enabled = false;
	public static boolean isDebug = false;

	public static void logDebug(Object msg) {
		logDebug(TAG, String.valueOf(msg));
	}

	public static void logDebug(String tag, String msg) {
		if (enabled || isDebug) {
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void logDebugWithTag(Object msg, String tag) {
		logDebug(tag, String.valueOf(msg));
	}

	public static void log(String msg) {
		logDebug(msg);
	}

	public static void printInfo(String msg) {
		Log.i(TAG, msg);
	}
}
