/*
 * Forwards the exit dialog's answer to exitViewOnFinish on the callback of the owning Sy07073Sdk.
 */
package cn.draritro.commonsdk.impl.mogoo;

import sy07073.mobile.game.sdk.SDKCallBack;

class ExitCallback implements SDKCallBack {
	final Sy07073Sdk sdk;

	ExitCallback(Sy07073Sdk sdk) {
		this.sdk = sdk;
	}

	public void callback(String info) {
		// Only CY_CONTINUE yields -1; CY_EXIT, null or any other value reports exit with 0.
		if ("CY_EXIT".equals(info))
			this.sdk.callBack.exitViewOnFinish("游戏退出", 0);
		else if ("CY_CONTINUE".equals(info))
			this.sdk.callBack.exitViewOnFinish("继续游戏", -1);
		else
			this.sdk.callBack.exitViewOnFinish("游戏退出", 0);
	}
}
