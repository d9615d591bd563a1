package com.peltetra.framework;

import java.util.Hashtable;

/**
 * 分享插件接口。
 */
@SuppressWarnings("rawtypes")
public interface InterfaceShare {
	public void share(Hashtable shareInfo);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();

	public String getPluginId();
}
