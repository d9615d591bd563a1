/*
 * Forwards the outcome of the SDK's exit dialog to the callback held by the given sdk object:
 * cancel reports status -1 and exit reports status 0.
 */
package cn.draritro.commonsdk.impl.mogoo;

import com.sdklm.shoumeng.sdk.game.ExitCallback;

class ShouMengExitListener implements ExitCallback{

	final ShouMengSdk sdk;
    ShouMengExitListener(ShouMengSdk sdk){
    	this.sdk = sdk;
    }
	@Override
	public void onCancel() {
		sdk.getCallBack().exitViewOnFinish("继续游戏",-1);
	}
	@Override
	public void onExit() {
		sdk.getCallBack().exitViewOnFinish("游戏退出",0);
	}
}
