/*
 * Relays the FFSDK registration result to the game callback held by FfSdk, reporting init success
 * as code 0 and failure as -1.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.ff.gamesdk.callback.FFInitCallback;

class FfInitCallback implements FFInitCallback {
	private final FfSdk sdk;

	FfInitCallback(FfSdk sdk) {
		this.sdk = sdk;
	}

	@Override
	public void onSuccess() {
		FfSdk.getCallBack(sdk).initOnFinish("初始化成功", 0);

	}

	@Override
	public void onFailed() {
		FfSdk.getCallBack(sdk).initOnFinish("初始化失败,获取参数失败", -1);
	}
}
