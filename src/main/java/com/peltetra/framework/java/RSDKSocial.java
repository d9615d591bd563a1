package com.peltetra.framework.java;

import com.peltetra.framework.InterfaceSocial;

import java.util.Map;

/**
 * 社交系统：已加载的社交插件，不分插件ID，调用每个社交插件。
 */
public class RSDKSocial extends RSDKPlugins<InterfaceSocial> {
	private static RSDKSocial mInstance = null;

	public static RSDKSocial getInstance() {
		if (mInstance == null) {
			mInstance = new RSDKSocial();
		}
		return mInstance;
	}

	public void inviteFriend(Map<String, String> info) {
		for (InterfaceSocial plugin : mPlugins.values()) {
			plugin.inviteFriend(info);
		}
	}

	public void callFunction(String functionName, RSDKParam param) {
		for (InterfaceSocial plugin : mPlugins.values()) {
			invoke(plugin, functionName, param);
		}
	}
}
