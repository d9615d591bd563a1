package com.peltetra.framework.java;

/**
 * 游戏设置给RSDK各系统的结果监听器，code为插件报告的结果码。
 */
public interface RSDKListener {
	public void onCallBack(int code, String msg);
}
