/*
 * Reports the SDK's exit to the game as exitViewOnFinish with status 0, using the callBack that
 * the adapter stored in init.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.yayawan.callback.YYWExitCallback;

class YayawanExitCallback implements YYWExitCallback {

	final YayawanSdkAdapter owner;
	YayawanExitCallback(YayawanSdkAdapter yayawanSdkAdapter) {
		this.owner=yayawanSdkAdapter;
	}

	@Override
	public void onExit() {
		owner.callBack.exitViewOnFinish("游戏退出", 0);
	}

}
