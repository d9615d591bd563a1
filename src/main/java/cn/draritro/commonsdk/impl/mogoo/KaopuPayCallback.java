/*
 * Maps Kaopu payment outcomes onto LoginManager.notifyChargeResult for the owner's callback:
 * success sends 0, while cancel and failure both send -2, so receivers cannot tell them apart.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.draritro.commonsdk.util.LoginManager;

import com.kaopu.supersdk.callback.KPPayCallBack;

class KaopuPayCallback implements KPPayCallBack {
	final KaopuSdk owner;

	KaopuPayCallback(KaopuSdk owner) {
		this.owner = owner;
	}

	@Override
	public void onPayCancel() {
		LoginManager.notifyChargeResult(KaopuSdk.getCallBack(owner),
				-2);
	}

	@Override
	public void onPayFailed() {
		LoginManager.notifyChargeResult(KaopuSdk.getCallBack(owner),
				-2);
	}

	@Override
	public void onPaySuccess() {
		LoginManager.notifyChargeResult(KaopuSdk.getCallBack(owner),
				0);
	}
}
