/*
 * Bridges the game center exit flow to the shared game callback: once exit completes, onCompleted
 * reports that the exit view finished, with code 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.content.Context;

import com.sogou.gamecenter.sdk.listener.OnExitListener;

class ExitListener2 extends OnExitListener {
	private final SdkContext sdk;

	public ExitListener2(SdkContext sdk, Context activity) {
		super(activity);
		this.sdk = sdk;
	}

	@Override
	public void onCompleted() {
		SdkContext.getCallBack(sdk).exitViewOnFinish("游戏退出", 0);
	}
}
