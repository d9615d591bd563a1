package cn.draritro.sdk.util;

import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * 设备信息, 随请求上报
 */
public class DeviceInfo {

	/** 设备标识: 取 ANDROID_ID */
	public static String getDeviceId2(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}

	/** 系统已不再提供真实 MAC, 返回固定值 */
	public static String getMacAddress2(Context context) {
		return "02:00:00:00:00:00";
	}

	/** 设备签名: 设备标识与型号的 md5 */
	public static String getDeviceSignature(Context context) {
		return Md5Util.md5(getDeviceId2(context) + getModel());
	}

	public static String getScreenSize(Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels + "x" + dm.heightPixels;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	/** 网络类型: 0 无网络, 1 移动网络, 3 wifi */
	public static String getNetworkType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			return "0";
		}
		return info.getType() == ConnectivityManager.TYPE_WIFI ? "3" : "1";
	}

	public static String getOperator(Context context) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String operator = tm == null ? null : tm.getNetworkOperatorName();
		return operator == null ? "" : operator;
	}

	/** 位置: "经度,纬度", 取不到时为空 */
	public static String getLocation(Context context) {
		try {
			Location location = LocationHelper.getCurrentLocation(context);
			if (location != null) {
				return location.getLongitude() + "," + location.getLatitude();
			}
		} catch (SecurityException e) {
			Logger.d(e.getMessage());
		}
		return "";
	}

	public static boolean getNoticeState(Context context) {
		return PrefsHelper.getBoolean2(context, "notice_state");
	}

	public static void setNoticeState(Context context, boolean state) {
		PrefsHelper.putBoolean2(context, "notice_state", state);
	}
}
