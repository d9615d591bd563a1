package com.peltetra.framework.java;

import com.peltetra.framework.InterfaceShare;

import java.util.Hashtable;
import java.util.Map;

/**
 * 分享系统：已加载的分享插件，按插件ID调用。
 */
public class RSDKShare extends RSDKPlugins<InterfaceShare> {
	private static RSDKShare mInstance = null;

	public static RSDKShare getInstance() {
		if (mInstance == null) {
			mInstance = new RSDKShare();
		}
		return mInstance;
	}

	public void share(String pluginId, Map<String, String> info) {
		InterfaceShare plugin = mPlugins.get(pluginId);
		if (plugin != null) {
			plugin.share(new Hashtable<String, String>(info));
		}
	}

	public void callFunction(String pluginId, String functionName) {
		invoke(mPlugins.get(pluginId), functionName, null);
	}
}
