package com.peltetra.framework.java;

import android.util.Log;

/**
 * 推送系统。这个工程里没有推送插件：开启和关闭推送只写入日志，监听器收不到消息。
 */
public class RSDKPush extends RSDKPlugins<Object> {
	private static RSDKPush mInstance = null;

	public static RSDKPush getInstance() {
		if (mInstance == null) {
			mInstance = new RSDKPush();
		}
		return mInstance;
	}

	public static void startPush() {
		Log.d(LOG_TAG, "startPush: push plugins " + getInstance().getPluginId());
	}

	public void closePush() {
		Log.d(LOG_TAG, "closePush: push plugins " + getPluginId());
	}
}
