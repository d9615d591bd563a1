package com.peltetra.framework.java;

import android.util.Log;

import com.peltetra.framework.GameUserInfo;
import com.peltetra.framework.InterfaceUser;

/**
 * 用户系统：已加载的用户（登录）插件，按插件ID调用。
 */
public class RSDKUser extends RSDKPlugins<InterfaceUser> {
	private static RSDKUser mInstance = null;

	public static RSDKUser getInstance() {
		if (mInstance == null) {
			mInstance = new RSDKUser();
		}
		return mInstance;
	}

	public void setDebugMode(boolean debug) {
		for (InterfaceUser plugin : mPlugins.values()) {
			plugin.setDebugMode(debug);
		}
	}

	/** 用插件登录；serverId、ext 插件不使用 */
	public void login(String pluginId, String serverId, String ext) {
		Log.d(LOG_TAG, "login(" + pluginId + ", " + serverId + ", " + ext + ")");
		InterfaceUser plugin = mPlugins.get(pluginId);
		if (plugin == null) {
			Log.e(LOG_TAG, "no user plugin " + pluginId);
			return;
		}
		plugin.login();
	}

	public String getUserID(String pluginId) {
		InterfaceUser plugin = mPlugins.get(pluginId);
		return plugin == null ? null : plugin.getUserID();
	}

	public String getUserIDPrefix(String pluginId) {
		InterfaceUser plugin = mPlugins.get(pluginId);
		return plugin == null ? null : plugin.getUserIDPrefix();
	}

	public String getLoginUserType(String pluginId) {
		InterfaceUser plugin = mPlugins.get(pluginId);
		return plugin == null ? null : plugin.getLoginUserType();
	}

	public boolean isFunctionSupported(String pluginId, String functionName) {
		InterfaceUser plugin = mPlugins.get(pluginId);
		return plugin != null && plugin.isSupportFunction(functionName);
	}

	public void callFunction(String pluginId, String functionName) {
		invoke(mPlugins.get(pluginId), functionName, null);
	}

	public void callFunction(String pluginId, String functionName, RSDKParam param) {
		invoke(mPlugins.get(pluginId), functionName, param);
	}

	public String callStringFunction(String pluginId, String functionName) {
		return (String) invoke(mPlugins.get(pluginId), functionName, null);
	}

	/** 把游戏角色信息交给插件 */
	public static void setGameUserInfo(String pluginId, GameUserInfo gameUserInfo) {
		InterfaceUser plugin = getInstance().mPlugins.get(pluginId);
		if (plugin != null) {
			plugin.setGameUserInfo(gameUserInfo);
		}
	}
}
