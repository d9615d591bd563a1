package com.peltetra.framework;

import java.util.Map;
import java.util.Vector;

/**
 * 社交插件接口。
 */
public interface InterfaceSocial {
	public Vector<Map<String, String>> getFriends(Map<String, String> userInfo);

	public String inviteFriend(Map<String, String> userInfo);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();
}
