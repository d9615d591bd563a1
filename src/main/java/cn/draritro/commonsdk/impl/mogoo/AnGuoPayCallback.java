/*
 * Maps AnGuo payment results onto LoginManager.notifyChargeResult for the owner's callback.
 * Success sends 0, while cancel and failure both send -2, so the receiver cannot tell them apart.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.anguotech.sdk.interfaces.PayCallBack;

class AnGuoPayCallback implements PayCallBack {

	final AnGuoPlatform owner;

	AnGuoPayCallback(AnGuoPlatform owner) {
		this.owner = owner;
	}

	@Override
	public void onCancel() {
		LoginManager.notifyChargeResult(owner.callBack, -2);
	}

	@Override
	public void onFail(Object result) {
		LoginManager.notifyChargeResult(owner.callBack, -2);
	}

	@Override
	public void onSuccess(Object result) {
		LoginManager.notifyChargeResult(owner.callBack, 0);
	}
}
