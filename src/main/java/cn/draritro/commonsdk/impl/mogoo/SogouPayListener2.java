/*
 * Turns the pay SDK outcome into a charge result through LoginManager: success reports 0, while
 * failure and error both report -2, so the game cannot tell those two apart.
 */
package cn.draritro.commonsdk.impl.mogoo;

import android.os.Bundle;

import cn.draritro.commonsdk.util.LoginManager;

import com.sjwyx.app.paysdk.event.CallbackListener;

class SogouPayListener2 implements CallbackListener {
	private final SogouSdk sdk;

	public SogouPayListener2(SogouSdk sogouSdk) {
		sdk = sogouSdk;
	}

	@Override
	public void onSucc(Bundle bundle) {
		LoginManager.notifyChargeResult(SogouSdk.getCallBack(sdk), 0);
	}

	@Override
	public void onFail(Bundle bundle) {
		LoginManager.notifyChargeResult(SogouSdk.getCallBack(sdk), -2);
	}

	@Override
	public void onError(Bundle bundle) {
		LoginManager.notifyChargeResult(SogouSdk.getCallBack(sdk), -2);
	}
}
