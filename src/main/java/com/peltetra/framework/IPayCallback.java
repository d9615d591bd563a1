package com.peltetra.framework;

/**
 * 支付结果回调。
 */
public interface IPayCallback {
	public void onSuccessed(int code, String msg);

	public void onFailed(int code, String msg);
}
