package com.peltetra.framework.java;

import android.app.Activity;
import android.util.Log;

import com.peltetra.framework.InterfaceIAP;
import com.peltetra.framework.InterfaceShare;
import com.peltetra.framework.InterfaceSocial;
import com.peltetra.framework.InterfaceUser;
import com.peltetra.framework.PluginWrapper;
import com.peltetra.framework.Wrapper;

import java.util.Hashtable;

/**
 * 插件系统入口：读入开发者信息（asset rsdk.properties），按其中plugins所列类名加载插件，交给用户、支付、分享、社交各系统。
 */
public class RSDK {
	private static final String LOG_TAG = "RSDK";
	private static RSDK mInstance = null;

	public static RSDK getInstance() {
		if (mInstance == null) {
			mInstance = new RSDK();
		}
		return mInstance;
	}

	public void initPluginSystem(Activity activity, String appKey, String appSecret, String privateKey,
			String oauthLoginServer) {
		PluginWrapper.init(activity);
		Wrapper.initDeveloperInfo(activity);
		Hashtable<String, String> devInfo = Wrapper.getDeveloperInfo();
		devInfo.put("appKey", appKey);
		devInfo.put("appSecret", appSecret);
		if (privateKey != null) {
			devInfo.put("privateKey", privateKey);
		}
		devInfo.put("oauthLoginServer", oauthLoginServer);
		release();
		String plugins = devInfo.get("plugins");
		Log.d(LOG_TAG, "initPluginSystem: channel " + getChannelId() + ", plugins " + plugins);
		for (String className : plugins.split(",")) {
			Object plugin = PluginWrapper.initPlugin(className.trim());
			if (plugin instanceof InterfaceUser) {
				RSDKUser.getInstance().mPlugins.put(((InterfaceUser) plugin).getPluginId(), (InterfaceUser) plugin);
			} else if (plugin instanceof InterfaceIAP) {
				RSDKIAP.getInstance().mPlugins.put(((InterfaceIAP) plugin).getPluginId(), (InterfaceIAP) plugin);
			} else if (plugin instanceof InterfaceShare) {
				RSDKShare.getInstance().mPlugins.put(((InterfaceShare) plugin).getPluginId(), (InterfaceShare) plugin);
			} else if (plugin instanceof InterfaceSocial) {
				RSDKSocial.getInstance().mPlugins.put(plugin.getClass().getName(), (InterfaceSocial) plugin);
			}
		}
		Log.d(LOG_TAG, "plugins: user " + RSDKUser.getInstance().getPluginId() + ", iap "
				+ RSDKIAP.getInstance().getPluginId() + ", share " + RSDKShare.getInstance().getPluginId()
				+ ", social " + RSDKSocial.getInstance().getPluginId());
	}

	/** 卸下所有插件 */
	public void release() {
		RSDKUser.getInstance().mPlugins.clear();
		RSDKIAP.getInstance().mPlugins.clear();
		RSDKIAP.getInstance().resetPayState();
		RSDKShare.getInstance().mPlugins.clear();
		RSDKSocial.getInstance().mPlugins.clear();
	}

	/** 开发者信息中给游戏的自定义参数 */
	public String getCustomParam() {
		return devInfoValue("CustomParam");
	}

	/** 渠道号；999999 表示游戏按自己的配置(rjoyconfig.xml的platform)决定平台名 */
	public static String getChannelId() {
		return devInfoValue("ChannelId");
	}

	/** 子应用ID，渠道号不是999999时作为平台名 */
	public static String getSubAppId() {
		return devInfoValue("SubAppId");
	}

	private static String devInfoValue(String key) {
		String value = Wrapper.getDeveloperInfo().get(key);
		return value == null ? "" : value;
	}
}
