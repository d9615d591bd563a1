package com.peltetra.framework;

/**
 * 用户（登录）插件接口。可选功能（showToolBar、logout、exit ...）是插件的公开方法，经RSDKUser.callFunction按名字调用。
 */
public interface InterfaceUser {
	public void login();

	public boolean isLogined();

	public String getUserID();

	public String getUserIDPrefix();

	public String getUserIDWithPrefix();

	public String getLoginUserType();

	public boolean isSupportFunction(String functionName);

	public void setGameUserInfo(GameUserInfo gameUserInfo);

	public void setDebugMode(boolean debug);

	public String getSDKVersion();

	public String getPluginVersion();

	public String getPluginId();
}
