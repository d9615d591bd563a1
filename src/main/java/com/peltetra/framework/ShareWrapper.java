package com.peltetra.framework;

import android.util.Log;

import com.peltetra.framework.java.RSDKShare;

/**
 * 分享插件的结果交给游戏（RSDKShare的监听器）。
 */
public class ShareWrapper {
	public static void onShareResult(InterfaceShare plugin, int code, String msg) {
		Log.d("ShareWrapper", "onShareResult(" + plugin.getPluginId() + ", " + code + ", " + msg + ")");
		RSDKShare.getInstance().onCallBack(code, msg);
	}
}
