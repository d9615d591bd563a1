/*
 * Turns the SDK's payment result into a charge result on the owner's callback: status 0 reports 0,
 * and any other status reports -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.igamecool.sdk.callback.IGSDKPayCallback;

class IgPayCallback implements IGSDKPayCallback {
	private final ZlzsSdk owner;
	
	IgPayCallback(ZlzsSdk owner) {
		this.owner = owner;
	}
	
	@Override
	public void onPayFinish(int payStatus, String payDetail) {
		// payDetail is ignored, so a status of 1 and a status of -1 both report -2.
		if (payStatus == 0) {
			LoginManager.notifyChargeResult(owner.callBack, 0);
		} else {
			LoginManager.notifyChargeResult(owner.callBack, -2);
		}
	}
}
