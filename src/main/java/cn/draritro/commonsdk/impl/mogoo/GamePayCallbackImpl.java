/*
 * Reports Gionee payment outcomes through LoginManager using the owning GioneeSdk's callback:
 * success sends 0, while cancel and failure both send -2.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.gionee.gamesdk.GamePayer;

class GamePayCallbackImpl extends GamePayer.GamePayCallback {

	private final GioneeSdk gioneeSdk;

	@Override
	public void onPaySuccess() {
		LoginManager.notifyChargeResult(GioneeSdk.callBackOf(gioneeSdk), 0);
	}

	@Override
	public void onPayCancel() {
		LoginManager.notifyChargeResult(GioneeSdk.callBackOf(gioneeSdk), -2);
	}

	@Override
	public void onPayFail(String message) {
		LoginManager.notifyChargeResult(GioneeSdk.callBackOf(gioneeSdk), -2);
	}

	// GamePayCallback 是 GamePayer 的内部类，需由 payer 实例构造
	GamePayCallbackImpl(GioneeSdk gioneeSdk, GamePayer payer) {
		// A null payer throws NullPointerException here, before the sdk field is set.
		payer.super();
		this.gioneeSdk = gioneeSdk;
	}
}
