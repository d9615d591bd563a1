package com.peltetra.framework;

/**
 * 登录服务器验证通过后返回的用户数据（rsdk_ret）。
 */
public class LoginCallbackDataInfo {
	public String pid;
	public String pid_prefix;
	public String user_type;
	/** 服务器返回的完整rsdk_ret */
	String data;

	@Override
	public String toString() {
		return data;
	}
}
