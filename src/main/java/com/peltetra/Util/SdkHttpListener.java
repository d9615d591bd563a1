package com.peltetra.Util;

/**
 * 插件向服务器请求（登录验证、下单）的结果回调，在主线程中调用。
 */
public interface SdkHttpListener {
	public void onResponse(String response);

	public void onError();
}
