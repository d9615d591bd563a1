/*
 * Relays the outcome of a non-fixed-amount coin payment: platform codes 0 and -105 reach the game
 * callback as 0, and any other code as -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.yw.platform.YWCallBackListener;

class NonFixedPayCallback extends YWCallBackListener.OnPayProcessListener {

	final YaowanSdk owner;

	NonFixedPayCallback(YaowanSdk sdk) {
		this.owner = sdk;
	}

	@Override
	public void finishPayProcess(int code) {
		if ((code == 0) || (code == -105)) {
			LoginManager.notifyChargeResult(this.owner.callBack, 0);
		} else
			LoginManager.notifyChargeResult(this.owner.callBack, -2);
	}
}
