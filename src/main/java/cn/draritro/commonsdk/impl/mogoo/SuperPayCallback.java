/*
 * Turns SuperSdk pay events into charge results on the adapter's callback: completion gives 0, and
 * both cancel and failure give -2, so a caller cannot tell them apart.
 */
package cn.draritro.commonsdk.impl.mogoo;

import cn.ewan.supersdk.open.SuperPayListener;
import cn.draritro.commonsdk.util.LoginManager;

class SuperPayCallback implements SuperPayListener {
	final SuperSdkAdapter adapter;

	SuperPayCallback(SuperSdkAdapter adapter){
		this.adapter = adapter;
	}

	@Override
	public void onCancel() {
		LoginManager.notifyChargeResult(SuperSdkAdapter.getCallback(adapter), -2);
	}

	@Override
	public void onComplete() {
		LoginManager.notifyChargeResult(SuperSdkAdapter.getCallback(adapter), 0);
	}

	@Override
	public void onFail(String msg) {
		// The failure message is dropped; only the code is passed on.
		LoginManager.notifyChargeResult(SuperSdkAdapter.getCallback(adapter), -2);
	}
}
