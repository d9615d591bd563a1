package com.peltetra.framework.java;

import android.util.Log;

import java.util.Map;

/**
 * 统计系统：统计插件按插件ID记录游戏事件（activated_app、completed_login、completed_pay ...）。
 * 这个工程里没有统计插件，事件只写入日志。
 */
public class RSDKAnalytics extends RSDKPlugins<Object> {
	private static RSDKAnalytics mInstance = null;

	public static RSDKAnalytics getInstance() {
		if (mInstance == null) {
			mInstance = new RSDKAnalytics();
		}
		return mInstance;
	}

	public void logEvent(String pluginId, String event, Map<String, String> params) {
		Log.d(LOG_TAG, "logEvent(" + pluginId + ", " + event + ", " + params + ")");
	}
}
