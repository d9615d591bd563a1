package com.peltetra.framework;

/**
 * 登录及初始化结果回调。
 */
public interface ILoginCallback {
	public void onSuccessed(int code, String msg);

	public void onFailed(int code, String msg);
}
